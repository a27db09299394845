/*
 * Robolectric tests of the Hindy collage editor. start launches it with the layout kind, piece
 * count and image paths as extras, then drains the main looper. pixel renders the puzzle view into
 * a 320 x 320 bitmap, and waitPixel polls the point (300, 80) because images load in the
 * background. Touch, click and drag helpers drive the editor's views, and each test checks the
 * result through pixels, view state, files or started intents.
 */
package com.telvavo.goocamera.puma;

import static android.app.AlertDialog.*;
import static android.graphics.Color.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.model.Image;
import com.telvavo.goocamera.lift.R;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ConstantStrings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HindyTest {

    /** A 40 x 40 PNG whose quadrants TL, TR, BL, BR take the colours in turn. */
    String png(int... c) throws IOException {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        for (int i = 0; i < 4; i++) {
            // The index wraps modulo the colour count, so a single colour fills the whole image.
            p.setColor(c[i % c.length]);
            // i % 2 picks the column and i / 2 the row, so i = 3 draws the square from 20 to 40 on
            // both axes.
            new Canvas(b).drawRect(i % 2 * 20, i / 2 * 20, i % 2 * 20 + 20, i / 2 * 20 + 20, p);
        }
        File f = File.createTempFile("img", ".png");
        b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
        return f.getPath();
    }

    Hindy start(int kind, int count, String... paths) {
        var i = new Intent().putExtra(ConstantStrings.layoutKind, kind).putExtra(ConstantStrings.pieceCount, count)
                .putStringArrayListExtra(ConstantStrings.imagePaths, new ArrayList<>(List.of(paths)));
        var h = Robolectric.buildActivity(Hindy.class, i).setup().get();
        idle();
        return h;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    int pixel(Hindy h, int x, int y) {
        Bitmap b = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        h.puzzle_view.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    void waitPixel(Hindy h, int colour) throws InterruptedException {
        // Up to 200 tries of 20 ms, about four seconds, idling the main looper each time so loaded
        // bitmaps get delivered.
        for (int i = 0; i < 200 && pixel(h, 300, 80) != colour; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(colour, pixel(h, 300, 80));
    }

    void touch(View v, int action, int x, int y) {
        v.dispatchTouchEvent(obtain(0, 0, action, x, y, 0));
    }

    /** Drags Lexus left by steps of 8 px: one value each. */
    void drag(Hindy h, int steps) {
        touch(h.degree_seek_bar, ACTION_DOWN, 0, 0);
        touch(h.degree_seek_bar, ACTION_MOVE, -8 * steps, 0);
    }

    void click(Hindy h, int id) {
        h.findViewById(id).performClick();
        idle();
    }

    @Test
    public void imagesThenPlaceholderFillPieces() throws Exception {
        Hindy h = start(0, 2, png(GREEN));
        waitPixel(h, GREEN);
        // With two pieces and one image, the other piece shows the placeholder asset, checked at a
        // point left of the split.
        assertEquals(BitmapFactory.decodeStream(h.getAssets().open("ass0.png")).getPixel(0, 0), pixel(h, 30, 160));
    }

    @Test
    public void selectedPieceIsRotatedFlippedAndReplaced() throws Exception {
        Hindy h = start(1, 1, png(RED, GREEN, BLUE, YELLOW));
        // The source's top-right quadrant is green, so this shows the image appears unturned.
        waitPixel(h, GREEN);
        int[] ids = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3}, topLeft = {BLUE, RED, GREEN};
        assertFalse(h.findViewById(R.id.tv_0).isEnabled());
        touch(h.puzzle_view, ACTION_DOWN, 160, 160);
        for (int id : ids) assertTrue(h.findViewById(id).isEnabled());
        for (int i = 0; i < 3; i++) {
            click(h, ids[i + 1]);
            // The changes add up: a quarter turn clockwise puts blue top-left, a left-right mirror
            // then puts red there, and a top-bottom mirror then puts green.
            assertEquals(topLeft[i], pixel(h, 80, 80));
        }
        click(h, R.id.tv_0);
        var pick = shadowOf(h).getNextStartedActivityForResult();
        assertEquals(553, pick.requestCode);
        assertEquals(1, ((ImagePickerConfig) pick.intent.getSerializableExtra("ImagePickerConfig")).getMode());
        var images = new ArrayList<>(List.of(new Image(png(CYAN))));
        // -1 is RESULT_OK. The new image replaces the selected piece, which shows as cyan.
        shadowOf(h).receiveResult(pick.intent, -1, new Intent().putExtra("selectedImages", images));
        waitPixel(h, CYAN);
    }

    @Test
    public void lexusSetsLineSizeThenRadian() {
        Hindy h = start(1, 1);
        int lineSize = h.puzzle_view.getLineSize();
        click(h, R.id.tv_4);
        assertTrue(h.puzzle_view.isNeedDrawLine() && h.degree_seek_bar.getVisibility() == View.VISIBLE);
        // Each drag starts with a down that takes the bar's current value as its base.
        drag(h, 10);
        assertEquals(lineSize + 10, h.puzzle_view.getLineSize());
        click(h, R.id.tv_5);
        assertEquals(View.VISIBLE, h.degree_seek_bar.getVisibility());
        drag(h, 10);
        assertEquals(10, (int) h.puzzle_view.getPieceRadian());
        // The target lies 100 below the current value, which is under the bar's minimum, so it is
        // clamped there; the assert shows that minimum is 0.
        drag(h, -100);
        assertEquals(0, (int) h.puzzle_view.getPieceRadian());
    }

    @Test
    public void saveWritesJpegAndShareSendsIt() throws Exception {
        Hindy h = start(1, 1);
        click(h, R.id.iv_1);
        byte[] jpeg = Files.readAllBytes(h.outputFile.toPath());
        // The first two bytes, FF D8, are the JPEG start-of-image marker.
        assertEquals(0xFFD8, (jpeg[0] & 255) << 8 | jpeg[1] & 255);
        TextView snack = h.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(h.getString(R.string.str_20), snack.getText().toString());
        click(h, R.id.iv_2);
        // Sharing starts a chooser, and the ACTION_SEND intent is its EXTRA_INTENT.
        Intent send = shadowOf(h).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }

    @Test
    public void backDialogKeepsDiscardsOrSaves() {
        Hindy h = start(1, 1), h2 = start(1, 1);
        for (int b : new int[]{BUTTON_NEUTRAL, BUTTON_NEGATIVE, BUTTON_POSITIVE}) {
            // The save case uses the second editor, since the discard case has already left the
            // first one finishing.
            Hindy target = b == BUTTON_POSITIVE ? h2 : h;
            click(target, R.id.iv_0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(b).performClick();
            idle();
            assertEquals(b != BUTTON_NEUTRAL, target.isFinishing());
            assertEquals(b == BUTTON_POSITIVE, target.outputFile.exists());
        }
    }

    @Test
    public void saveThatCannotWriteKeepsTheEditorOpen() throws Exception {
        Hindy h = start(1, 1);
        // The parent is a plain file, so the JPEG cannot be written there.
        h.outputFile = new File(File.createTempFile("notadir", ""), "collage.jpg");
        click(h, R.id.iv_0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(h.isFinishing());
        assertNull(h.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void touchHitsThePieceOnItsSideOfASlantedLine() {
        Hindy h = start(0, 2); // option 0: split by a line from (7/12, 0) to (5/12, 1)
        List<Integer> hits = new ArrayList<>();
        h.puzzle_view.setOnPieceSelectedListener((view, position) -> hits.add(position));
        // Both touches share the same x but fall on different sides. At 320 px the line sits near
        // x = 181 at y = 32, so 176 is left of it, and near x = 139 at y = 288, so 176 is right of
        // it.
        touch(h.puzzle_view, ACTION_DOWN, 176, 32);
        touch(h.puzzle_view, ACTION_DOWN, 176, 288);
        assertEquals(List.of(0, 1), hits);
    }
}
