package unnamed;

import android.content.Intent;
import androidx.fragment.app.Fragment;

/**
 * Opens activities from a fragment.
 */
public final class FragmentRouter {
    public final Fragment fragment;

    public FragmentRouter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void open(Intent intent) {
        fragment.startActivity(intent);
    }
}
