package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlavia.android.archy.ArchyFragment;

/**
 * The profile screen's view scope (ProfileFragment): the fragment and the container its view goes
 * into, and the root view inflated from them once. The profile's controllers are built by
 * FragmentComponentProvider, which stays outside, so this scope has no controller yet.
 */
public final class FragmentComponents implements ViewComponentHolder {
    public volatile View rootView;
    public final ArchyFragment fragment;
    public final ViewGroup container;

    public FragmentComponents(ArchyFragment fragment, ViewGroup container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final View getView() {
        // Delegates so that repeated calls return the one inflated root view.
        return getInflatedView();
    }

    @Override
    public final ABController getController() {
        return null;
    }

    // Inflates the layout once into the container without attaching it.
    public final View getInflatedView() {
        if (this.rootView == null) {
            synchronized (this) {
                if (this.rootView == null) {
                    LayoutInflater inflater = this.fragment.getLayoutInflater();
                    // The container only supplies layout parameters here, and false keeps the view
                    // out of it.
                    this.rootView = inflater.inflate(2131493051, this.container, false);
                }
            }
        }
        return this.rootView;
    }
}
