/*
 * Sets up the upload screen's RecyclerView with a SearchAdapter built from the search state and a
 * grid manager whose every item spans the whole width, so the grid acts as a single column
 * whatever the span count. Callers toggle the loading view around the photo set search and pass
 * the groups they find to the adapter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The upload screen's list: the uploaded photo with its plates, then the photo sets of its plate,
 * with the loading view while the photo sets are searched. Rows span the whole grid.
 */
public final class PhotoListController {
    public final SearchState state;
    public final RecyclerView recyclerView;
    public final ViewHolderBinder viewHolderBinder;
    public final ItemBinder itemBinder;
    public final View loadingView;
    public final Container stateContainer;
    public final SearchFeatureHub feedHub;
    public final Dispatcher uiDispatcher;
    public final SourceAdapter plateSource;
    public final AnalyticsDispatcher analytics;
    public final ValueSupplier listValue;
    public final SearchCallbacks callbacks = new SearchCallbacks();
    public final SearchAdapter searchAdapter;
    public final GridLayoutManager layoutManager;
    public ClickDispatcher plateClickHandler;

    public PhotoListController(SearchState state, RecyclerView recyclerView, ViewHolderBinder viewHolderBinder, ItemBinder itemBinder,
                               View loadingView, Container stateContainer, Container viewStateContainer, SearchFeatureHub feedHub,
                               Dispatcher uiDispatcher, SourceAdapter plateSource, AnalyticsDispatcher analytics, ValueSupplier listValue) {
        this.state = state;
        this.recyclerView = recyclerView;
        this.viewHolderBinder = viewHolderBinder;
        this.itemBinder = itemBinder;
        this.loadingView = loadingView;
        this.stateContainer = stateContainer;
        this.feedHub = feedHub;
        this.uiDispatcher = uiDispatcher;
        this.plateSource = plateSource;
        this.analytics = analytics;
        this.listValue = listValue;
        this.searchAdapter = new SearchAdapter(state);
        // Starts with one span; setSpanCount may raise it later.
        this.layoutManager = new GridLayoutManager(recyclerView.getContext(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reading the current count on each call keeps rows full width after setSpanCount:
                // with 3 spans every item takes all 3, so one item sits per row.
                return layoutManager.getSpanCount();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchAdapter);
    }

    /**
     * Changing the count does not change how many items share a row, since the lookup always
     * returns the full count.
     */
    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The photo sets follow the uploaded photo's row; sets shown before are replaced.
     */
    public void showGroups(List groups) {
        searchAdapter.setGroups(groups);
    }
}
