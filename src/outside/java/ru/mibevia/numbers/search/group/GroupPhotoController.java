/*
 * Drives the group search screen by turning GroupSearchModel results and loading states into
 * changes on the progress, refresh, empty-state and results widgets. On resume it shows the
 * model's last result or starts a search. Each shown result is saved as the last search plate,
 * feeds the rating and NPS managers, picks a prompt and reports analytics. A non-empty result also
 * starts photo preloading in a new LifecycleSession that replaces the previous one. Model
 * listeners are added in the constructor and removed in onDestroy.
 */
package ru.mibevia.numbers.search.group;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.util.Pair;

import com.vendor.android.analytics.event.AnalyticsTracker;
import com.vendor.android.core.lifecycle.LifecycleSession;
import com.vendor.android.core.toast.Toaster;
import com.vendor.android.core.widget.progress.LoadingWidget;
import com.vendor.android.core.widget.progress.RetryClickListener;
import com.vendor.android.core.widget.refresh.RefreshListener;
import com.vendor.android.core.widget.refresh.RefreshWidget;
import com.vendor.android.list.paging.PageLoadListener;

import local.app.main.feedback.FeedbackManager;
import local.app.main.feedback.NpsManager;
import local.app.main.feedback.prompt.view.PromptListener;
import local.app.main.rating.RatingManager;
import local.app.main.search.LoadingStateListener;
import local.app.main.search.Paginator;
import local.app.main.search.SearchResultsView;
import local.app.main.search.empty.EmptyStateView;
import local.app.main.search.result.PromptType;
import local.app.main.search.result.loading.GroupSearchModel;
import local.app.main.search.result.loading.SearchResultListener;
import local.app.main.search.result.loading.SearchWidgetCallbacks;
import local.app.main.search.result.model.GroupSearchResult;
import local.app.main.search.result.preload.PhotoSearchLoader;
import local.app.main.storage.StateStorage;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

