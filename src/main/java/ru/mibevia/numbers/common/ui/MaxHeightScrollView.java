/*
 * Nested scroll view that caps its own measured height at a pixel limit read from the
 * MaxHeightScrollView styleable, so content taller than the cap scrolls inside it.
 */
package ru.mibevia.numbers.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import lib.app.base.R;

public class MaxHeightScrollView extends NestedScrollView {

    public int maxHeightPx;

    public int getMaxHeightPx() {
        return maxHeightPx;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, 0, 0);
        // Reads index 0 of the styleable; the default 0 leaves the view uncapped, because
        // onMeasure skips values of zero or below. The array is recycled right after and must not
        // be read again.
        int maxHeight = attributes.getDimensionPixelOffset(0, 0);
        attributes.recycle();
        setMaxHeightPx(maxHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (maxHeightPx <= 0) {
            return;
        }

        // Clamps only after the normal measure: with a 400 px cap, a measured 600 px becomes 400,
        // while 300 px stays 300.
        if (this.getMeasuredHeight() > maxHeightPx) {
            setMeasuredDimension(getMeasuredWidth(), maxHeightPx);
        }
    }

    public void setMaxHeightPx(int maxHeightPx) {
        this.maxHeightPx = maxHeightPx;
        invalidate();
    }
}
