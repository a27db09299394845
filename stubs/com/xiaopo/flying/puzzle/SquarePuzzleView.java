/*
 * Draws each piece of a PuzzleLayout as a polygon path, filled by a BitmapShader whose matrix
 * centres the image, applies that piece's accumulated rotations and flips, then scales it to cover
 * the piece's bounds. A press selects the piece found by an even-odd ray test, outlines it and
 * notifies the listener.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the puzzle library's view: a square view that draws the pieces of a PuzzleLayout,
 * each filled with its image (centre crop, then its rotation and flips), and selects the piece a
 * touch lands in. addPiece and replace may be called from any thread.
 */
public class SquarePuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(SquarePuzzleView view, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout layout;
    private Bitmap[] bitmaps = new Bitmap[0];
    private Matrix[] edits = new Matrix[0];
    private int selected = -1;
    private boolean touchEnable;
    private OnPieceSelectedListener listener;
    private int lineSize = 4;
    private boolean needDrawLine;
    private float pieceRadian;

    public SquarePuzzleView(Context context) {
        this(context, null);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    public synchronized void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        bitmaps = new Bitmap[layout.getPieceCount()];
        edits = new Matrix[bitmaps.length];
        for (int i = 0; i < edits.length; i++) edits[i] = new Matrix();
        selected = -1;
        postInvalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.listener = listener;
    }

    /** Fills the next empty piece. */
    public synchronized void addPiece(Bitmap bitmap) {
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] == null) {
                bitmaps[i] = bitmap;
                break;
            }
        }
        postInvalidate();
    }

    /** Replaces the selected piece's image. */
    public synchronized void replace(Bitmap bitmap) {
        if (selected >= 0) bitmaps[selected] = bitmap;
        postInvalidate();
    }

    /** Rotates the selected piece's image by degrees. */
    public synchronized void rotate(float degrees) {
        edit(degrees, 1, 1);
    }

    /** Flips the selected piece's image horizontally. */
    public synchronized void flipHorizontally() {
        edit(0, -1, 1);
    }

    /** Flips the selected piece's image vertically. */
    public synchronized void flipVertically() {
        edit(0, 1, -1);
    }

    private void edit(float degrees, float sx, float sy) {
        if (selected < 0) return;
        edits[selected].postRotate(degrees);
        edits[selected].postScale(sx, sy);
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    /** Whether the lines between pieces are drawn. */
    public boolean isNeedDrawLine() {
        return needDrawLine;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) return super.onTouchEvent(event);
        // Only a press is handled, and it only selects a piece; dragging or zooming a piece's
        // image is not done here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int piece = pieceAt(event.getX() / getWidth(), event.getY() / getHeight());
            if (piece >= 0) {
                synchronized (this) {
                    selected = piece;
                }
                invalidate();
                if (listener != null) listener.onPieceSelected(this, piece);
            }
        }
        return true;
    }

    /** The piece holding the unit-square point (x, y) (even-odd ray test), or -1. */
    private int pieceAt(float x, float y) {
        for (int i = 0; i < layout.getPieceCount(); i++) {
            float[] p = layout.getPiece(i);
            boolean in = false;
            for (int k = 0, j = p.length - 2; k < p.length; j = k, k += 2) {
                if ((p[k + 1] > y) != (p[j + 1] > y)
                        && x < (p[j] - p[k]) * (y - p[k + 1]) / (p[j + 1] - p[k + 1]) + p[k]) {
                    in = !in;
                }
            }
            if (in) return i;
        }
        return -1;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        paint.setPathEffect(pieceRadian > 0 ? new CornerPathEffect(pieceRadian) : null);
        for (int i = 0; i < bitmaps.length; i++) {
            float[] p = layout.getPiece(i);
            Path path = new Path();
            path.moveTo(p[0] * getWidth(), p[1] * getHeight());
            for (int k = 2; k < p.length; k += 2) path.lineTo(p[k] * getWidth(), p[k + 1] * getHeight());
            path.close();
            RectF box = new RectF();
            path.computeBounds(box, true);
            Bitmap bitmap = bitmaps[i];
            if (bitmap != null) {
                // centre, edit, scale to cover the piece's box, move to its centre
                Matrix m = new Matrix();
                m.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
                m.postConcat(edits[i]);
                RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                m.mapRect(r);
                float scale = Math.max(box.width() / r.width(), box.height() / r.height());
                m.postScale(scale, scale);
                m.postTranslate(box.centerX(), box.centerY());
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(m);
                paint.setShader(shader);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                paint.setShader(null);
            } else {
                outline(canvas, path, Color.GRAY, 2);
            }
            if (needDrawLine && lineSize > 0) outline(canvas, path, Color.WHITE, lineSize);
            if (i == selected) outline(canvas, path, Color.CYAN, 6);
        }
    }

    private void outline(Canvas canvas, Path path, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawPath(path, paint);
    }
}
