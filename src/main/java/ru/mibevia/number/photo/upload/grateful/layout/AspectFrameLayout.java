/*
 * FrameLayout that fits the largest 640:400 box into the size its parent offers, then measures its
 * children against that exact size.
 */
package ru.mibevia.number.photo.upload.grateful.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.Pair2;

public final class AspectFrameLayout extends FrameLayout {

	public final int aspectWidth;
	public final int aspectHeight;

	public AspectFrameLayout(Context context) {
		this(context, null);
	}

	public AspectFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public AspectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		aspectWidth = 640;
		aspectHeight = 400;
	}

	@Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int initialWidth = MeasureSpec.getSize(widthMeasureSpec);
		int initialHeight = MeasureSpec.getSize(heightMeasureSpec);

		Pair2 pair;

		// The mode of the incoming specs is ignored. If the height derived from the width exceeds
		// the available height, the height is the limit; otherwise the width is. E.g. 1000×500:
		// 1000*400/640 = 625 > 500, giving 800×500. E.g. 1000×800: 625 ≤ 800, giving 1000×625.
		// Integer division truncates.
		if (initialWidth * aspectHeight / aspectWidth > initialHeight) {
			pair = new Pair2(initialHeight * aspectWidth / aspectHeight, initialHeight);
		} else {
			pair = new Pair2(initialWidth, initialWidth * aspectHeight / aspectWidth);
		}


		int newWidth = MeasureSpec.makeMeasureSpec((Integer) pair.first, MeasureSpec.EXACTLY);
		int newHeight = MeasureSpec.makeMeasureSpec((Integer) pair.second, MeasureSpec.EXACTLY);

		super.onMeasure(newWidth, newHeight);
	}
}
