/*
 * Robolectric tests, with native graphics, for Toyta, the GIF maker. The controller field builds a
 * fresh activity for each test. pick taps Add and answers the picker with differently coloured PNG
 * files. await polls a condition while draining the main looper, because encoding finishes through
 * a Future and posted callbacks. The tests cover the empty-state label, swipe removal, the rate
 * label, the one-image snackbar, the encoded GIF's frames and delays, reuse of the output file,
 * the preview sheet's share and close buttons, cancelling and restarting an encode, and an encode
 * that ends while the screen is stopped.
 */
package com.telvavo.goocamera.puma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.model.Image;
import com.telvavo.goocamera.lift.R;
import com.telvavo.goocamera.sheets.Zebie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The GIF maker: picking, removing, rate, encoding and the preview sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToytaTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own started
     * activity from these initializers.
     */
    private final ActivityController<Toyta> controller = Robolectric.buildActivity(Toyta.class).setup();
    private final Toyta toyta = controller.get();

    /**
     * Up to 3000 rounds of 20 ms, about 60 seconds. The looper is idled each round so callbacks
     * posted from the encode can run, and the final assert fails if the condition never becomes
     * true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(int id) {
        toyta.findViewById(id).performClick();
        // Draining the looper lets work posted by the click handler run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Add and answers the picker with count new image files. */
    private void pick(int count) throws Exception {
        click(R.id.iv1);
        Intent request = shadowOf(toyta).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), request.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("frame", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                // The red and blue channels step by 80, giving (0,0,255), (80,0,175) and
                // (160,0,95) for three images, so no two frames are alike.
                bitmap.eraseColor(Color.rgb(80 * i, 0, 255 - 80 * i));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add(new Image(file.getAbsolutePath()));
        }
        // This answers the recorded request with RESULT_OK and the "selectedImages" extra that the
        // picker activity fills.
        shadowOf(toyta).receiveResult(request, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", images));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedImagesFillTheGridAndSwipeRemovesThem() throws Exception {
        // With nothing picked, tv0 is shown; below it must switch to the list and back once the
        // list is empty again.
        assertEquals(View.VISIBLE, toyta.findViewById(R.id.tv0).getVisibility());
        pick(2);
        assertEquals(2, toyta.adapter.getItemCount());
        assertEquals(View.GONE, toyta.findViewById(R.id.tv0).getVisibility());
        assertEquals(View.VISIBLE, toyta.recyclerView.getVisibility());
        for (int i = 0; i < 2; i++) {
            // Position 0 is swiped each time because each removal moves the next item to the
            // front.
            toyta.dragSwipeCallback.onSwiped(toyta.recyclerView.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        }
        assertEquals(0, toyta.adapter.getItemCount());
        assertEquals(View.VISIBLE, toyta.findViewById(R.id.tv0).getVisibility());
        assertEquals(View.GONE, toyta.recyclerView.getVisibility());
    }

    @Test
    public void rateLabelFollowsTheSeekBar() {
        // The label shows 4 at the seekbar's starting progress and 10 at progress 4, both
        // formatted with str_2.
        assertEquals(toyta.getString(R.string.str_2, 4), toyta.frame_rate_value.getText().toString());
        toyta.frame_rate_seekbar.setProgress(4);
        assertEquals(toyta.getString(R.string.str_2, 10), toyta.frame_rate_value.getText().toString());
    }

    @Test
    public void oneImageAsksForMoreAndTheActionReopensThePicker() throws Exception {
        pick(1);
        // Creating with one image must show a snackbar whose action, labelled str_6, starts the
        // picker again.
        click(R.id.cv0);
        View action = toyta.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(toyta.getString(R.string.str_6), ((android.widget.TextView) action).getText().toString());
        action.performClick();
        assertEquals(ImagePickerActivity.class.getName(), shadowOf(toyta).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void encodesAGifAndShowsItInTheSheet() throws Exception {
        pick(3);
        toyta.frame_rate_seekbar.setProgress(4);
        click(R.id.cv0);
        // The fl0 overlay is visible while encoding and must be gone once the sheet shows.
        assertEquals(View.VISIBLE, toyta.findViewById(R.id.fl0).getVisibility());
        await(() -> ShadowDialog.getLatestDialog() instanceof Zebie);
        assertEquals(View.GONE, toyta.findViewById(R.id.fl0).getVisibility());
        byte[] gif = Files.readAllBytes(toyta.outputFile.toPath());
        // Every GIF89a file starts with these six ASCII bytes.
        assertEquals("GIF89a", new String(gif, 0, 6));
        int frames = 0;
        // The bound i + 5 < length keeps the delay bytes read below inside the array.
        for (int i = 0; i + 5 < gif.length; i++) {
            // Bytes 0x21, 0xF9, 0x04 open a GIF Graphic Control Extension, one per frame. Bytes
            // i+4 and i+5 hold its little-endian delay in hundredths of a second, so 10 means 0.1
            // s.
            if (gif[i] == 0x21 && gif[i + 1] == (byte) 0xF9 && gif[i + 2] == 4) {
                frames++;
                assertEquals(10, (gif[i + 4] & 0xFF) | (gif[i + 5] & 0xFF) << 8);
            }
        }
        assertEquals(3, frames);

        Zebie sheet = (Zebie) ShadowDialog.getLatestDialog();
        File first = toyta.outputFile;
        click(R.id.cv0);
        // A second Create with the same images keeps the same output file object but opens a new
        // sheet.
        assertSame(first, toyta.outputFile);
        assertNotSame(sheet, ShadowDialog.getLatestDialog());

        sheet = (Zebie) ShadowDialog.getLatestDialog();
        // cv_7 must start a chooser, through the application, that wraps an ACTION_SEND intent.
        sheet.findViewById(R.id.cv_7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(toyta.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // cv_6 must dismiss the sheet.
        sheet.findViewById(R.id.cv_6).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void cancelStopsTheEncodeAndANewOneKeepsItsOverlay() throws Exception {
        pick(2);
        toyta.findViewById(R.id.cv0).performClick();
        // The running encode's Future is taken from pendingTasks by index, so the test can check
        // it after cancelling.
        java.util.concurrent.Future<?> encode = toyta.pendingTasks.valueAt(0);
        // The pause gives the encode time to run before it is cancelled.
        Thread.sleep(300);
        // Taps within one frame: butterknife's listener would drop them, so onClick takes them.
        toyta.onClick(toyta.findViewById(R.id.cv1));
        // Tapping cv1 must cancel that Future and hide the overlay.
        assertTrue(encode.isCancelled());
        assertEquals(View.GONE, toyta.findViewById(R.id.fl0).getVisibility());
        toyta.onClick(toyta.findViewById(R.id.cv0));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The overlay must still be visible for the second encode after the first one's
        // cancellation has been handled.
        assertEquals(View.VISIBLE, toyta.findViewById(R.id.fl0).getVisibility());
        await(() -> ShadowDialog.getLatestDialog() instanceof Zebie);
        // The sheet must show the file of the second encode, and once it ends no tasks may remain.
        assertEquals(toyta.outputFile, ((Zebie) ShadowDialog.getLatestDialog()).file);
        assertTrue(toyta.pendingTasks.isEmpty());
    }

    @Test
    public void anEncodeThatEndsWhileAwayIsShownOnReturn() throws Exception {
        pick(2);
        toyta.findViewById(R.id.cv0).performClick();
        java.util.concurrent.Future<?> encode = toyta.pendingTasks.valueAt(0);
        // The activity is paused and stopped while the encode is still running, and the test then
        // waits for the Future to finish.
        controller.pause().stop();
        await(encode::isDone);
        // Back in the foreground, the finished result must be shown: overlay hidden, sheet open,
        // videoReady set and no pending task left.
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, toyta.findViewById(R.id.fl0).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof Zebie);
        assertTrue(toyta.videoReady);
        assertTrue(toyta.pendingTasks.isEmpty());
    }
}
