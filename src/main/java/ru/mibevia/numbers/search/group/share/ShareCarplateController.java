/*
 * Keeps a share button for the plate search page in line with the list's scroll position and the
 * screen lifecycle, and shares searchUrl as plain text through a chooser when it is tapped. The
 * constructor wires the click handler, registers the visibility flag for state saving and
 * subscribes to the lifecycle; onResume attaches the scroll listener and onPause removes it. Each
 * scroll and each resume runs updateFabVisibility, which goes through showFab or hideFab to keep
 * the saved flag and the button together.
 */
package ru.mibevia.numbers.search.group.share;

import androidx.core.app.ShareCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.kit.android.app.state.SavedBoolean;
import com.norlavia.android.archy.state.StateRegistry;

import lib.app.core.search.group.fab.FabController;

import ru.mibevia.numbers.R;

import unnamed.Analytics;
import unnamed.ErrorReporter;

/** Класс для расшаривания текущей страницы поиска по госномеру. */
public class ShareCarplateController implements DefaultLifecycleObserver {

    /**
     * Saved under "isShareFabVisible" and true by default; showFab compares against it, so show
     * events fire only when the button changes from hidden to shown.
     */
    public final SavedBoolean<Boolean> shareFabVisible = new SavedBoolean<>("isShareFabVisible", Boolean.TRUE);

    public final FabController fab;

    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;

    public final String searchUrl;

    public final Analytics analytics;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateFabVisibility();
        }
    };

    public ShareCarplateController(
        Activity activity,
        FabController fab,
        RecyclerView recyclerView,
        String searchUrl,
        Lifecycle lifecycle,
        StateRegistry stateRegistry,
        Analytics analytics,
        ErrorReporter errorLogger
    ) {
        this.fab = fab;
        this.recyclerView = recyclerView;
        // The list must already have a LinearLayoutManager at this point; any other layout manager
        // makes this cast fail.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.searchUrl = searchUrl;
        this.analytics = analytics;

        // Both events are logged before the null check, so a tap without a searchUrl is still
        // counted and is then only reported as an error.
        fab.setOnClickListener(() -> {
            analytics.sendEvent(R.string.ga_carplate_share, R.string.ga_carplate_share_use);
            analytics.sendEvent(R.string.ga_search_screen, R.string.ga_gosnomer_fab_clicked);

            if (searchUrl == null) {
                errorLogger.onError(new Exception("SearchUrl for sharing is null (поиск по госномеру)"));
                return;
            }

            ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(activity);
            shareBuilder.setType("text/plain");
            shareBuilder.setChooserTitle("Поделиться ссылкой на поиск");
            shareBuilder.setText(searchUrl);
            shareBuilder.startChooser();
        });

        // Сохраняем состояние видимости кнопки.
        stateRegistry.register(shareFabVisible);

        // This is the last step because addObserver may deliver onResume at once when the
        // lifecycle is already resumed, and that callback needs every field set.
        lifecycle.addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        recyclerView.addOnScrollListener(scrollListener);
        // The saved flag is applied without animation, and updateFabVisibility then corrects it
        // from the scroll position; since the flag is already true on this branch, a showFab from
        // that call won't resend these events.
        if (shareFabVisible.getOrDefault(true)) {
            this.fab.show(false);

            analytics.sendEvent(R.string.ga_carplate_share, R.string.ga_carplate_share_show);
            analytics.sendEvent(R.string.ga_search_screen, R.string.ga_gosnomer_fab_shown);
        } else {
            this.fab.hide(false);
        }
        updateFabVisibility();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Leaves shareFabVisible untouched, so the saved state keeps the last scroll-driven value.
        this.fab.hide(false);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * A null URL always hides the button. If no item is visible (-1), the state is left as it is.
     * Otherwise the button is shown when the first visible item is 0 or the last visible one is the
     * list's last, and hidden in every other case. For example, with 20 items the button shows when
     * item 19 is visible.
     */
    public final void updateFabVisibility() {

        if (searchUrl == null) {
            hideFab();
            return;
        }

        int first = layoutManager.findFirstVisibleItemPosition();

        // -1: нет видимых элементов
        if (first == -1) {
            return;
        }

        // Кнопка видна, когда показан первый или последний элемент списка
        if (first == 0) {
            showFab();
            return;
        }

        // With 20 items, a first visible item of 3 and a last visible item of 10, neither case
        // matches and the button hides. An empty list returns earlier because first is -1.
        int last = layoutManager.getItemCount() - 1;

        if (layoutManager.findLastVisibleItemPosition() == last) {
            showFab();
            return;
        }

        hideFab();
    }

    public final void showFab() {
        if (!shareFabVisible.get()) {
            analytics.sendEvent(R.string.ga_carplate_share, R.string.ga_carplate_share_show);
            analytics.sendEvent(R.string.ga_search_screen, R.string.ga_gosnomer_fab_shown);
        }

        shareFabVisible.set(true);
        fab.show(true);
    }


    public final void hideFab() {
        shareFabVisible.set(false);
        fab.hide(true);
    }

}
