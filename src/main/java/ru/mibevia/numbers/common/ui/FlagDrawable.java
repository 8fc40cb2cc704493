package ru.mibevia.numbers.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The plate background: a white plate with a black rim, split into the number area on the left and
 * the region area on the right, with the flag at the bottom of the region area. The geometry is
 * that of a 266dp wide plate, scaled to the bounds.
 */
public class FlagDrawable extends Drawable {

  private final Drawable flag;
  private final float density;
  private final Paint platePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF plateRect = new RectF();
  private final RectF numberArea = new RectF();
  private final RectF regionArea = new RectF();
  private float scale = 1f;

  public FlagDrawable(Context context, Drawable flag) {
    this.flag = flag;
    this.density = context.getResources().getDisplayMetrics().density;
    platePaint.setColor(Color.WHITE);
    platePaint.setStyle(Paint.Style.FILL);
    rimPaint.setColor(Color.BLACK);
    rimPaint.setStyle(Paint.Style.STROKE);
  }

  private float dp(float value) {
    return value * density * scale;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    scale = bounds.width() / density / 266f;
    rimPaint.setStrokeWidth(dp(2));
    plateRect.set(bounds.left + dp(1), bounds.top + dp(1), bounds.right - dp(1), bounds.bottom - dp(1));
    numberArea.set(bounds.left + dp(5), bounds.top + dp(5), bounds.left + dp(183), bounds.bottom - dp(5));
    regionArea.set(bounds.left + dp(186), bounds.top + dp(5), bounds.right - dp(5), bounds.bottom - dp(5));
    if (flag != null) {
      int flagLeft = (int) (regionArea.right - dp(24));
      int flagTop = (int) (regionArea.bottom - dp(14));
      flag.setBounds(flagLeft, flagTop, flagLeft + (int) dp(18), flagTop + (int) dp(11));
    }
  }

  public float getNumberAreaLeft() {
    return numberArea.left;
  }

  public float getNumberAreaWidth() {
    return numberArea.width();
  }

  public float getRegionAreaLeft() {
    return regionArea.left;
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawRoundRect(plateRect, dp(9), dp(9), platePaint);
    canvas.drawRoundRect(plateRect, dp(9), dp(9), rimPaint);
    // The rim line between the number and the region.
    float dividerX = (numberArea.right + regionArea.left) / 2f;
    canvas.drawLine(dividerX, plateRect.top, dividerX, plateRect.bottom, rimPaint);
    if (flag != null) {
      flag.draw(canvas);
    }
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
