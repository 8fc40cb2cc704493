package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.ArchyFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.search.SearchFragment;
import ru.mibevia.numbers.search.core.photo.ApiPlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.ui.old.carinfo.infra.data.ReportWrongCarInfoMethod;
import ru.mibevia.numbers.search.ui.old.carinfo.infra.ui.WrongCarInfoReportResultDialogFragment;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;

/**
 * Presents the search results list for the plate in the input: an empty plate shows the main
 * photo feed, a complete plate its car info with the average price, its groups and its photos (and
 * lands in the search history; a tap on the car info reports it as wrong; its link is shared from
 * the share button), a partly typed plate searches nothing. More photos load when the list's end
 * comes into view, and a pull on the list loads it again; a tapped photo opens in the detail screen.
 */
public final class SearchResultsPresenter {
    public final RecyclerView list;
    public final ListController controller;
    public final RecyclerBinding binding;
    public final ListState state;
    public final IntentLauncher fragmentLauncher;
    public final PhotoClickHandler photoClickHandler;
    public final DataRepository repository;
    public final DataRepository localRepository;
    public final ResultItemActions itemActions;
    public final SelectionState selection;
    public final PropertyListener stateStore;
    public final AnalyticsSender analytics;
    public final FragmentRouter router;
    public final ResultLinkOpener linkOpener;
    public final FileCache1 calls;
    public final PropertyReference resultsReference;
    public final ServiceHolder3 trackerListener;
    public final ScreenTracker tracker;
    public final DateFormatter dates;
    public final ViewFinder finder;
    public final RequestExecutor background;
    public final CoroutineContexts mainContexts;
    public final Lifecycle viewLifecycle;
    public final PropertyReference plateReference;
    public final ArchyFragment scopeOwner;
    public final DataRepository remoteRepository;
    public final FragmentManager childFragments;
    public final ScrollTracker scrollTracker;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PlateData plate = PlateData.empty();
    public Refreshable refreshView;
    public final ArrayList<ApiPhoto> photos = new ArrayList<>();
    // Counts the searches started, so a page that arrives for an older plate is dropped.
    public int generation;
    public boolean loading;
    public boolean endReached;
    // Whether the shown plate's car info holds tech data, as the wrong-info report tells it.
    public boolean hasTechData;
    public final PlateCache plateCache = new PlateCache(new LruCache(10));

    public SearchResultsPresenter(RecyclerView list, ListController controller, RecyclerBinding binding, ListState state,
            IntentLauncher fragmentLauncher, PhotoClickHandler photoClickHandler, DataRepository repository,
            DataRepository localRepository, ResultItemActions itemActions, SelectionState selection,
            PropertyListener stateStore, AnalyticsSender analytics, FragmentRouter router, ResultLinkOpener linkOpener,
            FileCache1 calls, PropertyReference resultsReference, ServiceHolder3 trackerListener, ScreenTracker tracker,
            DateFormatter dates, ViewFinder finder, RequestExecutor background, CoroutineContexts mainContexts,
            Lifecycle viewLifecycle, PropertyReference plateReference, ArchyFragment scopeOwner,
            DataRepository remoteRepository, FragmentManager childFragments, ScrollTracker scrollTracker) {
        this.list = list;
        this.controller = controller;
        this.binding = binding;
        this.state = state;
        this.fragmentLauncher = fragmentLauncher;
        this.photoClickHandler = photoClickHandler;
        this.repository = repository;
        this.localRepository = localRepository;
        this.itemActions = itemActions;
        this.selection = selection;
        this.stateStore = stateStore;
        this.analytics = analytics;
        this.router = router;
        this.linkOpener = linkOpener;
        this.calls = calls;
        this.resultsReference = resultsReference;
        this.trackerListener = trackerListener;
        this.tracker = tracker;
        this.dates = dates;
        this.finder = finder;
        this.background = background;
        this.mainContexts = mainContexts;
        this.viewLifecycle = viewLifecycle;
        this.plateReference = plateReference;
        this.scopeOwner = scopeOwner;
        this.remoteRepository = remoteRepository;
        this.childFragments = childFragments;
        this.scrollTracker = scrollTracker;
        MutableValue plateValue = (MutableValue) plateReference.receiver;
        plateValue.observe(value -> search((PlateData) value));
        controller.onEndReached = this::loadMore;
        controller.onPhotoClick = photoClickHandler::onPhotoClick;
        controller.onHeaderClick = this::reportWrongCarInfo;
        controller.onRetry = this::retry;
        // The full-report banner opens the plate's report page.
        KindHolder reportOpener = new KindHolder(scopeOwner.requireActivity(), 0, null);
        controller.onReportClick = reportOpener::openReport;
        search((PlateData) plateValue.getValue());
    }

    public void search(PlateData plateData) {
        PlateData plate = plateData == null ? PlateData.empty() : plateData;
        // A partly typed plate searches nothing.
        if (!plate.isEmpty() && !plate.isComplete()) {
            return;
        }
        this.plate = plate;
        generation++;
        photos.clear();
        endReached = false;
        loading = false;
        controller.failed = false;
        controller.empty = false;
        controller.reportPlate = null;
        controller.submit(photos);
        controller.showHeader(null, new ArrayList<>());
        hasTechData = false;
        SearchComponent component = ((SearchFragment) scopeOwner).component;
        component.getShareHelper().share(component.inflateRootView(), null);
        if (plate.isComplete()) {
            String plateText = plate.plateData();
            background.execute(() -> AppComponentHolder.get().getHistoryRepository().addHistoryTime(plateText));
            loadPlateInfo(plate);
        }
        loadPage(null);
    }

