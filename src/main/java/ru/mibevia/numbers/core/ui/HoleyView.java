/*
 * Fills the whole view with a solid paint and then cuts a transparent circle into it at (centerX,
 * centerY). The hole paint uses the PorterDuff CLEAR mode, so the circle removes the pixels the
 * rectangle has just drawn instead of painting over them. Callers move the hole by writing the
 * public centre fields and resize it with setCircleRadius.
 */
package ru.mibevia.numbers.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mibevia.numbers.R;
import unnamed.DimensionUtils;

public final class HoleyView extends View {

	public HoleyView(@NonNull Context context) {
		this(context, null);
	}

	public HoleyView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HoleyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.backgroundPaint.setColor(context.getColor(R.color.white_two));

		this.holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.holePaint.setColor(Color.TRANSPARENT);
		this.holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}//HoleyView

	public Paint backgroundPaint;

	public final Paint holePaint;

	/**
	 * The default radius is 38 dp converted to pixels. Field initializers run right after super()
	 * returns, so getResources() is already usable here.
	 */
	public float circleRadius = DimensionUtils.dpToPx(this.getResources(), 38.f);

	/**
	 * The hole centre is in view pixels. Both coordinates default to 0, which puts the hole at the
	 * top-left corner until they are set.
	 */
	public float centerX;

	public float centerY;

	public final Paint getBackgroundPaint() {
		return this.backgroundPaint;
	}//getBackgroundPaint

	public final float getCircleRadius() {
		return this.circleRadius;
	}//getCircleRadius

	@Override public final void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawRect(0.f, 0.f, this.getMeasuredWidth(), this.getMeasuredHeight(), this.backgroundPaint);
		// The circle is drawn after the rectangle because CLEAR only erases what is already drawn;
		// reversing the two calls would leave no visible hole.
		canvas.drawCircle(this.centerX, this.centerY, this.circleRadius, this.holePaint);
	}//onDraw

	public final void setBackgroundPaint(@NonNull final Paint backgroundPaint) {
		this.backgroundPaint = backgroundPaint;
	}//setBackgroundPaint

	public final void setCircleRadius(final float circleRadius) {
		this.circleRadius = circleRadius;
	}//setCircleRadius

}//HoleyView
