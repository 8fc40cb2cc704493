package unnamed;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a fragment's dialogs on its child fragment manager, or an activity's on its fragment
 * manager.
 */
public final class DialogManager {
    public final Fragment fragment;
    public final Activity activity;

    public DialogManager(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public DialogManager(Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    public void show(DialogFragment dialog, String tag) {
        dialog.show(fragment != null ? fragment.getChildFragmentManager() : ((FragmentActivity) activity).getSupportFragmentManager(), tag);
    }
}
