/*
 * Looks up views for a DialogFragment, preferring a parent HostContainer when it reports ready and
 * otherwise searching the fragment's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentViewFinder extends CoroutineSupport {
    public final DialogFragment fragment;
    public final HostContainer parentSource;

    public FragmentViewFinder(DialogFragment fragment, HostContainer parentSource) {
        this.fragment = fragment;
        this.parentSource = parentSource;
    }

    @Override // unnamed.CoroutineSupport
    public final View findView(int id) {
        HostContainer parentSource = this.parentSource;
        // The dialog is searched only when the parent is not ready; with no dialog created yet,
        // the lookup returns null.
        if (parentSource.isReady()) {
            return parentSource.findView(id);
        }
        Dialog dialog = this.fragment.mDialog;
        if (dialog != null) {
            return dialog.findViewById(id);
        }
        return null;
    }

    @Override // unnamed.CoroutineSupport
    public final boolean isReady() {
        // Ready when the parent is ready or when the fragment shows as a dialog, even before that
        // dialog exists, so findView can still return null while this reports true.
        return this.parentSource.isReady() || this.fragment.mShowsDialog;
    }
}
