/*
 * Draws a crop window over an image and lets a touch move one edge, move the whole window or
 * pinch-resize it, clamped to the image and no smaller than 40dp, or the image's own size where
 * that is smaller. The library's overlay also draws corner marks and guidelines, which this stub
 * leaves out: it paints only the dimmed surround and a plain border.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Stand-in for the image cropper's overlay (com.theartofdev.edmodo:android-image-cropper is served
 * by no registry): the crop window drawn over the image. A drag near an edge moves that edge, a drag
 * inside moves the window, a pinch resizes it around its centre; the window stays inside the image
 * and no smaller than 40dp.
 */
public class CropOverlayView extends View {

    private final RectF bounds = new RectF();
    private final RectF window = new RectF();
    private final Paint dim = new Paint();
    private final Paint border = new Paint();
    private final float touchRadius;
    private final float minSize;
    private final ScaleGestureDetector scaleDetector;
    private int dragEdges;
    private float lastX;
    private float lastY;

    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 40 * density;
        dim.setColor(Color.argb(119, 0, 0, 0));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float halfWidth = window.width() * detector.getScaleFactor() / 2;
                float halfHeight = window.height() * detector.getScaleFactor() / 2;
                set(window.centerX() - halfWidth, window.centerY() - halfHeight,
                        window.centerX() + halfWidth, window.centerY() + halfHeight);
                return true;
            }
        });
    }

    /** Sets the image's place in the view; the window becomes the whole image. */
    void setBounds(RectF imageBounds) {
        bounds.set(imageBounds);
        window.set(imageBounds);
        invalidate();
    }

    /** The crop window in view coordinates. */
    RectF getCropWindow() {
        return new RectF(window);
    }

    private void set(float left, float top, float right, float bottom) {
        left = Math.max(bounds.left, left);
        top = Math.max(bounds.top, top);
        right = Math.min(bounds.right, right);
        bottom = Math.min(bounds.bottom, bottom);
        if (right - left >= Math.min(minSize, bounds.width()) && bottom - top >= Math.min(minSize, bounds.height())) {
            window.set(left, top, right, bottom);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || bounds.isEmpty()) {
            dragEdges = 0;
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragEdges = 0;
                if (Math.abs(x - window.left) < touchRadius) dragEdges |= LEFT;
                if (Math.abs(x - window.right) < touchRadius) dragEdges |= RIGHT;
                if (Math.abs(y - window.top) < touchRadius) dragEdges |= TOP;
                if (Math.abs(y - window.bottom) < touchRadius) dragEdges |= BOTTOM;
                if (dragEdges == 0 && window.contains(x, y)) dragEdges = MOVE;
                lastX = x;
                lastY = y;
                if (dragEdges != 0 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragEdges != 0;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (dragEdges == MOVE) {
                    dx = Math.max(bounds.left - window.left, Math.min(bounds.right - window.right, dx));
                    dy = Math.max(bounds.top - window.top, Math.min(bounds.bottom - window.bottom, dy));
                    window.offset(dx, dy);
                    invalidate();
                } else if (dragEdges != 0) {
                    set(window.left + ((dragEdges & LEFT) != 0 ? dx : 0),
                            window.top + ((dragEdges & TOP) != 0 ? dy : 0),
                            window.right + ((dragEdges & RIGHT) != 0 ? dx : 0),
                            window.bottom + ((dragEdges & BOTTOM) != 0 ? dy : 0));
                }
                return true;
            default:
                dragEdges = 0;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds.isEmpty()) {
            return;
        }
        canvas.drawRect(bounds.left, bounds.top, bounds.right, window.top, dim);
        canvas.drawRect(bounds.left, window.bottom, bounds.right, bounds.bottom, dim);
        canvas.drawRect(bounds.left, window.top, window.left, window.bottom, dim);
        canvas.drawRect(window.right, window.top, bounds.right, window.bottom, dim);
        canvas.drawRect(window, border);
    }
}
