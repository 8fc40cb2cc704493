package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Tracks the screen a fragment shows: the screen name of its analytics events.
 */
public final class ScreenTracker {
    public final Fragment fragment;

    public ScreenTracker(Fragment fragment) {
        this.fragment = fragment;
    }
}
