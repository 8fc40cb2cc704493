package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * The main screen's role: keeps the saved state of section fragments that were removed, by section
 * tag, so a section made again starts from it.
 */
public final class StateHolder {
    public final Map<String, Fragment.SavedState> states;

    public StateHolder(Map<String, Fragment.SavedState> states) {
        this.states = states;
    }

    public void restore(String tag, Fragment fragment) {
        Fragment.SavedState state = states.remove(tag);
        if (state != null && !fragment.isAdded()) {
            fragment.setInitialSavedState(state);
        }
    }
}
