/*
 * Scale-gesture listener serving two views, picked by kind. Kind 0 replaces a CropOverlayView's
 * crop rectangle with one centred on the gesture focus and sized by the current finger spans, and
 * keeps it only when it fits the allowed bounds. Any other kind passes the scale factor to a
 * FocusView's listener, falling back to default handling when none is set.
 */
package unnamed;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropOverlayView;

import io.fotoapparat.view.FocusView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  public final int kind;
  public final View view;

  public CropScaleListener(View view, int kind) {
    super();
    this.kind = kind;
    this.view = view;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    switch (kind) {
      case 0: {
        CropOverlayView overlayView = (CropOverlayView) view;
        CropOverlayState state = overlayView.n;
        RectF rect = state.copyRect();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        float spanY = detector.getCurrentSpanY();
        float spanX = detector.getCurrentSpanX();
        // Example: focus (100, 80) with spans 60 by 40 gives left 70, right 130, top 60, bottom
        // 100.
        float halfHeight = spanY / 2;
        float halfWidth = spanX / 2;
        float top = focusY - halfHeight;
        float left = focusX - halfWidth;
        float right = focusX + halfWidth;
        float bottom = focusY + halfHeight;
        float maxRight = state.maxRight;
        float maxWidthReal = state.maxWidthPx / state.widthScale;
        float maxRightVal = Math.min(maxRight, maxWidthReal);
        float maxBottom = state.maxBottom;
        float maxHeight = state.maxHeightPx / state.heightScale;
        float maxBottomVal = Math.min(maxBottom, maxHeight);
        // A rectangle out of bounds is ignored and the old crop stays, as with right 130 against a
        // limit of 120; true is returned either way.
        if ((left < right && top <= bottom) &&
          (left >= 0 && right <= maxRightVal) &&
          (top >= 0 && bottom <= maxBottomVal)) {
          rect.set(left, top, right, bottom);
          state.cropRect.set(rect);
          overlayView.invalidate();
        }
        return true;
      }
      default: {
        FocusView focusView = (FocusView) view;
        Callback scaleListener = focusView.getScaleListener();
        if (scaleListener != null) {
          scaleListener.invoke(detector.getScaleFactor());
          return true;
        }
        // The default SimpleOnScaleGestureListener returns false, telling the detector the event
        // was not consumed.
        return super.onScale(detector);
      }
    }
  }
}
