/*
 * A RecyclerView grid widget that shows plate cards, search results, car info and placeholder rows
 * through one ItemAdapter. The constructor builds the adapter, the grid layout manager and the
 * controllers, and most public methods pass straight to them. Cell types are told apart by the
 * holder or registry object given to the adapter, which is how removePhotoItem, removePairItem and
 * removePlaceholder find their rows again. The span count starts at 0 and is set only by
 * applyPageState, so applyPageState must run before addPlates or showPlates with a non-null list.
 * A photo search observer from showCarInfo is detached and reattached as the lifecycle pauses and
 * resumes.
 */
package ru.mibevia.numbers.search.ui.old;

import actions.ActionQueue;
import actions.UiAction;

import analytics.Analytics;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.SearchListener;

import carinfo.CarInfoRepository;

import cells.PairItem;
import cells.PhotoItem;

import com.norlavia.android.archy.interact.BgInteractor;

import datasource.DataSource;

import error.ErrorStateItem;

import errortext.ErrorTextProvider;

import favorite.FavoriteRepository;

import filler.BottomPlaceholderItem;
import filler.BottomPlaceholderTailItem;
import filler.PlaceholderItem;
import filler.PlaceholderTailItem;

import filter.CarFilter;
import filter.CarInfoListener;
import filter.FavoriteFilter;
import filter.SearchFilter;

import footer.FooterItem;

import format.StringFormatter;

import gm.s_2;

import grabber.GrabberRepository;
import grabber.PriceRepository;

import group.GroupHolder;
import group.GroupSpanLookup;
import group.SeenPairStore;
import group.SelectionState;

import history.HistoryRepository;

import items.ItemAdapter;
import items.ItemRegistry;
import items.ItemType;

import java.util.Date;
import java.util.List;

import listeners.PairListenerRegistry;
import listeners.PhotoListenerRegistry;

import loader.CarInfoLoader;
import loader.CarInfoState;

import loading.LoadingItem;

import loadingitem.ProgressItem;
import loadingitem.ProgressItemBinder;

import mapper.SearchResultMapper;

import nps.NPSRouter;

import page.GridView;
import page.PageState;

import pairs.PairGridView;
import pairs.SearchResultModel;

import photogrid.PhotoGridView;
import photogrid.PhotoSource;
import photogrid.SelectionListener;

import photos.PhotoRepository;

import photosearch.PhotoSearchState;

import placeholder.PlaceholderItemData;
import placeholder.PlaceholderRepository;

import plate.PlateCarItem;

import plateformat.PlateFormatter;

import platesearch.PlateSearchPresenter;
import platesearch.PlateSearchUseCase;
import platesearch.PlateSearchView;
import platesearch.SearchRouter;

import presenter.CarInfoPresenter;
import presenter.NpsPresenter;

import progress.ProgressRegistry;
import progress.SortOption;

import promo.PromoType;

import recycler.RecyclerAdapter;

import results.SearchResultsView;

import retry.ActionProvider;

import retryitem.RetryItem;
import retryitem.RetryItemBinder;

import rm.a_2;
import rm.l_2;
import rm.p_2;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.carinfo.car.CarInfoController;

import scroll.GridScrollObserver;

import search.SearchController;

import selection.PairView;
import selection.SelectionView;

import settings.SettingsRepository;

import state.StateRegistry;

import status.StatusListener;

import toast.Toaster;

/**
 * Implements several view interfaces so presenters can each talk to the same grid through their
 * own narrow contract.
 */
