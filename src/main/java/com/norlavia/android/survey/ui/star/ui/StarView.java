/*
 * Draws a single rating star that can be partly filled. A background star bitmap is drawn whole,
 * and a painted star bitmap is cropped to the fill fraction on top of it; a full fill draws the
 * painted drawable instead. Sizes, bitmaps and the drawable come from styled attributes through
 * lazy values built without locking on first use. animateFill animates an int from the normal to
 * the maximum star size and back.
 */
package com.norlavia.android.survey.ui.star.ui;

import kotlin.jvm.functions.Function0;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.AnimatorEndListener;
import unnamed.StarAnimatorListener;
import unnamed.StarViewInitializer;
import unnamed.TypedArrayInitializer;

public final class StarView extends View {
    public static final int ZERO = 0;

    /**
     * Every Lazy uses LazyThreadSafetyMode.NONE, so it is computed once on the first getValue with
     * no synchronization and must be read from a single thread.
     */
    public final Lazy typedArray;
    public final Lazy starSizePx;
    public final Lazy starBackgroundBitmap;
    public final Lazy maxStarSizePx;
    public final Lazy paintedStarBitmap;
    public final Lazy paintedStarDrawable;
    /**
     * These rectangles are reused across onDraw calls; clipRect's left and top stay 0, and only
     * its right and bottom are written.
     */
    public final Rect clipRect;
    public final RectF destRect;
    public final Rect drawableBounds;

    /**
     * Percentage of the star that is filled. Exactly 100 takes the drawable path in onDraw; any
     * other value is drawn as a cropped bitmap.
     */
    public float fillPercent;
    public int starWidth;
    public int starHeight;

    /**
     * Reads the resource id at index 0 and renders it into a star-sized bitmap; ZERO is the
     * fallback when the attribute is missing.
     */
    public static Bitmap loadPrimaryBitmap(StarView star) {
        return star.createBitmapFromResource(star.getTypedArray().getResourceId(0, ZERO));
    }

    public static Bitmap loadSecondaryBitmap(StarView star) {
        return star.createBitmapFromResource(star.getTypedArray().getResourceId(2, ZERO));
    }

    public static Drawable getStarDrawableAttribute(StarView star) {
        // Reads index 2 as a drawable, the same attribute that loadSecondaryBitmap reads as a
        // resource id.
        return star.getTypedArray().getDrawable(2);
    }

    public static int getSizeAttribute(StarView star) {
        return star.getTypedArray().getDimensionPixelSize(1, ZERO);
    }

    public static int getSpacingAttribute(StarView star) {
        return star.getTypedArray().getDimensionPixelSize(3, ZERO);
    }

    private final int getMaxStarSizePx() {
        return ((Number) this.maxStarSizePx.getValue()).intValue();
    }


    private final Bitmap getPaintedStarBitmap() {
        return (Bitmap) this.paintedStarBitmap.getValue();
    }

    private final Drawable getPaintedStarDrawable() {
        return (Drawable) this.paintedStarDrawable.getValue();
    }

    private final Bitmap getStarBackgroundBitmap() {
        return (Bitmap) this.starBackgroundBitmap.getValue();
    }

    private final int getStarSizePx() {
        return ((Number) this.starSizePx.getValue()).intValue();
    }

    private final TypedArray getTypedArray() {
        return (TypedArray) this.typedArray.getValue();
    }

