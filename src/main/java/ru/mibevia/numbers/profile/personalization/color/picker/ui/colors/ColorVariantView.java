/*
 * Draws an oval over the full view bounds, filled with a two-color linear gradient taken from a
 * ColorVariant. The gradient shader is rebuilt whenever the variant is set or the laid-out size
 * changes, and draw paints the oval with that shader.
 */
package ru.mibevia.numbers.profile.personalization.color.picker.ui.colors;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ColorVariant;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorVariantView extends View {

	public int width;
	public int height;
	public ColorVariant variant;
	public final Paint paint;

	public ColorVariantView(Context context) {
		// Defaults 6 is 2 plus 4, so both attrs and the style are dropped.
		this(context, null, 0, 6, null);
	}

	public ColorVariantView(Context context, AttributeSet attrs) {
		// Defaults 4 keeps attrs and uses style 0.
		this(context, attrs, 0, 4, null);

	}

	public ColorVariantView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.variant = ColorVariant.DEFAULT;
		// Flag 1 turns on anti-aliasing for smooth oval edges.
		this.paint = new Paint(1);
	}

	// Kotlin default-arguments constructor: bits 2 and 4 of defaults drop attrs and defStyleAttr
	public ColorVariantView(Context context, AttributeSet attrs, int defStyleAttr, int defaults, DefaultConstructorMarker marker) {
		this(context, (defaults & 2) != 0 ? null : attrs, (defaults & 4) != 0 ? 0 : defStyleAttr);
	}

	public final void updateShader() {
		// The gradient starts at the top-left and ends at the size scaled by these factors, so a
		// 100 by 100 view ends it near (117.4, 71.3); CLAMP extends the end colors beyond that
		// point.
		this.paint.setShader(new LinearGradient(
			0.0f,
			0.0f,
			(float) this.getWidth() * 1.174239f,
			(float) this.getHeight() * 0.713108f,
			new int[] {this.variant.startColor, this.variant.endColor},
			new float[] {0.0f, 1.0f},
			Shader.TileMode.CLAMP
		));
	}

	@Override
	public final void layout(int left, int top, int right, int bottom) {
		super.layout(left, top, right, bottom);
		// Comparing with the cached size skips rebuilding the shader on layouts that keep the same
		// dimensions.
		if (this.height != bottom - top || this.width != right - left) {
			this.height = bottom - top;
			this.width = right - left;
			this.updateShader();
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);
		canvas.drawOval(
			0.0f,
			0.0f,
			(float) this.getWidth(),
			(float) this.getHeight(),
			this.paint
		);
	}

	public final ColorVariant getVariant() {
		return this.variant;
	}

	public final void setVariant(ColorVariant variant) {
		this.variant = variant;
		this.updateShader();
		this.invalidate();
	}

}
