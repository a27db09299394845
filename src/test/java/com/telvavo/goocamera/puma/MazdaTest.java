/*
 * Tests for Mazda, the layout chooser, and for the layout geometry that StringDecoder lists.
 * tapCell8 sets the shared fields m and controller, so every test except the geometry one calls it
 * first. It starts Mazda as a launcher would, taps the ninth grid cell, drains the main looper and
 * returns the picker request that Mazda started. The tests then check the list size, the picker
 * request, how a pick result is forwarded to Hindy, including after recreation, and each layout's
 * piece count and area.
 */
package com.telvavo.goocamera.puma;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ConstantStrings.*;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;

import com.esafirm.imagepicker.features.*;
import com.esafirm.imagepicker.model.Image;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class MazdaTest {
    Mazda m;
    org.robolectric.android.controller.ActivityController<Mazda> controller;

    IntentForResult tapCell8() {
        m = (controller = Robolectric.buildActivity(Mazda.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()).get();
        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP at (5, 5), so the cell sees a
        // full tap rather than a click call.
        for (int action = 0; action < 2; action++) m.recyclerView.getChildAt(8).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(m).getNextStartedActivityForResult();
    }

    @Test
    public void listsEveryLayoutAndTapOpensPicker() throws Exception {
        IntentForResult pick = tapCell8();
        // The expected count is the single layouts for 2 and 3 pieces plus listLayouts for 2
        // through 9 pieces.
        int n = StringDecoder.listSingleLayouts(2).size() + StringDecoder.listSingleLayouts(3).size();
        for (int i = 2; i < 10; i++) n += StringDecoder.listLayouts(i).size();
        assertEquals(n, m.adapter.getItemCount());
        // This is the same request code that ImagePickerLauncherTest expects from
        // ImagePickerLauncher.
        assertEquals(553, pick.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImagePickerConfig config = (ImagePickerConfig) pick.intent.getSerializableExtra("ImagePickerConfig");
        // The limit is read from the config's declared field by reflection.
        Field limit = ImagePickerConfig.class.getDeclaredField("limit");
        limit.setAccessible(true);
        // Mode 2 is the multi-select mode; the picker treats only getMode() == 1 as single.
        assertEquals(2, config.getMode());
        // The picker limit equals the piece count of the tapped layout, so at most one image can
        // be picked per piece.
        assertEquals(m.adapter.getItem(8).getPieceCount(), limit.getInt(config));
        m.onClick(m.findViewById(com.telvavo.goocamera.lift.R.id.iv0));
        assertTrue(m.isFinishing());
    }

    @Test
    public void pickResultStartsHindyAndLeaves() {
        // -1 is Activity.RESULT_OK; the extra key matches the one the picker returns.
        Intent pick = tapCell8().intent, data = new Intent().putParcelableArrayListExtra("selectedImages", new ArrayList<>(List.of(new Image("/a.jpg"))));
        shadowOf(m).receiveResult(pick, -1, data);
        Intent hindy = shadowOf(m).getNextStartedActivity();
        SpacedLayout layout = (SpacedLayout) m.adapter.getItem(8);
        Bundle e = hindy.getExtras();
        assertEquals(Hindy.class.getName(), hindy.getComponent().getClassName());
        // The tapped cell is a SpacedLayout and must be sent with kind 1, its own option and piece
        // count, and the picked paths in order.
        assertEquals(List.of(1, layout.option, layout.getPieceCount(), List.of("/a.jpg")),
                List.of(e.get(layoutKind), e.get(layoutOption), e.get(pieceCount), e.get(imagePaths)));
        assertTrue(m.isFinishing());
    }

    @Test
    public void pickResultAfterRecreationStillStartsHindy() {
        Intent pick = tapCell8().intent, data = new Intent().putParcelableArrayListExtra("selectedImages", new ArrayList<>(List.of(new Image("/a.jpg"), new Image("/b.jpg"))));
        // recreate destroys this Mazda and builds a new one, and the result is then delivered to
        // the new instance.
        m = controller.recreate().get();
        shadowOf(m).receiveResult(pick, -1, data);
        Intent hindy = shadowOf(m).getNextStartedActivity();
        // After recreation the expected extras are kind 0 and option 0, and the piece count is 2,
        // which equals the number of images returned rather than cell 8's values.
        assertEquals(List.of(0, 0, 2),
                List.of(hindy.getIntExtra(layoutKind, -1), hindy.getIntExtra(layoutOption, -1), hindy.getIntExtra(pieceCount, -1)));
        assertTrue(m.isFinishing());
    }

    @Test
    public void everyOptionHasItsPieceCountAndTilesTheSquare() {
        // n from 1 to 9 checks listLayouts(n); n from 10 to 12 checks listSingleLayouts(1) to
        // listSingleLayouts(3).
        for (int n = 1; n < 13; n++)
            for (CollageLayout layout : n < 10 ? StringDecoder.listLayouts(n) : StringDecoder.listSingleLayouts(n - 9)) {
                double area = 0;
                for (int i = 0; i < layout.getPieceCount(); i++) {
                    float[] p = layout.getPiece(i);
                    // This is the shoelace formula over the piece's x,y pairs, with j trailing k
                    // by one vertex and starting at the last one; for the unit square
                    // (0,0),(1,0),(1,1),(0,1) the terms are 0, 0, 1 and 1, and half of 2 gives 1.
                    for (int k = 0, j = p.length - 2; k < p.length; j = k, k += 2) area += (p[j] * p[k + 1] - p[k] * p[j + 1]) / 2;
                }
                assertEquals(n < 10 ? n : n - 9, layout.getPieceCount());
                // The signed areas of all pieces must sum to one within 1e-5, so the vertex order
                // must give positive area under this formula.
                assertEquals(1, area, 1e-5);
            }
    }
}
