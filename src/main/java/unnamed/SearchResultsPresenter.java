package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import com.norlavia.android.archy.ArchyFragment;

/**
 * Presents the search results list: its items, paging, taps and links.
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

    public SearchResultsPresenter(RecyclerView list, ListController controller, RecyclerBinding binding, ListState state, IntentLauncher fragmentLauncher, PhotoClickHandler photoClickHandler, DataRepository repository, DataRepository localRepository, ResultItemActions itemActions, SelectionState selection, PropertyListener stateStore, AnalyticsSender analytics, FragmentRouter router, ResultLinkOpener linkOpener, FileCache1 calls, PropertyReference resultsReference, ServiceHolder3 trackerListener, ScreenTracker tracker, DateFormatter dates, ViewFinder finder, RequestExecutor background, CoroutineContexts mainContexts, Lifecycle viewLifecycle, PropertyReference plateReference, ArchyFragment scopeOwner, DataRepository remoteRepository, FragmentManager childFragments, ScrollTracker scrollTracker) {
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
    }
}
