package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Shows a fragment's dialogs on its child fragment manager.
 */
public final class DialogManager {
    public final Fragment fragment;

    public DialogManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void show(DialogFragment dialog, String tag) {
        dialog.show(fragment.getChildFragmentManager(), tag);
    }
}
