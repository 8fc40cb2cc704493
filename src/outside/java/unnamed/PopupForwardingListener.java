/*
 * Watches touches on a source view. When a press drags beyond the view's bounds plus touch slop,
 * it lets a subclass start a popup and then forwards the rest of the gesture into the popup's
 * content view. The forwarding flag switches onTouch between two modes. onTouchObserved arms
 * delayed runnables on down and detects the drag-out; onTouchForwarded translates each event into
 * content-view coordinates. When forwarding stops handling, dismissPopup is called. Subclasses
 * supply getPopup and onForwardingStarted.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

@SuppressWarnings("UnusedReturnValue")
public abstract class PopupForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Posted on each ACTION_DOWN after longPressTimeout; created once and then reused.
     */
    public PendingRunnable pendingLongPressRunnable;

    /**
     * Scratch buffer for getLocationOnScreen, reused so forwarding an event allocates no array.
     */
    public final int[] tempLocation = new int[2];

    public final float touchSlop;
    public final View sourceView;

    public final int tapTimeout;
    /**
     * The midpoint of the system long-press and tap timeouts. For example, values of 500 and 100
     * ms give (500 + 100) / 2 = 300 ms.
     */
    public final int longPressTimeout;

    /**
     * Rewritten from the handled result on every onTouch call.
     */
    public boolean forwarding;
    /**
     * Captured on ACTION_DOWN. Moves are checked against this pointer, and it is passed along with
     * forwarded events.
     */
    public int activePointerId;
    public PendingRunnable pendingTapRunnable;

    public abstract PopupController getPopup();

    public abstract boolean onForwardingStarted();

    public PopupForwardingListener(View sourceLayout) {
        sourceView = sourceLayout;
        sourceView.setLongClickable(true);
        // Registering for attach-state changes lets onViewDetachedFromWindow clear forwarding
        // state.
        sourceView.addOnAttachStateChangeListener(this);

        final ViewConfiguration config = ViewConfiguration.get(sourceLayout.getContext());
        touchSlop = config.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();

        longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Removes whichever runnables have been created. If nothing is pending, removeCallbacks does
     * nothing.
     */
    public final void cancelPendingRunnables() {
        if (pendingLongPressRunnable != null) {
            sourceView.removeCallbacks(pendingLongPressRunnable);
        }
        if (pendingTapRunnable != null) {
            sourceView.removeCallbacks(pendingTapRunnable);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Read before forwarding is overwritten, so the return value can still claim the event
        // that ended forwarding.
        final boolean wasForwarding = forwarding;
        boolean handled = false;

        if (wasForwarding) {
            // If onTouchForwarded returns false, dismissPopup runs. With the base version, which
            // returns true, handled becomes false and forwarding ends.
            handled = onTouchForwarded(event) || !dismissPopup();
        } else {
            handled = onTouchObserved(event);

            // Once forwarding starts, the source gets a synthetic ACTION_CANCEL so its own press
            // tracking stops. The event is recycled after use.
            if (handled) {
                final long now = SystemClock.uptimeMillis();
                final MotionEvent cancel = MotionEvent.obtain(now, now,
                        MotionEvent.ACTION_CANCEL, 0, 0, 0);
                sourceView.onTouchEvent(cancel);
                cancel.recycle();
            }
        }

        forwarding = handled;
        // Returns true for every event while forwarding, including the one that ends it.
        return handled || wasForwarding;
    }

    private boolean onTouchForwarded(MotionEvent event) {
        final View src = sourceView;
        final PopupController popup = getPopup();
        // With no showing popup or no visible content view, nothing is forwarded. onTouch then
        // dismisses and leaves forwarding.
        if (popup == null || !popup.isShowing()) {
            return false;
        }

        final PopupContentView dst = popup.getContentView();
        if (dst == null || !dst.isShown()) {
            return false;
        }

        // Convert event to destination-local coordinates.
        final MotionEvent dstEvent = MotionEvent.obtainNoHistory(event);
        // Example: source at screen (100, 400), content at (80, 450), touch at (10, 20). That
        // becomes screen (110, 420), then content-local (30, -30).
        final int[] location = tempLocation;
        src.getLocationOnScreen(location);
        dstEvent.offsetLocation(location[0], location[1]);
        dst.getLocationOnScreen(location);
        dstEvent.offsetLocation(-location[0], -location[1]);

        final boolean handled = dst.forwardTouchEvent(dstEvent, activePointerId);

        // The forwarded copy from obtainNoHistory is recycled once the content view has seen it.
        // The original event is left untouched.
        dstEvent.recycle();

        // Forwarding stops when the touch stream ends.
        final int action = event.getActionMasked();
        final boolean keepForwarding = (action != MotionEvent.ACTION_UP &&
                action != MotionEvent.ACTION_CANCEL);

        // Up or cancel returns false even when the content handled it, so forwarding ends on that
        // event.
        return handled && keepForwarding;
    }

    private boolean onTouchObserved(MotionEvent event) {
        final View src = sourceView;
        // A disabled source never arms runnables or starts forwarding.
        if (!src.isEnabled()) {
            return false;
        }

        final int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                if (pendingTapRunnable == null) {
                    pendingTapRunnable = new PendingRunnable(this, 0);
                }
                // The tap runnable fires after tapTimeout and the long-press one after
                // longPressTimeout, unless up, cancel or a drag-out removes them first.
                src.postDelayed(pendingTapRunnable, tapTimeout);
                if (pendingLongPressRunnable == null) {
                    pendingLongPressRunnable = new PendingRunnable(this, 1);
                }
                src.postDelayed(pendingLongPressRunnable, longPressTimeout);
                break;
            case MotionEvent.ACTION_MOVE:
                final int index = event.findPointerIndex(activePointerId);
                // A move that no longer includes the tracked pointer is ignored.
                if (index >= 0) {
                    final float x = event.getX(index);
                    final float y = event.getY(index);
                    // Bounds are local to the view and widened by slop on each side. With width
                    // 200 and slop 8, x must lie in [-8, 208), so x = 210 starts forwarding.
                    if (!(x >= -touchSlop) || !(y >= -touchSlop)
                            || !(x < src.getRight() - src.getLeft() + touchSlop)
                            || !(y < src.getBottom() - src.getTop() + touchSlop)) {
                        // Moved outside of the view.
                        cancelPendingRunnables();
                        // Stops ancestors from intercepting the rest of the gesture. The result of
                        // onForwardingStarted then decides whether onTouch enters forwarding.
                        src.getParent().requestDisallowInterceptTouchEvent(true);
                        return onForwardingStarted();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                cancelPendingRunnables();
                break;
        }
        // Downs, ups, cancels and moves within bounds never start forwarding.
        return false;
    }

    /**
     * Dismisses only a popup that is showing, and returns true either way. onTouch negates this
     * result, so forwarding ends.
     */
    public boolean dismissPopup() {
        final PopupController popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {

    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Detaching ends forwarding, forgets the pointer and removes the pending tap runnable.
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (pendingTapRunnable != null) {
            sourceView.removeCallbacks(pendingTapRunnable);
        }
    }
}