    /**
     * The plate's groups with the car they show (the group search), and the car's average price
     * (kept a week in avg_price_cache).
     */
    public void loadPlateInfo(PlateData plate) {
        int started = generation;
        SearchComponent component = ((SearchFragment) scopeOwner).component;
        AppComponent3 app = AppComponentHolder.get();
        MainDatabase db = app.getMainDatabase();
        Resources resources = scopeOwner.getResources();
        background.execute(() -> {
            SearchResult result;
            AvgPriceResult price;
            try {
                result = (SearchResult) new PhotoSetSearchWorker(plate, component.photoSearchRepository,
                        component.photoSetRepository, db.getHistoryDao(), db.getSearchDao(), db.getPhotoDao(), plateCache,
                        new MultiModeDelegate(0, new AppHelper(resources, new SimpleDateFormat("dd.MM.yyyy"))), false,
                        SearchSource2.SEARCH).run();
            } catch (Exception e) {
                result = null;
            }
            try {
                // A cached price with API info is shown at once; otherwise it is fetched.
                AppHelper priceCache = new AppHelper(db.getPriceDao(), app.getGson());
                price = priceCache.getAvgPrice(plate);
                if (price == null || price.getApiAvgPriceInfo() == null) {
                    price = (AvgPriceResult) new AvgPriceTask(new StateHolder3(app.getApiClient(), priceCache), plate).run();
                }
            } catch (Exception e) {
                price = null;
            }
            SearchResult found = result;
            StringBuilder header = new StringBuilder();
            if (found != null && found.carSummary != null) {
                header.append(found.carSummary.title).append('\n').append(found.carSummary.details);
            }
            if (price != null && price.getApiAvgPriceInfo() != null && price.getApiAvgPriceInfo().getAveragePrice() != null) {
                header.append('\n').append(resources.getString(R.string.average_price, price.getApiAvgPriceInfo().getAveragePrice()));
            }
            mainHandler.post(() -> {
                if (started == generation) {
                    hasTechData = found != null && found.carSummary != null;
                    controller.reportPlate = plate;
                    controller.showHeader(header.length() == 0 ? null : header.toString(),
                            found == null ? new ArrayList<>() : found.photoGroups);
                    component.getShareHelper().share(component.inflateRootView(), found == null ? null : found.searchUrl);
                }
            });
        });
    }

    /**
     * Reports the shown plate's car info as wrong (v1.1/actualize_tech_data, the flags spelled
     * "true"/"false"), then shows the result dialog: thanks on success, an error otherwise.
     */
    public void reportWrongCarInfo() {
        String plateText = plate.plateData();
        String techData = String.valueOf(hasTechData);
        String hasPhotos = String.valueOf(!photos.isEmpty());
        AppController client = AppComponentHolder.get().getApiClient();
        background.execute(() -> {
            int messageId;
            try {
                AppController.executeRequest(client, new ReportWrongCarInfoMethod(plateText, techData, hasPhotos));
                messageId = R.string.result_dialog_success;
            } catch (Exception e) {
                messageId = R.string.result_dialog_error;
            }
            int message = messageId;
            mainHandler.post(() -> showReportResult(message));
        });
    }

    /**
     * The message is resolved to text here and handed to the dialog under the "dialog_message"
     * key; once the screen's state is saved the dialog is not shown.
     */
    public void showReportResult(int messageId) {
        if (!scopeOwner.isAdded()) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("dialog_message", scopeOwner.getResources().getString(messageId));
        WrongCarInfoReportResultDialogFragment fragment = new WrongCarInfoReportResultDialogFragment();
        fragment.setArguments(arguments);
        if (!childFragments.isStateSaved()) {
            fragment.show(childFragments, "WrongCarInfoReportResultDialog");
        }
    }

    /** The retry row's button: the failed page is asked again. */
    public void retry() {
        controller.showError(false);
        loadPage(photos.isEmpty() ? null : photos.get(photos.size() - 1).id);
    }

    public void loadMore() {
        if (loading || endReached || photos.isEmpty() || controller.failed) {
            return;
        }
        // The plate search pages by the last photo's id; the feed by its own cursor.
        loadPage(photos.get(photos.size() - 1).id);
    }

    public void loadPage(Long idBefore) {
        loading = true;
        int started = generation;
        PlateData plate = this.plate;
        PhotoSearchRepository photoSearchRepository = ((SearchFragment) scopeOwner).component.photoSearchRepository;
        background.execute(() -> {
            List<ApiPhoto> page;
            try {
                page = photoSearchRepository.search(new ApiPlateData(plate), idBefore);
            } catch (Exception e) {
                page = null;
            }
            List<ApiPhoto> result = page;
            mainHandler.post(() -> onPage(started, result));
        });
    }

    public void onPage(int started, List<ApiPhoto> page) {
        if (started != generation) {
            return;
        }
        loading = false;
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
        if (page == null) {
            controller.showError(true);
            return;
        }
        int before = photos.size();
        for (ApiPhoto photo : page) {
            if (!photos.contains(photo)) {
                photos.add(photo);
            }
        }
        endReached = photos.size() == before;
        controller.submit(photos);
        controller.showEmpty(plate.isComplete() && photos.isEmpty());
    }
}