public class GroupPhotoController implements LoadingStateListener, SearchResultListener, SearchWidgetCallbacks,
        DefaultLifecycleObserver {

    public final Lifecycle lifecycleOwner;

    public final LoadingWidget progressView;
    public final RefreshWidget loadingView;
    public final EmptyStateView emptyStateView;
    public final SearchResultsView resultsView;

    public final GroupSearchModel viewModel;

    public final RatingManager ratingManager;
    public final NpsManager npsManager;
    public final StateStorage preferences;
    public final Toaster toaster;
    public final AnalyticsTracker analytics;
    public final PhotoSearchLoader photoSearchLoader;
    public final Paginator paginator;

    /**
     * Holds the session of the current photo preload and stays null until the first non-empty
     * result. After an empty result it still references the session that was just closed.
     */
    public LifecycleSession searchSession;

    public GroupPhotoController(
            SearchResultsView resultsView,
            LoadingWidget progressView,
            EmptyStateView emptyStateView,
            RefreshWidget loadingView,
            GroupSearchModel viewModel,
            RatingManager ratingManager,
            NpsManager npsManager,
            FeedbackManager feedbackManager,
            StateStorage preferences,
            Lifecycle lifecycleOwner,
            Toaster toaster,
            AnalyticsTracker analytics,
            PhotoSearchLoader photoSearchLoader,
            Paginator paginator
    ) {
        this.photoSearchLoader = photoSearchLoader;
        this.lifecycleOwner = lifecycleOwner;
        this.resultsView = resultsView;
        this.progressView = progressView;
        this.emptyStateView = emptyStateView;
        this.loadingView = loadingView;
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.npsManager = npsManager;
        this.ratingManager = ratingManager;
        this.toaster = toaster;
        this.analytics = analytics;
        this.paginator = paginator;

        // Both listeners are removed in onDestroy, so the model stops calling this controller once
        // the screen is gone.
        viewModel.addResultListener(this);
        viewModel.addStateListener(this);

        lifecycleOwner.a(this);

        // Both prompt answers tell the rating manager the prompt was handled. The primary action
        // also records the NPS answer, and the secondary one marks feedback as shown and answered.
        resultsView.setPromptListener(new PromptListener() {
            @Override
            public void onPrimaryAction() {
                npsManager.onPromptAnswered();
                ratingManager.onPromptHandled();
            }

            @Override
            public void onSecondaryAction() {
                feedbackManager.markShown();
                feedbackManager.markAnswered();
                ratingManager.onPromptHandled();
            }
        });
    }

    // A new search session is counted only when the searched plate changes.
    public final void saveLastSearch(PlateData plateData) {
        // plateData must not be null. When nothing is stored yet, equals(null) is false, so the
        // first search always counts as a new session.
        if (plateData.equals(preferences.getBundle().getParcelable("last_search_session_key"))) {
            return;
        }

        npsManager.onNewSearchSession();

        preferences.getBundle().putParcelable("last_search_session_key", plateData);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // A null first element means the model has no result yet, so a fresh search is started
        // instead of showing one.
        Pair<GroupSearchResult, PlateData> snaps = viewModel.getLastResult();
        GroupSearchResult searchResult = snaps.first;
        if (searchResult != null) {
            showResult(searchResult, snaps.second);
        } else {
            viewModel.search();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        loadingView.stopRefreshing();
        viewModel.removeResultListener(this);
        viewModel.removeStateListener(this);
    }

    @Override
    public void showResult(GroupSearchResult searchResult, PlateData plateData) {
        // Runs for empty and non-empty results alike, so progress and pull-to-refresh both end
        // before either branch below.
        progressView.showContent();

        loadingView.stopRefreshing();

        saveLastSearch(plateData);

        // Non-empty means car info or at least one group. For example, car info with zero groups
        // takes this branch, and setCarInfo is told the group list is empty.
        if (searchResult.carInfo != null || !searchResult.groups.isEmpty()) {
            ratingManager.onSearchCompleted(true, plateData);
            emptyStateView.hide();

            resultsView.showResults();
            resultsView.setCarInfo(searchResult.carInfo, searchResult.groups.isEmpty());
            resultsView.setGroups(searchResult.groups, plateData, selectPromptType());
            paginator.update(searchResult.pageInfo);

            analytics.trackEvent(
                    R.string.ga_search_usage,
                    R.string.ga_search_usage_result_non_empty,
                    R.string.ga_search_full
            );
        } else {
            ratingManager.onSearchCompleted(false, plateData);
            emptyStateView.show();

            // Clears what an earlier non-empty result left in the results view.
            resultsView.setCarInfo(null, true);
            resultsView.setGroups(searchResult.groups, plateData, PromptType.NONE);

            analytics.trackEvent(
                    R.string.ga_search_usage,
                    R.string.ga_search_usage_result_empty,
                    R.string.ga_search_full
            );

            analytics.trackAction(
                    R.string.ga_download_photos_from_empty_search_screen,
                    R.string.ga_download_photos_from_empty_search_screen_show
            );
        }

        // The previous session is closed on every result, including an empty one, so an older
        // preload's session ends even when no new load starts.
        if (searchSession != null) {
            searchSession.close();
        }

        // Uses the same non-empty test as above. A new session is created before load so the
        // loader is tied to this result's session, not the closed one.
        if (searchResult.carInfo != null || !searchResult.groups.isEmpty()) {
            searchSession = new LifecycleSession(lifecycleOwner);
            photoSearchLoader.load(searchResult.pageInfo, searchSession);
        }
    }

    @Override
    public RetryClickListener getSecondaryRetryListener() {
        return null;
    }

    @Override
    public RetryClickListener getRetryListener() {
        // Retry reruns search() and pull-to-refresh calls refresh(). Both report back through
        // showResult and the state methods below.
        return viewModel::search;
    }

    @Override
    public RefreshListener getRefreshListener() {
        return viewModel::refresh;
    }

    @Override
    public PageLoadListener getPageLoadListener() {
        return null;
    }

    @Override
    public void showRefreshError() {
        // A refresh failure leaves the current content in place and shows only a short toast,
        // unlike showError, which swaps content for the error state.
        loadingView.stopRefreshing();
        toaster.show(
                "Не удалось обновить",
                Toaster.Duration.SHORT
        );
    }

    @Override
    public void showLoading() {
        progressView.showProgress();
        // The empty state is hidden so it does not stay visible behind the progress indicator.
        emptyStateView.hide();
    }

    @Override
    public void showRefreshing() {
        loadingView.startRefreshing();
    }

    @Override
    public void showError() {
        loadingView.stopRefreshing();

        emptyStateView.hide();
        progressView.showError();
    }

    public final PromptType selectPromptType() {
        // The rate prompt takes precedence, and NPS is offered only when no rate prompt is due.
        if (ratingManager.shouldShowRatePrompt()) {
            return PromptType.RATE_APP;
        } else if (npsManager.shouldShowNps()) {
            return PromptType.NPS;
        } else {
            return PromptType.NONE;
        }
    }

    /**
     * This and the other overrides below only delegate to the interface defaults. Among the
     * lifecycle callbacks, only onResume and onDestroy carry behaviour.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
