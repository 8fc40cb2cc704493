/*
 * Passes its canvas to an optional CanvasDrawer on every frame and sizes itself from a stored
 * ratio within the space its parent offers. The ratio is taken from two styleable values at
 * construction and can be replaced later with setRatio, which requests a new layout. setLayer
 * swaps the drawer and redraws.
 */
package ru.mibevia.numbers.core.ui.layer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mibevia.numbers.R;
import unnamed.CanvasDrawer;
import unnamed.Pair2;
import unnamed.StyleableAttrs;

/* A view which can show a single {@link CanvasDrawer}. */
public final class LayerView extends View {

	public LayerView(@NonNull Context context) {
		this(context, null);
	}

	public LayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LayerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		final TypedArray typedArray = context.obtainStyledAttributes(
				attrs, StyleableAttrs.LAYER_VIEW, defStyleAttr, R.style.LayerView);

		// Indices 0 and 1 of the styled array supply the width and height, which are used only to
		// form the ratio. If neither resolves, the defaults 160 and 200 give a ratio of 200 / 160
		// = 1.25.
		final int width = typedArray.getColor(0, 160);
		final int height = typedArray.getColor(1, 200);
		this.ratio = height / (float) width;
		// The array is recycled once both values are read, and it must not be used after this.
		typedArray.recycle();
	}//LayerView

	public float ratio;

	@Nullable public CanvasDrawer layer;

	public final CanvasDrawer getLayer() {
		return this.layer;
	}//getLayer

	@Override public final void onDraw(@NonNull Canvas canvas) {
		if (this.layer != null) {
			this.layer.draw(canvas);
		}
	}//onDraw

	@Override public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		// Only the spec sizes are used and their modes are ignored. With ratio 1.25 and a 400 by
		// 600 spec, estimatedHeight is 320, which fits, so the view becomes 400 by 320. With a 400
		// by 300 spec it does not fit, so the view becomes 375 by 300. A 0 by 0 spec gives 0 by 0.
		final float estimatedHeight = width / this.ratio;

		final Pair2 sizes = estimatedHeight > height ?
				new Pair2((int) (this.ratio * height), height) :
				new Pair2(width, (int) estimatedHeight);
		// Both sizes are wrapped as EXACTLY specs so that View's default measuring adopts them
		// unchanged.
		super.onMeasure(
				MeasureSpec.makeMeasureSpec((Integer) sizes.first, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec((Integer) sizes.second, MeasureSpec.EXACTLY));
	}//onMeasure

	public final void setLayer(@Nullable CanvasDrawer layer) {
		this.layer = layer;
		this.invalidate();
	}//setLayer

	public final void setRatio(final float ratio) {
		this.ratio = ratio;
		this.requestLayout();
	}//setRatio

}//LayerView
