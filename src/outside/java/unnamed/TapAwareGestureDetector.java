/*
 * Gesture listener that reports confirmed single taps to an optional TapCallback and exposes the
 * inherited focus point.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

public final class TapAwareGestureDetector extends BaseGestureListener implements PointProvider {
    public TapCallback listener;

    @Override
    public final PointF getEndPoint() {
        // Start and end points both return focusPoint, so they always report the same point.
        return focusPoint;
    }

    @Override
    public final PointF getStartPoint() {
        return focusPoint;
    }

    public TapAwareGestureDetector(GestureHost host) {
        super(host);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // The callback runs before the base handling, and the base class's result is returned
        // unchanged.
        TapCallback tapListener = this.listener;
        if (tapListener != null) {
            tapListener.onTap();
        }
        return super.onSingleTapConfirmed(motionEvent);
    }
}
