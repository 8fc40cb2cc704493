/*
 * When a transition ends, removes it from the list kept for the host's scene root and detaches
 * this listener, so it runs once per transition.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionGroupCleanup extends TransitionListenerAdapter {
    public final MultiListener host;
    public final ArrayMap groupsByParent;

    public TransitionGroupCleanup(MultiListener host, ArrayMap groupsByParent) {
        this.host = host;
        this.groupsByParent = groupsByParent;
    }

    @Override // unnamed.TransitionListenerAdapter
    public final void onTransitionEnd(Transition transition) {
        ViewGroup parent = this.host.sceneRoot;
        ((ArrayList) this.groupsByParent.get(parent)).remove(transition);
        transition.removeListener(this);
    }
}
