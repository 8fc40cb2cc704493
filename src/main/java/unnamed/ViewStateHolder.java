package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The listener of a dialog presenter's button. A listener attached while the dialog is showing
 * stays bound to it; the dialog calls it when its button is pressed.
 */
public final class ViewStateHolder {
    public Function0 listener;

    public final void attach(Function0 newListener) {
        this.listener = newListener;
    }

    public final void onButton() {
        Function0 l = this.listener;
        if (l != null) {
            l.invoke();
        }
    }
}
