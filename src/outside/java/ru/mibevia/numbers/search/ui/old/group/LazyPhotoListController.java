/*
 * Shows paged photo search results in a grid and reports analytics for each result. The
 * constructor makes a PhotoLoadRequest, which holds this controller, the listener of the photo
 * fetcher, and the fetcher starts on every resume. handleSearchResult labels found and not-found
 * events by plate and by search source, then passes the items and page info to the grid and
 * updates the results store. Primary, reload, paging and item-marking actions are all delegated to
 * the fetcher.
 */
package ru.mibevia.numbers.search.ui.old.group;

import search.PhotoLoadRequest;

import java.util.List;

import events.ActionQueue;
import events.UiAction;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.RvPhotoAndGroupGridWidget;
import ru.mibevia.numbers.search.ui.old.SearchViewCallbacks;
import ru.mibevia.numbers.search.ui.old.ResourceIds;

import store.ResultsStore;

import searchsource.SourceType;

import photogrid.PhotoGridView;
import photogrid.PhotoSource;

import fetch.PhotoFetcher;

import actions.ActionProvider;
import actions.GroupScreenHandler;

import listcontrols.ItemMarker;
import listcontrols.LoadingIndicator;

import paging.PagingAction;

import toast.Toaster;

import photoresult.PhotoSearchResult;

import plates.PlateCarItem;
import plates.PlateFormatter;

import analytics.AnalyticsEvent;

public class LazyPhotoListController implements SearchViewCallbacks, androidx.lifecycle.DefaultLifecycleObserver {

    public final PhotoFetcher photoFetcher;
    public final ResultsStore resultsStore;
    public final PhotoGridView gridView;
    public final ActionQueue<UiAction> actionQueue;
    /**
     * Source of the search that opened the list. The first handleSearchResult reads it and then
     * clears it, so source events are sent at most once per value.
     */
    public SourceType sourceType;

    public LazyPhotoListController(PhotoSource photoSource, ResultsStore resultsStore,
            PhotoGridView gridView, GroupScreenHandler screenController, LoadingIndicator loadingIndicator,
            PhotoFetcher photoFetcher, androidx.lifecycle.Lifecycle lifecycle, Toaster toaster, SourceType sourceType,
            ActionQueue<UiAction> actionQueue) {
        this.resultsStore = resultsStore;
        this.gridView = gridView;
        this.photoFetcher = photoFetcher;
        this.sourceType = sourceType;
        this.actionQueue = actionQueue;
        // The request receives this controller along with the screen handler, indicator, toaster
        // and photo source, and is installed as the fetcher's listener.
        photoFetcher.setListener(new PhotoLoadRequest(screenController, loadingIndicator, toaster, photoSource, this));
        lifecycle.addObserver(this);
    }


    /**
     * Example: a CAMERA source, a non-empty plate, isFirstSearchSession false and three items send
     * a found event labelled with the plate and a source-found event labelled LABEL_CAMERA. The
     * three items then go to the grid.
     */
    public void handleSearchResult(PhotoSearchResult photoSearchResult, boolean isFirstSearchSession) {
        final List<PlateCarItem> result = photoSearchResult.items;

        // -1 means no source is known and no source event is sent. Any non-null source other than
        // CAMERA is labelled as the main screen.
        int sourceResourceId = -1;

        if (sourceType != null) {
            sourceResourceId = ResourceIds.LABEL_MAIN_SCREEN;
            if (sourceType == SourceType.CAMERA) {
                sourceResourceId = ResourceIds.LABEL_CAMERA;
            }
        }

        PlateData lastPlate = photoSearchResult.plate;

        // On an empty result, gridView must be an RvPhotoAndGroupGridWidget, or the cast below
        // throws ClassCastException. The empty list is still passed to showPhotos afterwards.
        if (result.size() == 0) {

            // The plate event is skipped for the first search session and for an empty plate, but
            // the empty-result event below is always sent.
            if (!isFirstSearchSession && !lastPlate.isEmpty()) {
                actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                        .setCategory(ResourceIds.CATEGORY_SEARCH)
                        .setAction(ResourceIds.ACTION_NOT_FOUND)
                        .setLabel(PlateFormatter.labelFor(lastPlate))
                        .build());
            }

            if (sourceResourceId != -1) {
                actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                        .setCategory(ResourceIds.CATEGORY_SEARCH_SOURCE)
                        .setAction(ResourceIds.ACTION_SOURCE_NOT_FOUND)
                        .setLabel(sourceResourceId)
                        .build());
            }

            actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                    .setCategory(ResourceIds.CATEGORY_EMPTY_RESULT)
                    .setAction(ResourceIds.ACTION_EMPTY_RESULT)
                    .build());

            ((RvPhotoAndGroupGridWidget)gridView).showErrorState();
        } else {

            if (!isFirstSearchSession && !lastPlate.isEmpty()) {

                actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                        .setCategory(ResourceIds.CATEGORY_SEARCH)
                        .setAction(ResourceIds.ACTION_FOUND)
                        .setLabel(PlateFormatter.labelFor(lastPlate))
                        .build());
                }

            if (sourceResourceId != -1) {
                actionQueue.send(new AnalyticsEvent.AnalyticsEventBuilder()
                        .setCategory(ResourceIds.CATEGORY_SEARCH_SOURCE)
                        .setAction(ResourceIds.ACTION_SOURCE_FOUND)
                        .setLabel(sourceResourceId)
                        .build());
            }
        }

        // Cleared after every result, so the next result sends no source events unless sourceType
        // is set again.
        sourceType = null;

        // Runs for both branches, so the grid and the results store are updated even when nothing
        // was found.
        gridView.showPhotos(result, photoSearchResult.pageInfo);
        resultsStore.update();
    }

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {
        // Starts the fetcher on every resume; nothing stops it on pause.
        photoFetcher.start();
    }

    @Override
    public ActionProvider getPrimaryActionProvider() {
        // The primary action and the paging action both load the next page.
        return photoFetcher::loadMore;
    }

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public ActionProvider getReloadActionProvider() {
        return photoFetcher::reload;
    }

    @Override
    public void onStop(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public ItemMarker getItemMarker() {
        return photoFetcher::markItem;
    }

    @Override
    public PagingAction getPagingAction() {
        return photoFetcher::loadMore;
    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStart(owner);
    }
}
