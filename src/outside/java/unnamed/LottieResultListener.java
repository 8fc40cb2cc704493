/*
 * Routes a single result to a weakly held LottieAnimationView, with kind choosing the branch in
 * onResult: 0 handles a Throwable and any other value a composition. If the view has been
 * collected, either branch does nothing.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

/**
 * Passes a load failure or a loaded composition to a weakly held LottieAnimationView.
 */
public final class LottieResultListener implements ResultListener2 {
    public final WeakReference viewRef;
    public final int kind;

    public LottieResultListener(LottieAnimationView view, int kind) {
        this.kind = kind;
        // Both branches build the same weak reference, so kind only matters in onResult.
        switch (kind) {
            case 1:
                viewRef = new WeakReference(view);
                break;
            default:
                viewRef = new WeakReference(view);
                break;
        }
    }

    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) result;
                LottieAnimationView view = (LottieAnimationView) viewRef.get();
                if (view != null) {
                    // A non-zero fallback resource replaces the image before the failure is
                    // reported.
                    if (view.r != 0) {
                        view.setImageResource(view.r);
                    }
                    // The view's own failure listener is preferred; when it is null, the static
                    // default B receives the throwable.
                    ResultListener2 l = view.q;
                    (l == null ? LottieAnimationView.B : l).onResult(throwable);
                }

                break;
            default:
                wl1 composition = (wl1) result;
                LottieAnimationView view2 = (LottieAnimationView) viewRef.get();
                if (view2 != null) {
                    view2.setComposition(composition);
                }
                break;
        }
    }
}
