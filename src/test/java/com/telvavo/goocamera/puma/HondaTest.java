/*
 * Robolectric tests for the Honda gallery screen. save writes small JPEG files through
 * StringDecoder.createOutputFile, and start builds the activity and then drains the main looper,
 * so work queued there runs before a test reads views. The tests check the "page / total" title,
 * paging, the close button, and a start page taken from the ACTION_ATTACH_DATA extra.
 */
package com.telvavo.goocamera.puma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.StringDecoder;

/**
 * The gallery pages through the saved images.
 */
@RunWith(RobolectricTestRunner.class)
public class HondaTest {

    private Honda start(Intent intent) {
        Honda honda = Robolectric.buildActivity(Honda.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return honda;
    }

    private void save(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // Files are named 0.jpg, 1.jpg, 2.jpg and so on, so each call with the same count
            // writes the same names.
            File file = StringDecoder.createOutputFile(RuntimeEnvironment.getApplication(), i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    @Test
    public void pagesThroughSavedImagesAndLeaves() throws Exception {
        save(3);
        Honda honda = start(new Intent());
        // The title is one-based: page index 0 of three files reads "1 / 3".
        assertEquals("1 / 3", honda.title.getText().toString());
        honda.viewPager.setCurrentItem(1, false);
        assertEquals("2 / 3", honda.title.getText().toString());
        // Tapping iv0 must finish the activity.
        honda.findViewById(com.telvavo.goocamera.lift.R.id.iv0).performClick();
        assertTrue(honda.isFinishing());
    }

    @Test
    public void startPageComesFromAttachDataAndEmptyGalleryOpens() throws Exception {
        // This runs before save, so no files exist yet and the gallery must still open, with zero
        // items.
        assertEquals(0, start(new Intent()).adapter.getItemCount());
        save(3);
        // ACTION_ATTACH_DATA serves here as an extra key holding the zero-based start page, so 2
        // opens on the third of three files and the title shows "3 / 3".
        Honda honda = start(new Intent().putExtra(Intent.ACTION_ATTACH_DATA, 2));
        assertEquals(2, honda.viewPager.getCurrentItem());
        assertEquals("3 / 3", honda.title.getText().toString());
    }
}
