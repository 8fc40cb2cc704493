/*
 * Finishes one item's view animation, with the mode fixed by which constructor ran. Mode 0
 * finishes a removal and mode 1 an add. On end, the listener is cleared from the animator and the
 * holder is reported finished. The holder then leaves pendingRemovals or pendingAdds, and the
 * owner checks whether all animations are done. A cancel in mode 1 restores full opacity; start
 * only null-checks the owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationListener2 extends AnimatorListenerAdapter {
  public final int mode;
  public final AnimationOwner itemAnimator;
  public final ViewHolder holder;
  public final View view;
  public final ViewPropertyAnimator viewAnimator;

  public ViewAnimationListener2(AnimationOwner itemAnimator, ViewHolder holder, ViewPropertyAnimator viewAnimator, View view) {
    this.mode = 0;
    this.itemAnimator = itemAnimator;
    this.holder = holder;
    this.viewAnimator = viewAnimator;
    this.view = view;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    switch (mode) {
      case 1:
        // A cancelled add leaves the view fully opaque instead of partly faded.
        view.setAlpha(1.0f);

        break;
      default:
        // Mode 0 keeps the adapter's default cancel behaviour; its end callback resets alpha
        // instead.
        super.onAnimationCancel(animator);
        break;
    }
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (mode) {
      case 0: {
        // Clearing the listener first keeps it from firing again when the view's animator runs
        // later.
        viewAnimator.setListener(null);
        // A finished removal resets alpha to 1 after the fade.
        view.setAlpha(1.0f);
        itemAnimator.dispatchAnimFinished(holder);
        itemAnimator.pendingRemovals.remove(holder);
        itemAnimator.dispatchAnimationsDone();
        break;
      }
      default: {
        viewAnimator.setListener(null);
        itemAnimator.dispatchAnimFinished(holder);
        itemAnimator.pendingAdds.remove(holder);
        itemAnimator.dispatchAnimationsDone();
        break;
      }
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    switch (mode) {
      case 0: {
        itemAnimator.getClass();
        break;
      }
      default: {
        itemAnimator.getClass();
        break;
      }
    }
  }

  /**
   * Same arguments as the first constructor with view and animator swapped, and mode 1.
   */
  public ViewAnimationListener2(AnimationOwner itemAnimator, ViewHolder holder, View view, ViewPropertyAnimator viewAnimator) {
    this.mode = 1;
    this.itemAnimator = itemAnimator;
    this.holder = holder;
    this.view = view;
    this.viewAnimator = viewAnimator;
  }
}