public class RvPhotoAndGroupGridWidget
        implements
        PhotoGridView,
        PairGridView,
        GridView,
        PhotoSource,
        SearchResultsView,
        SelectionView,
        PairView {
    /**
     * These three objects are shared with the adapter as binders and type keys. applyPageState
     * pushes the layout mode into selectionState and seenPairStore.
     */
    public final GroupHolder groupHolder = new GroupHolder();
    public final SelectionState selectionState = new SelectionState();
    public final SeenPairStore seenPairStore = new SeenPairStore();

    public final RecyclerView recyclerView;
    public final ItemAdapter adapter;
    public final GridLayoutManager layoutManager;
    public final FooterItem footerItem;
    public final SearchController searchController;
    public final CarInfoLoader carInfoLoader;
    public final CarInfoController carInfoController;
    public final PlateSearchPresenter plateSearchPresenter;
    public final PlaceholderRepository placeholderRepository;
    /**
     * Each registry is passed to insertItem and later given to indexOfType as the key that finds
     * the inserted row, so one instance per widget must be kept.
     */
    public final PhotoListenerRegistry photoListeners = new PhotoListenerRegistry();
    public final PairListenerRegistry pairListeners = new PairListenerRegistry();
    public final LoadingItem loadingItem = new LoadingItem();
    public final PlaceholderItem placeholderItem = new PlaceholderItem();
    public final PlaceholderTailItem placeholderTailItem = new PlaceholderTailItem();
    public final BottomPlaceholderItem bottomPlaceholderItem = new BottomPlaceholderItem();
    public final BottomPlaceholderTailItem bottomPlaceholderTailItem = new BottomPlaceholderTailItem();
    // Forwards clicks on the retry item to the current action provider
    public final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no provider set, a retry click does nothing, so setActionProvider must be
            // called before a retry footer can act.
            if (actionProvider != null) {
                actionProvider.perform();
            }
        }
    };
    public final LifecycleOwner lifecycleOwner;
    public final PhotoRepository photoRepository;
    public final ErrorStateItem errorStateItem;
    public final ItemRegistry itemRegistry;

    /**
     * Stays 0 until applyPageState, and searchController reads it lazily through getSpanCount, so
     * every change is seen without rebuilding the controller.
     */
    public int spanCount;
    public ActionProvider actionProvider;
    public ScrollCallback scrollCallback;
    /**
     * Set only by showCarInfo. The lifecycle observer and the next showCarInfo both depend on
     * these two fields to reach the current subscription.
     */
    public LiveData<PhotoSearchState> photoSearchState;
    public Observer<PhotoSearchState> photoSearchObserver;

    public RvPhotoAndGroupGridWidget(
            final RecyclerView recyclerView,
            final Analytics analytics,
            final HistoryRepository selectCarIdRepository,
            final GrabberRepository grabber,
            final PriceRepository priceRepository,
            final FavoriteRepository favoriteRepository,
            final ProgressRegistry progressRegistry,
            final StateRegistry stateRegistry,
            final ActionQueue<UiAction> actionQueue,
            final Toaster toaster,
            final a_2<Boolean> carInfoGrabbingEnabled,
            final a_2<Boolean> autostartGrabber,
            final a_2<Boolean> autoGrabbingForEmptySearchEnabled,
            final FavoriteFilter favoriteFilter,
            final CarInfoRepository carInfoRepository,
            final BgInteractor bgInteractor,
            final SearchRouter router,
            final a_2<Boolean> avgPriceEnabled,
            final CarInfoPresenter carInfoPresenter,
            final NPSRouter npsRouter,
            final NpsPresenter npsPresenter,
            final PlateSearchUseCase plateSearchUseCase,
            PhotoRepository photoRepository,
            SettingsRepository settingsRepository, Lifecycle lifecycle, a_2<Boolean> searchEnabled, a_2<Boolean> loadingEnabled,
            LifecycleOwner lifecycleOwner) {
        this.recyclerView = recyclerView;
        this.photoRepository = photoRepository;
        this.lifecycleOwner = lifecycleOwner;
        // The placeholder text comes from resources once, at construction, so a later
        // configuration change does not update it here.
        placeholderRepository = new PlaceholderRepository(recyclerView.getResources().getString(R.string.placeholderText));
        errorStateItem = new ErrorStateItem(loadingEnabled, new ErrorTextProvider(recyclerView.getContext().getResources(), new StringFormatter()));
        footerItem = new FooterItem();
        itemRegistry = new ItemRegistry(recyclerView);
        adapter = new ItemAdapter(itemRegistry, new ProgressItem(), new ProgressItemBinder(), new RetryItem(retryClickListener), new RetryItemBinder());
        // Starts with one column and a lookup built for one column; applyPageState later replaces
        // both with the page's span count.
        layoutManager = new GridLayoutManager(recyclerView.getContext(), 1);
        layoutManager.d3(new GroupSpanLookup(adapter, 1));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new RecyclerAdapter(adapter));
        new GridScrollObserver(recyclerView, adapter, 6);
        // The span count is passed as a method reference rather than a value because it is still 0
        // here.
        searchController = new SearchController(adapter,
                this::getSpanCount,
                grabber,
                priceRepository,
                favoriteRepository,
                progressRegistry,
                analytics,
                selectCarIdRepository, actionQueue, searchEnabled);
        carInfoLoader = new CarInfoLoader(adapter, actionQueue);
        plateSearchPresenter = new PlateSearchPresenter(
                new PlateSearchView(adapter, new PlateFormatter(), carInfoLoader.getCarInfoData(), actionQueue, recyclerView.getResources()),
                bgInteractor, router, actionQueue,
                new NpsActionHandler(npsRouter, carInfoPresenter, npsPresenter, actionQueue),
                plateSearchUseCase,
                new SearchResultMapper(),
                stateRegistry);
        // When paused, the current observer is passed to l; when resumed, it is observed again
        // with lifecycleOwner. Both steps skip when showCarInfo has not yet run and either field
        // is null.
        lifecycle.a(new DefaultLifecycleObserver() {
            @Override
            public void onPause(LifecycleOwner owner) {
                if (photoSearchState != null && photoSearchObserver != null) {
                    photoSearchState.l(photoSearchObserver);
                }
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                if (photoSearchState != null && photoSearchObserver != null) {
                    photoSearchState.observe(lifecycleOwner, photoSearchObserver);
                }
            }
        });
        carInfoController = new CarInfoController(carInfoLoader, stateRegistry, actionQueue,
                toaster, carInfoGrabbingEnabled, autostartGrabber,
                autoGrabbingForEmptySearchEnabled, favoriteFilter,
                carInfoRepository, plateSearchPresenter, avgPriceEnabled, photoRepository, settingsRepository, lifecycle, lifecycleOwner);
    }

    /**
     * Backs the supplier given to searchController, returning the latest span count from
     * applyPageState.
     */
    private int getSpanCount() {
        return spanCount;
    }

    @Override
    public void setOnPhotoClickListener(final l_2<? super String, s_2> listener) {
        photoListeners.setOnPhotoClickListener(listener);
    }

    @Override
    public void setOnPhotoDismissListener(final a_2<s_2> listener) {
        photoListeners.setOnPhotoDismissListener(listener);
    }

    /**
     * The layout mode goes to the selection state, the search controller and the seen-pair store
     * in turn. Then spanCount is stored before it reaches the layout manager and a new
     * GroupSpanLookup, so addPlates and the lookup agree on the column count.
     */
    @Override
    public void applyPageState(final PageState pageState) {
        selectionState.setLayoutMode(pageState.getLayoutMode());
        searchController.applyPageState(pageState);
        seenPairStore.setLayoutMode(pageState.getLayoutMode());
        spanCount = pageState.getSpanCount();
        layoutManager.c3(spanCount);
        layoutManager.d3(new GroupSpanLookup(adapter, spanCount));
    }

    /**
     * Hide-photos is set before the adapter is cleared so rows added afterwards use the new
     * setting. A null list leaves the grid empty but still commits.
     */
    @Override
    public void showPlates(List<PlateCarItem> list, boolean hidePhotos) {
        adapter.setHidePhotos(hidePhotos);
        adapter.clear();
        if (list != null) {
            addPlates(list);
        }
        // The layout listener is registered before commit so it catches the layout pass that the
        // commit triggers.
        reportLastItemAfterLayout();
        adapter.commit();
    }

    /**
     * An empty model list shows the error state instead of results. Either way the controller
     * completes the results and a footer is appended, so the footer is always the final row.
     */
    @Override
    public void showSearchResults(List<SearchResultModel> models, PlateData plate, PromoType ignored, int total, String helpingWord) {
        if (models.isEmpty()) {
            showErrorState();
        } else {
            searchController.showSearchResults(models, plate, ignored, total, helpingWord);
        }
        searchController.completeResults();
        adapter.addItem(null, footerItem);
        reportLastItemAfterLayout();
        adapter.commit();
    }

    @Override
    public void showProgressFooter() {
        adapter.showProgressFooter();
        adapter.commit();
    }

    /**
     * Adds every plate with the group and selection binders, then pads the last row. Precondition:
     * spanCount must be positive, since the modulo below throws ArithmeticException at 0.
     */
    public final void addPlates(List<PlateCarItem> list) {
        for (PlateCarItem item : list) {
            adapter.addItemWithBinder(item, groupHolder, selectionState);
        }
        // Fill the rest of the last row with empty cells
        int tailLen = list.size() % spanCount;
        // Example: 7 plates with spanCount 3 gives tailLen 1 and 2 filler cells; 6 plates give
        // tailLen 0 and no filler.
        int placeholderCount = tailLen > 0 ? spanCount - tailLen : 0;
        for (int i = 0; i < placeholderCount; i++) {
            adapter.addItem(null, seenPairStore);
        }
    }

    public void setOnErrorRetryListener(a_2<s_2> listener) {
        errorStateItem.setOnRetryListener(listener);
    }

    public DataSource<PlaceholderItemData> getPlaceholderData() {
        return placeholderRepository.getData();
    }

    public int getFirstVisiblePosition() {
        return layoutManager.Z1();
    }

    /**
     * Returns a view only when the position from c2 is the adapter's last row and that row is a
     * FooterItem. NO_POSITION or any other row gives null.
     */
    public View getVisibleFooterView() {
        int pos = layoutManager.c2();
        if (pos == RecyclerView.NO_POSITION) {
            return null;
        }
        if (pos == adapter.getItemCount() - 1 && adapter.getItemTypeAt(pos) instanceof FooterItem) {
            return layoutManager.C(pos);
        }
        return null;
    }

    // After the next laid-out pass, reports the bottom of the last visible item once
    public final void reportLastItemAfterLayout() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered across layout passes until it removes itself. A
                // null view ends it at once without calling back.
                int lastPos = layoutManager.c2();
                View view = layoutManager.C(lastPos);
                if (view == null) {
                    recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    return;
                }
                // A zero-height view means measurement is not finished, so it returns while still
                // registered and waits for the next pass.
                if (view.getHeight() == 0) {
                    return;
                }
                if (scrollCallback != null) {
                    // The flag is true only when the last row is in the c2 position and Z1 reports
                    // 0. For example, with 10 rows, c2 at 9 and Z1 at 0 the flag is true; with Z1
                    // at 2 it is false.
                    scrollCallback.onScrollChanged(view.getBottom(),
                            lastPos == adapter.getItemCount() - 1 &&
                            layoutManager.Z1() == 0);
                }
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Inclusive on both ends: with Z1 at 4 and c2 at 9, positions 4 and 9 count as visible and 10
     * does not.
     */
    public boolean isPositionVisible(int pos) {
        return pos >= layoutManager.Z1() && pos <= layoutManager.c2();
    }

    public void resetWithHiddenPhotos() {
        adapter.setHidePhotos(true);
        adapter.clear();
    }

    public void refreshPlateSearch() {
        plateSearchPresenter.refresh();
    }

    public void resetSearch() {
        searchController.reset();
    }

    @Override
    public void showRetryFooter() {
        adapter.showRetryFooter();
        adapter.commit();
    }

    public void reloadCarInfo() {
        carInfoController.reload();
    }

    /**
     * Inserts at the top with photoListeners as its key and does not commit; the caller relies on
     * the adapter to refresh.
     */
    @Override
    public void insertPhotoItem(PhotoItem photo) {
        adapter.insertItem(0, photo, photoListeners);
    }

    public void scrollToPosition(int pos) {
        layoutManager.x1(pos);
    }

    @Override
    public void setOnPairClickListener(p_2<? super Integer, ? super Integer, s_2> listener) {
        pairListeners.setOnPairClickListener(listener);
    }

    public void setOnErrorActionListener(a_2<s_2> listener) {
        errorStateItem.setOnActionListener(listener);
    }

    public void setSearchListener(SearchListener listener) {
        searchController.setSearchListener(listener);
    }

    /**
     * Finds the row by the same key used in insertPhotoItem. When no such row exists nothing is
     * removed or dispatched.
     */
    @Override
    public void removePhotoItem() {
        int pos = adapter.indexOfType(photoListeners);
        if (pos != RecyclerView.NO_POSITION) {
            adapter.removeAt(pos);
            adapter.dispatchRemoved(pos);
        }
    }

    public void setOnErrorPlateSelectedListener(l_2<PlateData, s_2> listener) {
        errorStateItem.setOnPlateSelectedListener(listener);
    }

    @Override
    public void setOnPairDismissListener(l_2<? super Integer, s_2> listener) {
        pairListeners.setOnPairDismissListener(listener);
    }

    public void setCarFilter(CarFilter filter) {
        searchController.setCarFilter(filter);
    }

    public void setOnPlateClickListener(l_2<PlateData, s_2> listener) {
        searchController.setOnPlateClickListener(listener);
    }

    public void setSortOption(SortOption sortOption) {
        searchController.setSortOption(sortOption);
    }

    @Override
    public void insertPairItem(PairItem photoId) {
        adapter.insertItem(0, photoId, pairListeners);
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public void setStatusListener(StatusListener listener) {
        searchController.setStatusListener(listener);
    }

    @Override
    public void registerItemType(ItemType type) {
        itemRegistry.register(type);
    }

    public void setSearchFilter(SearchFilter filter) {
        searchController.setSearchFilter(filter);
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionState.setSelectionListener(listener);
    }

    public void setCarInfoListener(CarInfoListener listener) {
        carInfoController.setCarInfoListener(listener);
    }

    /**
     * The loader is cleared before the controller shows new car info so no rows from the previous
     * plate remain.
     */
    public void showCarInfo(CarInfoState carInfoState, boolean searchPhotosEnabled, PlateData plateData, Date dateSelected, boolean isFirst) {
        carInfoLoader.clear();
        carInfoController.showCarInfo(carInfoState, searchPhotosEnabled, plateData, dateSelected, isFirst);

        // The old observer and its LiveData are handed to l before both fields are overwritten;
        // after that, neither old reference is reachable from this widget.
        if (photoSearchObserver != null) {
            if (photoSearchState != null) {
                photoSearchState.l(photoSearchObserver);
            }
        }
        // Search results for the plate are routed to searchController.onSearchResult. Each call
        // makes a new observer and fetches the state for plateData.
        photoSearchObserver = searchController::onSearchResult;
        photoSearchState = photoRepository.getPhotoSearchState(plateData);
        photoSearchState.observe(lifecycleOwner, photoSearchObserver);
    }

    /**
     * Adds three rows in a fixed order: the repository row, then the top placeholder, then the
     * bottom placeholder. removePlaceholder depends on that order and count.
     */
    public void showPlaceholder() {
        if (placeholderRepository == null) {
            return;
        }
        adapter.addItemWithBinder(null, placeholderRepository, placeholderRepository);
        adapter.addItemWithBinder(null, placeholderItem, placeholderTailItem);
        adapter.addItemWithBinder(null, bottomPlaceholderItem, bottomPlaceholderTailItem);
        adapter.commit();
    }

    /**
     * Does not commit; showSearchResults commits after adding the footer. Other callers must
     * commit themselves.
     */
    public void showErrorState() {
        adapter.addItem(null, errorStateItem);
        adapter.addItemWithBinder(null, placeholderItem, placeholderTailItem);
        adapter.addItemWithBinder(null, bottomPlaceholderItem, bottomPlaceholderTailItem);
    }

    /**
     * Same three-row shape as the error state, with the loading item first, and it likewise leaves
     * the commit to the caller.
     */
    public void showLoadingState() {
        adapter.addItem(null, loadingItem);
        adapter.addItemWithBinder(null, placeholderItem, placeholderTailItem);
        adapter.addItemWithBinder(null, bottomPlaceholderItem, bottomPlaceholderTailItem);
    }

    public void smoothScrollToPosition(int to) {
        layoutManager.I1(recyclerView, null, to);
    }

    @Override
    public void removePairItem() {
        int pos = adapter.indexOfType(pairListeners);
        if (pos != RecyclerView.NO_POSITION) {
            adapter.removeAt(pos);
            adapter.dispatchRemoved(pos);
        }
    }

    @Override
    public void setActionProvider(ActionProvider handler) {
        actionProvider = handler;
    }

    /**
     * Removes exactly three rows starting at the repository row, matching what showPlaceholder
     * adds. The error and loading states use a different first row, so this method does not find
     * them.
     */
    @Override
    public void removePlaceholder() {
        int pos = adapter.indexOfType(placeholderRepository);
        if (pos != RecyclerView.NO_POSITION) {
            // The count here must match the number of rows showPlaceholder adds, or neighbouring
            // rows would be removed or left behind.
            adapter.removeRange(pos, 3);
            adapter.dispatchRangeRemoved(pos, 3);
        }
    }

    /**
     * Receives the bottom pixel of the last visible row and the flag computed in
     * reportLastItemAfterLayout.
     */
    public interface ScrollCallback {
        void onScrollChanged(int footerY, boolean isPlaceholderVisible);
    }
}
