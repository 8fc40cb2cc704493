/*
 * Drag callbacks that slide a view sideways to dismiss it. A capture records the pointer and the
 * view's starting left edge; moves are clamped horizontally by swipeBehavior.d and layout
 * direction, the top stays fixed, and alpha fades with distance. On release the view settles back
 * to its start or moves a full width to one side.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissListener extends ContinuationFactory {
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer is captured; it is reset to -1 on release.
     */
    public int activePointerId;
    public int startX;

    public SwipeDismissListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int currentPointerId = this.activePointerId;
        // Captures for a new gesture or for the pointer already tracked, and only while
        // swipeBehavior.w() returns true.
        return (currentPointerId == -1 || currentPointerId == pointerId) && this.swipeBehavior.w();
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        boolean isRtl = true;
        if (view.getLayoutDirection() != 1) {
            isRtl = false;
        }
        int direction = this.swipeBehavior.d;
        // d of 0 allows movement only toward the end edge (right in left-to-right, left in
        // right-to-left), 1 the opposite, any other value one width either side; e.g. startX 0,
        // width 300, d 0, left-to-right: left -50 gives 0 and 400 gives 300.
        if (direction == 0) {
            if (isRtl) {
                return Math.min(Math.max(this.startX - view.getWidth(), left), this.startX);
            }
            return Math.min(Math.max(this.startX, left), view.getWidth() + this.startX);
        } else if (direction != 1) {
            return Math.min(Math.max(this.startX - view.getWidth(), left), this.startX + view.getWidth());
        } else {
            if (isRtl) {
                return Math.min(Math.max(this.startX, left), this.startX + view.getWidth());
            }
            return Math.min(Math.max(this.startX - view.getWidth(), left), this.startX);
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.startX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // c is set only around the call that stops the parent intercepting touches, then
            // cleared.
            this.swipeBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.swipeBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        // Alpha is 1 up to e times the width from the start and 0 from f times the width, linear
        // between; e.g. width 200 with e 0.1 and f 0.6 gives bounds 20 and 120, so distance 70
        // gives alpha 0.5.
        float alphaStart = ((float) view.getWidth()) * this.swipeBehavior.e;
        float alphaEnd = ((float) view.getWidth()) * this.swipeBehavior.f;
        float distance = (float) Math.abs(left - this.startX);
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean isRtl;
        int targetLeft;
        boolean shouldDismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // With nonzero velocity, d 2 always dismisses, d 0 dismisses on a fling toward the end
        // edge, d 1 on one toward the start edge, and any other value never does.
        if (xVelocity != 0.0f) {
            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            int direction = swipeDismissBehavior.d;
            if (direction == 2) {
                shouldDismiss = true;
            } else if (direction == 0) {
                if (isRtl) {
                    if (xVelocity < 0.0f) {
                        shouldDismiss = true;
                    } else {
                        shouldDismiss = false;
                    }
                } else if (xVelocity > 0.0f) {
                    shouldDismiss = true;
                } else {
                    shouldDismiss = false;
                }
            } else if (direction != 1) {
                shouldDismiss = false;
            } else if (isRtl) {
                if (xVelocity > 0.0f) {
                    shouldDismiss = true;
                } else {
                    shouldDismiss = false;
                }
            } else if (xVelocity < 0.0f) {
                shouldDismiss = true;
            } else {
                shouldDismiss = false;
            }
        } else {
            int left = view.getLeft();
            int originalLeft = this.startX;
            // With no velocity the view dismisses once it has moved at least half its width,
            // rounded; width 301 needs 151 pixels.
            shouldDismiss = Math.abs(left - originalLeft) >= Math.round(((float) view.getWidth()) * 0.5f);
        }
        if (shouldDismiss) {
            // A dismissed view goes one width left of the start when flung left or already left of
            // it, otherwise one width right; a kept view returns to startX.
            if (xVelocity < 0.0f || view.getLeft() < this.startX) {
                targetLeft = this.startX - width;
            } else {
                targetLeft = this.startX + width;
            }
        } else {
            targetLeft = this.startX;
        }
        // SettleRunnable is posted on the next animation frame only when swipeBehavior.a.o returns
        // true for the target.
        if (swipeDismissBehavior.a.o(targetLeft, view.getTop())) {
            view.postOnAnimation(new SettleRunnable(swipeDismissBehavior, view, shouldDismiss));
        }
    }
}
