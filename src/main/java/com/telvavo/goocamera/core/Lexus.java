/*
 * A ruler-style seek bar: each move sets the value from how far the finger has travelled since it
 * went down, clamps it to the range, redraws and tells the listener. onDraw then shifts the ticks
 * so the current value sits under the centre mark. setDegreeRange pulls the current value into a
 * new range, while setCurrentDegrees stores any value as given.
 */
package com.telvavo.goocamera.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ScrollingListener;

/**
 * Hindy's seek bar: a horizontal ruler whose ticks slide under a centre mark. Dragging left raises
 * the value by one per step of 8dp, within the degree range, and reports each new value.
 */
public class Lexus extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per value. At density 2 one value is 16 px, and the text size and stroke width are
     * derived from it.
     */
    private final float step = 8 * getResources().getDisplayMetrics().density;
    private int min;
    private int max = 100;
    private int value;
    private float downX;
    private int downValue;
    private ScrollingListener listener;

    public Lexus(Context context) {
        this(context, null);
    }

    public Lexus(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(step * 1.5f);
        paint.setStrokeWidth(step / 8);
    }

    public void setDegreeRange(int min, int max) {
        this.min = min;
        this.max = max;
        setCurrentDegrees(Math.max(min, Math.min(max, value)));
    }

    public void setCurrentDegrees(int degrees) {
        value = degrees;
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downValue = value;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The value comes from the down position, not the previous move, so rounding never
            // builds up. With step 8, downX 0 and x -80, (0 - -80) / 8 = 10 above downValue.
            int v = Math.max(min, Math.min(max, downValue + Math.round((downX - event.getX()) / step)));
            if (v != value) {
                setCurrentDegrees(v);
                if (listener != null) listener.onScroll(v);
            }
        }
        // Consuming every event, the down included, is what lets the later MOVE events reach this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, h = getHeight();
        paint.setColor(Color.GRAY);
        for (int i = min; i <= max; i++) {
            float x = cx + (i - value) * step;
            // Every fifth value gets a half-height tick and the others a quarter.
            canvas.drawLine(x, h, x, h - (i % 5 == 0 ? h / 2 : h / 4), paint);
        }
        paint.setColor(Color.RED);
        canvas.drawLine(cx, h, cx, h / 3, paint);
        canvas.drawText(String.valueOf(value), cx, h / 3 - step / 2, paint);
    }
}
