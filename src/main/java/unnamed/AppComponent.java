package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import drom.inject.android.ArchyInjectDialogFragment;

import navigation.ProfileRouter;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.gameinfo.ui.levels.progress.LevelProgressView;

/**
 * The level dialog's scope (GameInfoDialog): its dialog and its view. The other roles of this class
 * are in src/outside/java/unnamed/AppComponent.java.
 * Volatile fields are built lazily with double-checked locking on this.
 */
public final class AppComponent implements ViewProvider {

    public volatile Object rootView;
    public volatile Object cachedValue;
    public volatile AppStartup rootComponent;
    public final Object fragment;
    public final Object entries;
    public final Object carLook;

    public AppComponent(ArchyInjectDialogFragment fragment, PlateStorageHolder entries, ReportRepository carLook) {
        this.fragment = fragment;
        this.entries = entries;
        this.carLook = carLook;
    }

    /**
     * The levels controller (AppController's levels role): the level rows over the photos count,
     * the first with the user's car as the profile draws it, the rewards opening their pickers.
     */
    @Override
    public AppStartup getHost() {
        if (this.rootComponent == null) {
            synchronized (this) {
                if (this.rootComponent == null) {
                    final ArchyInjectDialogFragment owner = (ArchyInjectDialogFragment) this.fragment;
                    final Context context = owner.requireContext();
                    final View root = getView();
                    final MultiRoleHolder layout = new MultiRoleHolder(context,
                            (ConstraintLayout) root.findViewById(R.id.levels_container),
                            (LevelProgressView) root.findViewById(R.id.level_progress));
                    final PlateStorageHolder levels = (PlateStorageHolder) this.entries;
                    final ReportRepository carLook = (ReportRepository) this.carLook;
                    this.rootComponent = new AppController(context, carLook, levels,
                            new StateHolder3(carLook, new NotificationContext(context, 2)), (ValueHolder) levels.first,
                            layout, getSink(), new ProfileRouter(owner.getParentFragmentManager()));
                }
            }
        }
        return this.rootComponent;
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
