package unnamed;

import android.app.Dialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A view maker bound to a screen's lifecycle: a dialog it showed is dismissed when the screen is
 * destroyed.
 */
public final class LifecycleBoundView<T> {
    public final Lifecycle lifecycle;
    public final T factory;
    public Dialog shown;

    public LifecycleBoundView(Lifecycle lifecycle, T factory) {
        this.lifecycle = lifecycle;
        this.factory = factory;
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                if (shown != null) {
                    shown.dismiss();
                    shown = null;
                }
            }
        });
    }

    public T get() {
        return factory;
    }

    public Dialog track(Dialog dialog) {
        this.shown = dialog;
        return dialog;
    }
}