    /**
     * Renders the drawable stretched over a new square ARGB_8888 bitmap that is starSizePx on each
     * side. If getDrawable yields null, the bitmap comes back blank and fully transparent.
     */
    public final Bitmap createBitmapFromResource(int i) {
        Bitmap createBitmap = Bitmap.createBitmap(getStarSizePx(), getStarSizePx(), Bitmap.Config.ARGB_8888);
        Resources resources = getResources();
        Drawable drawableC = resources.getDrawable(i, null);
        if (drawableC != null) {
            drawableC.setBounds(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
            drawableC.draw(new Canvas(createBitmap));
        }
        return createBitmap;
    }


    public final void animateFill(Function0 listener) {
        ValueAnimator duration = new ValueAnimator();
        duration.setDuration(150L);
        duration.setInterpolator(new LinearInterpolator());
        // Repeat mode 2 is ValueAnimator.REVERSE, so with a star size of 48 and a max of 60 the
        // value runs 48 to 60 in 150 ms, then back to 48, about 300 ms in all.
        duration.setIntValues(getStarSizePx(), getMaxStarSizePx());
        duration.setRepeatCount(1);
        duration.setRepeatMode(2);
        duration.addListener(new AnimatorEndListener(10, listener));
        duration.addUpdateListener(new StarAnimatorListener(this, 0));
        duration.start();
    }

    public StarView(Context context) {
        this(context, null, 0, 6, null);
    }

    public StarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public StarView(Context context, AttributeSet attributeSet, int defStyleRes) {
        super(context, attributeSet, defStyleRes);
        TypedArrayInitializer typedArrayProvider = new TypedArrayInitializer(defStyleRes, 3, context, attributeSet);

        this.typedArray = LazyKt.lazy(LazyThreadSafetyMode.NONE, typedArrayProvider);
        this.starSizePx = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StarViewInitializer(this, 0));
        this.maxStarSizePx = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StarViewInitializer(this, 1));
        this.starBackgroundBitmap = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StarViewInitializer(this, 2));
        this.paintedStarBitmap = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StarViewInitializer(this, 3));
        this.paintedStarDrawable = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StarViewInitializer(this, 4));
        this.clipRect = new Rect();
        this.destRect = new RectF();
        this.drawableBounds = new Rect();
        // getStarSizePx reads the starSizePx lazy, so that lazy must be assigned above first; this
        // also forces its value during construction.
        this.starWidth = getStarSizePx();
        this.starHeight = getStarSizePx();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Centers the star: a 100 px wide view with starWidth 48 gives left 26 and right 74, and
        // the vertical edges follow the same way from the heights.
        int left = (getMeasuredWidth() - this.starWidth) / 2;
        int measuredHeight = (getMeasuredHeight() - this.starHeight) / 2;
        int i = this.starWidth;
        int i2 = i + left;
        int i3 = this.starHeight + measuredHeight;

        float f = this.fillPercent;
        // The comparison is exact, so 99.9 still goes to the cropped path below.
        if (f == 100.0f) {
            Drawable paintedStarDrawable = getPaintedStarDrawable();
            // With no painted drawable, nothing is drawn at full fill, not even the background.
            if (paintedStarDrawable != null) {
                Rect drawableBounds = this.drawableBounds;
                drawableBounds.set(left, measuredHeight, i2, i3);
                paintedStarDrawable.setBounds(drawableBounds);
                paintedStarDrawable.draw(canvas);
            }
            return;
        }

        // Partially filled: draw only the filled part of the painted star over the background
        Rect rect = this.clipRect;
        float f2 = i;
        // The crop width scales starWidth by the fill: 48 px at 50 percent keeps source columns 0
        // to 24, and 0 percent keeps none, so only the background shows.
        rect.right = (int) ((f / 100.0f) * f2);
        rect.bottom = this.starHeight;

        float f3 = left;
        float f4 = measuredHeight;
        RectF rectF = this.destRect;
        // The destination matches the crop's width and height and starts at the centered left
        // edge, so the painted slice is drawn unscaled over the background's left side.
        rectF.set(f3, f4, (f / 100.0f) * f2 + f3, this.starHeight + f4);

        canvas.drawBitmap(getStarBackgroundBitmap(), f3, f4, null);
        canvas.drawBitmap(getPaintedStarBitmap(), this.clipRect, this.destRect, null);
    }

    public StarView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attributeSet with null and bit 4 replaces the style with 0. The
        // one-argument constructor passes 6 and gets both defaults; the two-argument one passes 4
        // and keeps its AttributeSet.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
