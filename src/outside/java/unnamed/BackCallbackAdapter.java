/*
 * Adapts Android's OnBackInvokedCallback to one of four kinds of target, chosen by a type code
 * fixed at construction: 0 calls onBackPressed, 1 calls handleBack, 2 calls invoke, and any other
 * value runs the target as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int type;
    public final Object target;

    public BackCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onBackInvoked() {
        int type = this.type;
        Object target = this.target;
        // The target is cast only when the back gesture arrives, so a target that does not match
        // its type code fails at that moment with ClassCastException.
        switch (type) {
            case 0:
                ((AppLocaleContext) target).onBackPressed();
                return;
            case 1:
                ((BackHandler) target).handleBack();
                return;
            case 2:
                ((Action) target).invoke();
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
