/*
 * Callback that, when handed a non-null mh1 and when fragment.o0 holds, installs the fragment's
 * view as the content of fragment.s0. It does this only if that view has no parent yet.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogContentCallback implements p02 {
    public final DialogFragment fragment;

    public DialogContentCallback(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object onWindowLayoutInfoChangeListener) {
        // A null argument makes the whole call a no-op.
        if (((mh1) onWindowLayoutInfoChangeListener) != null) {
            DialogFragment dialogFragment = this.fragment;
            if (dialogFragment.o0) {
                View requireView = dialogFragment.T();
                // The view can be installed only while detached. A view that already has a parent
                // goes to the mj2.n branch with the message below.
                if (requireView.getParent() == null) {
                    // When s0 is null nothing happens and the method simply returns.
                    if (dialogFragment.s0 != null) {
                        // Debug logging is gated by vv0.H with level 3, matching
                        // android.util.Log.DEBUG.
                        if (vv0.H(3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.s0);
                        }
                        dialogFragment.s0.setContentView(requireView);
                        return;
                    }
                } else {
                    mj2.n("DialogFragment can not be attached to a container view");
                }
            }
        }
    }
}
