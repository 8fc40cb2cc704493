package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the archy fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * Lets the fragment take part in the options menu.
     */
    public final void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }
}
