package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavia.android.archy.state.StateRegistry;

import lib.app.core.search.group.fab.FabController;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.group.share.ShareCarplateController;

/**
 * Shares a plate link: the search screen's share button (share_fab) over its list, run by a
 * ShareCarplateController for the shown plate's search URL.
 */
public final class ShareHelper implements FabController {
    public final ScreenTracker tracker;
    public final int kind;
    public final SearchConfig config;
    public FloatingActionButton fab;
    public ShareCarplateController controller;

    public ShareHelper(ScreenTracker tracker, int kind, SearchConfig config) {
        this.tracker = tracker;
        this.kind = kind;
        this.config = config;
    }

    /**
     * A new plate's controller takes the last one's place; with no URL (no complete plate, or its
     * groups not yet come) the button only hides.
     */
    public void share(View root, String searchUrl) {
        Fragment fragment = tracker.fragment;
        RecyclerView list = root.findViewById(R.id.list);
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        fab = root.findViewById(R.id.share_fab);
        if (controller != null) {
            lifecycle.removeObserver(controller);
            list.removeOnScrollListener(controller.scrollListener);
        }
        hide(false);
        controller = searchUrl == null ? null : new ShareCarplateController(fragment.requireActivity(), this, list, searchUrl,
                lifecycle, new StateRegistry(fragment.getSavedStateRegistry()), new Analytics(), AppComponentHolder.get().getErrorReporter());
    }

    @Override
    public void setOnClickListener(Runnable listener) {
        fab.setOnClickListener(view -> listener.run());
    }

    @Override
    public void show(boolean animate) {
        if (animate) {
            fab.show();
        } else {
            fab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide(boolean animate) {
        if (animate) {
            fab.hide();
        } else {
            fab.setVisibility(View.GONE);
        }
    }
}
