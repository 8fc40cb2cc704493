/*
 * A gesture listener whose kind picks how each callback behaves. Kind 0 forwards long presses to a
 * ClickableItem's long-click listener, and kind 1 drives a BottomSheetDragHandleView. Kind 2 turns
 * single taps on a FocusView into focus requests and moves its focus circle, and kind 3 passes
 * every callback on to the target listener. Any callback a kind does not handle falls back to the
 * SimpleOnGestureListener default. target is cast on each use, so its type must match the kind.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import io.fotoapparat.view.FocusView;

public final class SwitchingGestureListener extends GestureDetector.SimpleOnGestureListener {
	public final int kind;
	public Object target;

	public SwitchingGestureListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 3 with a null target, so target must be assigned before the first event; otherwise
	 * every delegated callback throws NullPointerException.
	 */
	public SwitchingGestureListener() {
		this.kind = 3;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		switch (kind) {
			case 1: {
				BottomSheetDragHandleView view = (BottomSheetDragHandleView) target;
				final BottomSheetBehavior bsb = view.p;
				if (bsb != null && bsb.I) {
					view.p.M(BottomSheetBehavior.STATE_HIDDEN);
					return true;
				}
				return super.onDoubleTap(e);
			}
			case 3:
				return ((GestureDetector.SimpleOnGestureListener) target).onDoubleTap(e);
			default:
				return super.onDoubleTap(e);
		}
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		switch (kind) {
			case 3:
				return ((GestureDetector.SimpleOnGestureListener) target).onDoubleTapEvent(e);
			default:
				return super.onDoubleTapEvent(e);
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		switch (kind) {
			case 1:
				// A non-clickable handle reports the down as unhandled.
				return ((BottomSheetDragHandleView) target).isClickable();
			case 3:
				return ((GestureDetector.SimpleOnGestureListener) target).onDown(e);
			default:
				return super.onDown(e);
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		switch (kind) {
			case 3:
				return ((GestureDetector.SimpleOnGestureListener) target).onFling(e1, e2, velocityX, velocityY);
			default:
				return super.onFling(e1, e2, velocityX, velocityY);
		}

	}

	@Override
	public void onLongPress(MotionEvent e) {
		switch (kind) {
			case 0: {
				super.onLongPress(e);
				ClickableItem item = (ClickableItem) target;
				// The listener's boolean result is ignored, and nothing runs when no long-click
				// listener is set.
				View.OnLongClickListener listener = item.longClickListener;
				if (listener != null) {
					listener.onLongClick(item.getView());
				}
				return;
			}
			case 3:
				((GestureDetector.SimpleOnGestureListener) target).onLongPress(e);
				return;
			default:
				super.onLongPress(e);
				return;
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		switch (kind) {
			case 3:
				return ((GestureDetector.SimpleOnGestureListener) target).onScroll(e1, e2, distanceX, distanceY);
			default:
				return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}

	@Override
	public void onShowPress(MotionEvent e) {
		switch (kind) {
			case 3:
				((GestureDetector.SimpleOnGestureListener) target).onShowPress(e);
				return;
			default:
				super.onShowPress(e);
				return;
		}

	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		switch (kind) {
			case 1: {
				BottomSheetDragHandleView view = (BottomSheetDragHandleView) target;
				int value = BottomSheetDragHandleView.x;
				return view.a();
			}
			case 3:
				return ((GestureDetector.SimpleOnGestureListener) target).onSingleTapConfirmed(e);
			default:
				return super.onSingleTapConfirmed(e);
		}
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		switch (kind) {
			case 2: {
				FocusView view = (FocusView) target;
				// Throws NullPointerException for a null event before anything else runs.
				e.getClass();
				ThrowingFunction callback = view.m;
				if (callback != null) {
					TapPoint point = new TapPoint(e.getX(), e.getY());
					int sw = view.getWidth();
					FocusCircleView fv = view.l;
					int sh = view.getHeight();
					// The focus request carries the tap point and the FocusView's full width and
					// height.
					Ratio size = new Ratio(sw, sh);

					FocusTapRequest kit = new FocusTapRequest(point, size);
					callback.invoke(kit);

					// Centres the circle on the tap: with x = 300 and a circle width of 80 the
					// translation is 260. The halving is integer division, so a width of 81 also
					// gives a half of 40.
					float fvCenterX = e.getX() - fv.getWidth() / 2;
					float fvCenterY = e.getY() - fv.getHeight() / 2;
					fv.setTranslationX(fvCenterX);
					fv.setTranslationY(fvCenterY);
					AnimatorSet focusAnim = fv.animation;
					// Cancelling before starting makes repeated taps restart the animation from
					// the beginning.
					focusAnim.cancel();
					focusAnim.start();
					view.performClick();
					return true;
				}
				// Without a callback the tap is left to the default, which returns false.
				return super.onSingleTapUp(e);
			}
			case 3:
				return ((GestureDetector.SimpleOnGestureListener) target).onSingleTapUp(e);
			default:
				return super.onSingleTapUp(e);
		}
	}
}
