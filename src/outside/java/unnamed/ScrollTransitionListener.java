/*
 * Gesture listener that turns a vertical drag into a progress value and applies it to registered
 * scroll targets. The first scroll step that moves more vertically than horizontally locks the
 * gesture to vertical. After that, each scroll event measures the drag from the gesture's start
 * and passes it to applyProgress. applyProgress switches on each target's type to toggle pager
 * swiping, fade gallery toolbars, move an overlay, or fade a scroll view.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.core.widget.NestedScrollView;

import com.norlavia.android.archy.widget.container.UltimateViewPager;
import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;

import java.util.HashSet;

public final class ScrollTransitionListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Targets updated by applyProgress; when this set is null or empty, scrolling changes nothing.
     */
    public HashSet actions;
    /**
     * Once set it stays set, since nothing here clears it.
     */
    public boolean verticalLocked;
    public HashSet pendingActions;
    public float scrollDeltaY;
    public final float threshold;

    public ScrollTransitionListener() {
        verticalLocked = false;

        threshold = 450.0F;
    }

    public final void applyProgress(float value) {
        HashSet registered = this.actions;
        if (registered != null && !registered.isEmpty()) {
            HashSet actions = this.actions;

            for (Object item : (actions)) {
                ScrollTarget action = (ScrollTarget) item;

                switch (action.type) {
                    case 0: {
                        UltimateViewPager pager = (UltimateViewPager) action.target;
                        // At exactly zero the pager may swipe again; any other value disables
                        // swiping, and the setter is called only while swiping is still enabled.
                        if (value == 0.0F) {
                            pager.setSwipeable(true);
                        } else if (pager.swipeEnabled) {
                            pager.setSwipeable(false);
                        }
                        break;
                    }
                    case 1: {
                        final ImageGalleryPresenter imageGalleryPresenter = ((ImageGalleryPresenter) ((MultiTypeDelegate) action.target).target);

                        // Divides by 4 and caps at 100, so a 200 px drag either way lowers the
                        // background alpha to 205, and any drag of 400 px or more lowers it to
                        // 155.
                        int fade = (int) Math.min(100.0F, Math.abs(value / 4));
                        ToolbarBinding binding = imageGalleryPresenter.binding;
                        // Each update is skipped while the binding is null.
                        if (binding != null) {
                            ((ViewGroup) binding.toolbarContainer).getBackground().setAlpha(255 - fade);
                        }
                        float toolbarAlpha = ResourceDrawables.fadeAlpha(value);
                        ToolbarBinding currentBinding = imageGalleryPresenter.binding;
                        if (currentBinding != null) {
                            ((AnimatedToolbar) currentBinding.toolbar).setAlpha(toolbarAlpha);
                        }
                        break;
                    }
                    case 2: {
                        // The same fade as type 1, but here the target is the presenter itself
                        // rather than a wrapper holding it.
                        final ImageGalleryPresenter imageGalleryPresenter = (ImageGalleryPresenter) action.target;
                        int fade = (int) Math.min(100.0F, Math.abs(value / 4));
                        ToolbarBinding binding = imageGalleryPresenter.binding;
                        if (binding != null) {
                            ((ViewGroup) binding.toolbarContainer).getBackground().setAlpha(255 - fade);
                        }
                        float toolbarAlpha = ResourceDrawables.fadeAlpha(value);
                        ToolbarBinding currentBinding = imageGalleryPresenter.binding;
                        if (currentBinding != null) {
                            ((AnimatedToolbar) currentBinding.toolbar).setAlpha(toolbarAlpha);
                        }
                        break;
                    }
                    case 3: {
                        View overlay = (OverlayView) action.target;
                        // Zero animates the overlay back to rest at full scale over 200 ms; any
                        // other value moves it up by the drag distance at once.
                        if (value == 0.0F) {
                            overlay.animate().translationY(0.0F).scaleX(1.0F).scaleY(1.0F).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                        } else {
                            overlay.setTranslationY(-value);
                        }

                        break;
                    }
                    default: {
                        // Any type other than 0 to 3 is treated as a content holder whose scroll
                        // view fades.
                        ContentHolder holder = (ContentHolder) action.target;
                        float alpha = ResourceDrawables.fadeAlpha(value);
                        ((NestedScrollView) holder.views.scrollView).setAlpha(alpha);
                        break;
                    }
                }
            }

        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The lock is decided from this step's distances, not from the total drag.
        if (!verticalLocked && Math.abs(distanceY) > Math.abs(distanceX)) {
            verticalLocked = true;
        }

        if (verticalLocked) {
            // Start minus current raw Y, which is positive when the finger has moved up; for
            // example, 800 to 650 gives 150.
            scrollDeltaY = e1.getRawY() - e2.getRawY();
            float delta = scrollDeltaY;
            applyProgress(delta);
            return super.onScroll(e1, e2, distanceX, distanceY);
        } else {
            // Before the lock, scroll events change nothing.
            return false;
        }
    }
}
