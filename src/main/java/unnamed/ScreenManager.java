package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A screen's fragment manager as the main screen uses it: the sections' fragments are added,
 * shown and hidden in the section container, and nothing is changed once state is saved.
 */
public final class ScreenManager {
    public final FragmentManager fragmentManager;

    public ScreenManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public boolean isStateSaved() {
        return fragmentManager.isStateSaved();
    }

    public Fragment find(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }
}
