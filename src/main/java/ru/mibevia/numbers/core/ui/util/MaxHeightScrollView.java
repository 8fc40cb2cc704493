/*
 * A NestedScrollView that limits its own measured height to a pixel cap. The cap is read from the
 * MAX_HEIGHT_VIEW styleable at construction or set later. Content taller than the cap can still be
 * scrolled inside the view.
 */
package ru.mibevia.numbers.core.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import unnamed.StyleableAttrs;

public class MaxHeightScrollView extends NestedScrollView {

	public MaxHeightScrollView(Context context) {
		this(context, null);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.MAX_HEIGHT_VIEW, 0, 0);
		// Index 0 holds the cap as a dimension. A missing attribute gives 0, and 0 disables the
		// cap.
		setMaxHeightPx(styledAttributes.getDimensionPixelOffset(0, 0));
		styledAttributes.recycle();
	}//MaxHeightScrollView

	public int maxHeightPx;

	public int getMaxHeightPx() {
		return this.maxHeightPx;
	}//getMaxHeightPx

	@Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The cap is applied after normal measuring, so the width and any smaller height stay as
		// measured. For example, with a 300 px cap, content measured at 500 px is cut to 300,
		// while 200 px stays 200.
		if (this.maxHeightPx > 0 && this.getMeasuredHeight() > this.maxHeightPx) {
			this.setMeasuredDimension(this.getMeasuredWidth(), this.maxHeightPx);
		}//if
	}//onMeasure

	public void setMaxHeightPx(final int maxHeightPx) {
		this.maxHeightPx = maxHeightPx;
		// A new cap takes effect at the next measure pass.
		this.invalidate();
	}//setMaxHeightPx

}//MaxHeightScrollView
