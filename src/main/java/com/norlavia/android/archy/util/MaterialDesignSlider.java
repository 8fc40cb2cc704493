/*
 * A seek bar that hides its built-in thumb and paints its own row of stops over the standard
 * drawing. For each value from 0 to max, drawTicks draws a filled or empty marker, the custom
 * thumb at the current progress, and a label above the track. The constructor loads the drawables,
 * colours and end labels from styled attributes. Middle labels are computed from startLabel, so
 * startLabel has to hold an integer.
 */
package com.norlavia.android.archy.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

import unnamed.DimensionUtils;
import ru.mibevia.numbers.R;

public class MaterialDesignSlider extends AppCompatSeekBar {

    /**
     * Label size in pixels, fixed at 16dp; it also sets how far labels sit above the track.
     */
    public final int textSize;
    public final TextPaint normalPaint;
    public final TextPaint activePaint;

    /**
     * These come from attributes; if any of the three is null, drawTicks draws no stops.
     */
    public final Drawable filledDrawable;
    public final Drawable emptyDrawable;
    public final Drawable thumbDrawable;

    /**
     * Shown at stop 1 and at stop max; startLabel is also parsed as the base number for the middle
     * stops.
     */
    public final String startLabel;
    public final String endLabel;

    public MaterialDesignSlider(Context context) {
        this(context, null);
    }

    public MaterialDesignSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 2130904252);
    }

    public MaterialDesignSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        normalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        activePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // Attribute indexes are positions in R.styleable.SliderAttrs. The finally block recycles the
        // array even if a lookup throws.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SliderAttrs, defStyleAttr, 0);
        try {
            filledDrawable = array.getDrawable(5);
            emptyDrawable = array.getDrawable(6);
            thumbDrawable = array.getDrawable(1);

            int normalColor = array.getColor(0, Color.GRAY);
            int activeColor = array.getColor(4, Color.BLACK);
            textSize = DimensionUtils.dpToPx(getResources(), 16);

            startLabel = array.getString(3);
            endLabel = array.getString(2);

            normalPaint.setTextSize(textSize);
            normalPaint.setColor(normalColor);
            normalPaint.setTypeface(ResourcesCompat.getFont(getContext(), 2131230725));

            activePaint.setTextSize(textSize);
            activePaint.setColor(activeColor);
            activePaint.setTypeface(ResourcesCompat.getFont(getContext(), 2131230725));
        } finally {
            array.recycle();
        }
    }

    public final void drawTicks(Canvas canvas) {
        Drawable thumb = getThumb();
        // This runs before the null checks, so the built-in thumb stays invisible even when
        // nothing custom is drawn.
        thumb.setAlpha(0);

        if (filledDrawable != null && emptyDrawable != null && thumbDrawable != null) {
            final int max = getMax();
            if (max > 1) {
                final int filledWidth = filledDrawable.getIntrinsicWidth();
                final int filledHeight = filledDrawable.getIntrinsicHeight();

                // Both markers use half the filled marker's intrinsic size, centred on the origin,
                // and a size of -1 gives a 2x2 box. Example: a 12x8 marker gives bounds
                // (-6,-4,6,4).
                final int emptyWidth = filledWidth >= 0 ? filledWidth / 2 : 1;
                final int emptyHeight = filledHeight >= 0 ? filledHeight / 2 : 1;

                filledDrawable.setBounds(-emptyWidth, -emptyHeight, emptyWidth, emptyHeight);
                emptyDrawable.setBounds(-emptyWidth, -emptyHeight, emptyWidth, emptyHeight);
                thumbDrawable.setBounds(
                        -thumbDrawable.getIntrinsicWidth() / 2,
                        -thumbDrawable.getIntrinsicHeight() / 2,
                        +thumbDrawable.getIntrinsicWidth() / 2,
                        +thumbDrawable.getIntrinsicHeight() / 2
                );

                final int usableWidth = (getWidth() - getPaddingLeft() - getPaddingRight());
                final int thumbOffset = getThumbOffset();
                // Stops are spread over the padded width, widened by the thumb offset on both
                // sides and reduced by one thumb width. Example: a usable width of 400, an offset
                // of 10 and a 40px thumb give 380, so max 4 gives a spacing of 95.
                final int modifiedWidth = usableWidth + thumbOffset * 2 - thumbDrawable.getIntrinsicWidth();
                final float spacing = modifiedWidth / (float) max;

                int saveCount = canvas.save();
                // Moves the origin to the centre of stop 0: left padding, minus the thumb offset,
                // plus half a thumb width across, and half the view height down.
                canvas.translate(
                        getPaddingLeft() - getThumbOffset()
                                + thumbDrawable.getIntrinsicWidth() / 2,
                        getHeight() / 2
                );

                // The inclusive bound gives max + 1 stops, each drawn at the origin before the
                // origin steps right.
                for (int i = 0; i <= max; i++) {
                    // Stops below the progress are filled; the progress stop and later stops are
                    // empty, and the thumb is drawn over the progress stop.
                    if (i < getProgress()) {
                        filledDrawable.draw(canvas);
                    } else {
                        emptyDrawable.draw(canvas);
                    }

                    if (i == getProgress()) {
                        thumbDrawable.draw(canvas);
                    }

                    TextPaint paint = normalPaint;
                    TextPaint paintActive = activePaint;

                    // Stop 0 never shows text; it shows a 2dp dot 1.5 text sizes above the track,
                    // then the origin moves back down.
                    if (i == 0) {
                        if (getProgress() == 0) {
                            paint = paintActive;
                        }
                        final int circleRadius = DimensionUtils.dpToPx(getResources(), 2);

                        float lengthTranslate = textSize * 1.5f;
                        canvas.translate(0, -lengthTranslate);
                        canvas.drawCircle(0, 0, circleRadius, paint);
                        canvas.translate(0, lengthTranslate);

                    } else if (i == 1) {
                        if (i == getProgress()) {
                            paint = paintActive;
                        }
                        drawCenteredText(canvas, paint, startLabel);

                    } else if (i == max) {
                        if (i == getProgress()) {
                            paint = paintActive;
                        }
                        drawCenteredText(canvas, paint, endLabel);

                    } else if (i == getProgress()) {
                        // Other stops get a label only while they hold the progress, and that
                        // label is startLabel plus progress minus 1. Example: with startLabel "5"
                        // and progress 3, the label is 7. Integer.valueOf throws if startLabel is
                        // not an integer.
                        int offset = getProgress() - 1;
                        drawCenteredText(canvas, paintActive, String.valueOf(offset + Integer.valueOf(startLabel)));
                    }
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    /**
     * Draws the label centred horizontally on the origin, with its baseline one textSize above it,
     * then moves the canvas back so the caller's origin is unchanged. Example: a label 30px wide
     * starts at x = -15.
     */
    public final void drawCenteredText(Canvas canvas, TextPaint paint, String label) {
        int lengthTranslate = textSize;
        canvas.translate(0, -lengthTranslate);
        float width = paint.measureText(label);
        float startX = -width / 2f;
        canvas.drawText(label, startX, 0, paint);
        canvas.translate(0, lengthTranslate);
    }


    @Override
    public final synchronized void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        drawTicks(canvas);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 200;
        if (View.MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        // Height is 30dp plus the thumb's width, capped by any height limit, and padding is added
        // after the cap. Example: at 2x density, 60 plus a 40px thumb gives 100, a limit of 80
        // caps it to 80, and padding of 8 and 8 makes 96.
        int height = DimensionUtils.dpToPx(getResources(), 30) + thumbDrawable.getIntrinsicWidth();
        if (View.MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }
        height += getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(width, height);
    }
}
