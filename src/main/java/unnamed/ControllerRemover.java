package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Takes a fragment's back-button controller out of its parent's controller when the fragment's
 * view is destroyed.
 */
public final class ControllerRemover implements DefaultLifecycleObserver {
    public final BackButtonControllerProvider parent;
    public final LifecycleCallbackGroup controller;

    public ControllerRemover(BackButtonControllerProvider parent, LifecycleCallbackGroup controller) {
        this.parent = parent;
        this.controller = controller;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.parent.getBackButtonController().callbacks.remove(this.controller);
    }
}
