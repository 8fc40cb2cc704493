package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import drom.inject.android.ArchyInjectDialogFragment;

/**
 * The level dialog's scope (GameInfoDialog): its dialog and its view. The other roles of this class
 * are in src/outside/java/unnamed/AppComponent.java.
 * Volatile fields are built lazily with double-checked locking on this.
 */
public final class AppComponent implements ViewProvider {

    public volatile Object rootView;
    public volatile Object cachedValue;
    public final Object fragment;
    public final Object entries;

    public AppComponent(ArchyInjectDialogFragment fragment, PlateStorageHolder entries) {
        this.fragment = fragment;
        this.entries = entries;
    }

    /**
     * The levels controller is AppController's levels role, which is not in the build yet.
     */
    @Override
    public AppStartup getHost() {
        return null;
    }

    /**
     * Inflated once with no parent, with the fragment's layout inflater.
     */
    @Override
    public View getView() {
        if (this.rootView == null) {
            synchronized (this) {
                if (this.rootView == null) {
                    final ArchyInjectDialogFragment owner = (ArchyInjectDialogFragment) this.fragment;
                    final LayoutInflater layoutInflater = owner.getLayoutInflater();
                    this.rootView = layoutInflater.inflate(2131492964, null, false);
                }
            }
        }
        return (View) this.rootView;
    }

    @Override
    public LifecycleDialog getSink() {
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    final ArchyInjectDialogFragment fragment = (ArchyInjectDialogFragment) this.fragment;
                    this.cachedValue = new LifecycleDialog(fragment.requireContext(), fragment.getTheme());
                }
            }
        }
        return (LifecycleDialog) this.cachedValue;
    }
}
