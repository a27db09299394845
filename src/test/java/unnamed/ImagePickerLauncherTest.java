/*
 * Robolectric tests of ImagePickerLauncher.Builder together with the picker activity. picker makes
 * a Builder on a host activity and sets the config's mode and return mode. startRules checks which
 * configs make start() throw and what request a valid start records. pickRoundTrip writes four PNG
 * files with rising modification times and starts the picker from the recorded intent. It taps
 * grid cells and reads the choice back through isPickResult and getSelectedImages.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.*;
import android.view.ViewGroup;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.model.Image;
import com.telvavo.goocamera.lift.R;

import java.io.*;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerLauncherTest {
    /**
     * Starts from the builder go through this host, so its shadow records each request.
     */
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    ImagePickerLauncher.Builder picker(int mode, ReturnMode r) {
        var p = new ImagePickerLauncher.Builder(host);
        p.config.setMode(mode);
        p.config.setReturnMode(r);
        return p;
    }

    @Test
    public void startRules() {
        var p = picker(2, ReturnMode.NONE);
        p.config = null;
        // start() reads config.getLanguage() before its null check
        assertThrows(NullPointerException.class, p::start);
        // With mode 2, the GALLERY_ONLY and ALL return modes are refused, while mode 1 with ALL is
        // accepted below.
        assertThrows(IllegalStateException.class, picker(2, ReturnMode.GALLERY_ONLY)::start);
        assertThrows(IllegalStateException.class, picker(2, ReturnMode.ALL)::start);
        p = picker(2, ReturnMode.NONE);
        // With mode 2 and NONE, setting an image loader also makes start() throw.
        p.config.setImageLoader((path, view) -> { });
        assertThrows(IllegalStateException.class, p::start);
        picker(1, ReturnMode.ALL).start();
        var s = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(553, s.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), s.intent.getComponent().getClassName());
    }

    @Test
    public void pickRoundTrip() throws Exception {
        // The files go into a subfolder of the public Pictures folder, which the picker scans
        // recursively.
        var dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a");
        dir.mkdirs();
        for (int i = 0; i < 4; i++) {
            var f = new File(dir, i + ".png");
            try (var out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The modification times are 0, 1000, 2000 and 3000 ms, so 3.png is the newest and
            // comes first in the grid.
            f.setLastModified(1000L * i);
        }
        // newest first; a second tap deselects; limit 2 refuses a third
        assertEquals(List.of(dir + "/3.png"), pick(1, 0));
        // The cells hold 3, 2, 1 and 0.png. The taps select 3.png, deselect it, select 2.png and
        // 1.png, and the fourth tap is refused by the limit of 2.
        assertEquals(List.of(dir + "/2.png", dir + "/1.png"), pick(2, 0, 0, 1, 2, 3));
    }

    List<String> pick(int mode, int... cells) {
        var p = picker(mode, ReturnMode.NONE);
        // The limit caps multi-select; the theme is needed because the picker applies config.theme
        // before its own onCreate.
        p.config.setLimit(2);
        p.config.setTheme(R.style.AppTheme);
        p.start();
        var s = shadowOf(host).getNextStartedActivityForResult();
        var a = Robolectric.buildActivity(ImagePickerActivity.class, s.intent).setup().get();
        // The content root is a vertical layout; in mode 2 it holds the Done button first and the
        // grid second, so mode - 1 is the grid's index.
        var root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        var grid = (ViewGroup) root.getChildAt(mode - 1);
        for (int c : cells) {
            // Idling before each tap runs queued layout and item updates, so the grid's children
            // exist and are current.
            shadowOf(Looper.getMainLooper()).idle();
            grid.getChildAt(c).performClick();
        }
        // Mode 2 returns only through Done, while mode 1 returns on the first tap.
        if (mode == 2) root.getChildAt(0).performClick();
        var data = shadowOf(a).getResultIntent();
        assertTrue(ImagePickerLauncher.isPickResult(s.requestCode, shadowOf(a).getResultCode(), data));
        return ImagePickerLauncher.getSelectedImages(data).stream().map(Image::getPath).toList();
    }
}
