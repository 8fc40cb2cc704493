/*
 * Controls a floating share button over a RecyclerView that shares the search link. Its visibility
 * is kept in a persisted preference and recomputed from list positions on every scroll while the
 * screen is resumed. The scroll listener is added in onResume and removed in onPause. The button
 * hides whenever searchUrl is null. Showing the button from a hidden state and clicking it both
 * send analytics events, and a click opens a text share chooser.
 */
package ru.mibevia.numbers.search.ui.old.group.share;

import sharing.ShareIntentBuilder;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import errors.ErrorReporter;

import analytics.AnalyticsEvent;

import events.ActionQueue;
import events.UiAction;

import prefs.BooleanPreference;
import prefs.StateRegistry;

import ru.mibevia.numbers.search.ui.old.ResourceIds;

/**
 * Controller for showing UI elements responsible for sharing carplate.
 */
public class ShareCarplateController implements DefaultLifecycleObserver {

    public final ShareFab shareFab;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final String searchUrl;
    /**
     * Persisted through the state registry and true by default; it records whether the button was
     * last shown or hidden.
     */
    public final BooleanPreference fabVisible = new BooleanPreference("isShareFabVisible", true);
    public final ActionQueue<UiAction> actionQueue;

    /**
     * Every scroll recomputes the button state from the current positions.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateShareFab();
        }
    };

    public ShareCarplateController(Context context, ShareFab shareFab, RecyclerView recyclerView,
            String searchUrl, Lifecycle lifecycle, StateRegistry stateRegistry,
            ActionQueue<UiAction> actionQueue, ErrorReporter errorReporter) {
        this.shareFab = shareFab;
        this.recyclerView = recyclerView;
        // The recycler must already have a LinearLayoutManager; any other type throws
        // ClassCastException here.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.searchUrl = searchUrl;
        this.actionQueue = actionQueue;

        // The click handler captures the searchUrl passed to this constructor.
        shareFab.setOnShareClickListener(() -> shareSearchLink(actionQueue, searchUrl, errorReporter, context));
        stateRegistry.register(fabVisible);
        lifecycle.addObserver(this);
    }

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {
        recyclerView.addOnScrollListener(scrollListener);
        // Restores the saved visibility with the false flag, sends the shown events on every
        // resume where it is visible, and then recomputes the state from the current positions.
        if ((Boolean) fabVisible.getOrDefault(Boolean.TRUE)) {
            shareFab.show(false);
            actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                    .setCategory(ResourceIds.CATEGORY_SHARE)
                    .setAction(ResourceIds.ACTION_SHARE_SHOWN)
                    .build());
            actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                    .setCategory(ResourceIds.CATEGORY_SHARE_FAB)
                    .setAction(ResourceIds.ACTION_SHARE_FAB_SHOWN)
                    .build());
        } else {
            shareFab.hide(false);
        }
        updateShareFab();
    }

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {
        // Removing the listener means scrolls while paused no longer change the button.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onStop(androidx.lifecycle.LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        // Hides the button without changing the stored preference.
        shareFab.hide(false);
    }

    @Override
    public void onStart(androidx.lifecycle.LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    /**
     * Always stores false, so a later resume restores the button as hidden.
     */
    public final void hideShareFab() {
        fabVisible.set(false);
        shareFab.hide(true);
    }

    public final void showShareFab() {
        // Shown events go out only on a change from hidden to shown, not on every scroll that
        // keeps it visible.
        if (!(Boolean) fabVisible.get()) {
            actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                    .setCategory(ResourceIds.CATEGORY_SHARE)
                    .setAction(ResourceIds.ACTION_SHARE_SHOWN)
                    .build());
            actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                    .setCategory(ResourceIds.CATEGORY_SHARE_FAB)
                    .setAction(ResourceIds.ACTION_SHARE_FAB_SHOWN)
                    .build());
        }
        fabVisible.set(true);
        shareFab.show(true);
    }

    public final void updateShareFab() {
        // Without a link there is nothing to share, so the button is hidden no matter where the
        // list is.
        if (searchUrl == null) {
            hideShareFab();
            return;
        }

        int firstVisibleItemPosition = layoutManager.V1();

        // NO_POSITION leaves the current state unchanged.
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // A value of 0 shows the button.
        if (firstVisibleItemPosition == 0) {
            showShareFab();
            return;
        }

        // Example: with Y() at 10, this is 9. The button shows when a2() returns 9 and hides when
        // it returns 5.
        int lastPossibleVisibleItem = layoutManager.Y() - 1;
        int lastVisibleItem = layoutManager.a2();

        if (lastVisibleItem == lastPossibleVisibleItem) {
            showShareFab();
            return;
        }

        hideShareFab();
    }

    /**
     * Static and given every dependency as an argument, so it uses nothing from the instance. The
     * two click events are sent before the null check, even when no link exists.
     */
    public static void shareSearchLink(ActionQueue<UiAction> actionQueue, String searchUrl, ErrorReporter errorReporter, Context context) {
        actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                .setCategory(ResourceIds.CATEGORY_SHARE)
                .setAction(ResourceIds.ACTION_SHARE_CLICKED)
                .build());
        actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                .setCategory(ResourceIds.CATEGORY_SHARE_FAB)
                .setAction(ResourceIds.ACTION_SHARE_FAB_CLICKED)
                .build());

        if (searchUrl == null) {
            // A null link is reported to the error reporter as an exception, and no chooser opens.
            errorReporter.report(new Exception("SearchUrl for sharing is null (поиск по госномеру)"));
        } else {
            // The link is shared as plain text through a chooser with a fixed title.
            new ShareIntentBuilder(context)
                    .setType("text/plain")
                    .setChooserTitle("Поделиться ссылкой на поиск")
                    .setText(searchUrl)
                    .startChooser();
        }
    }
}
