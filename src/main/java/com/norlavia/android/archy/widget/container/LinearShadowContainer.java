/*
 * A vertical LinearLayout that paints a fading dark band, shadowHeight tall and as wide as the
 * container, starting at anchorView's bottom edge. It paints the band over the children. onLayout
 * tracks the anchor and dispatchDraw draws only while shadowTop is set. Attaching to a window
 * clears anchorView, so the next layout clears shadowTop until an anchor is assigned again.
 */
package com.norlavia.android.archy.widget.container;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearShadowContainer extends LinearLayout {

  public float shadowHeight;

  public View anchorView;
  public Integer shadowTop;
  public Paint shadowPaint;

  public LinearShadowContainer(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOrientation(LinearLayout.VERTICAL);

    readAttributes(attrs);
  }

  public final void readAttributes(AttributeSet attrs) {
    // empty
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);

    if (shadowTop != null) {
      canvas.drawRect(0, shadowTop, getWidth(), shadowTop + shadowHeight, shadowPaint);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    anchorView = null;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    if (anchorView != null) {
      // The gradient shader is rebuilt only when the anchor's bottom moves. For example, a bottom
      // of 120 and shadowHeight 8 shade rows 120 to 128, from alpha 0x37 down to 0x03.
      if (shadowTop == null || shadowTop != anchorView.getBottom()) {
        shadowTop = anchorView.getBottom();
        shadowPaint.setShader(new LinearGradient(0.0f, shadowTop, 0, shadowTop + shadowHeight, 0x37000000, 0x03000000, Shader.TileMode.CLAMP));
      }
    } else {
      shadowTop = null;
    }
  }

}
