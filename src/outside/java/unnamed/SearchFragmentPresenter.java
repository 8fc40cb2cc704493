/*
 * Presenter for the plate search screen that turns a search response into the result list,
 * car-info section, history observer, surveys and analytics. onResume takes any stored result from
 * resultsSource and hands it to onPlateSelected; otherwise resultsSource.e() is called.
 * onPlateSelected updates session properties and counters, chooses a survey kind with
 * resolveSearchKind, and fills the view lists, inserting each car-info item just before a footer.
 * It ends by starting a SearchSession. The constructor registers itself as the results source's
 * callbacks, wires the feedback header, and builds the ReportRepository, so all of this must exist
 * before the first result arrives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.widget.loading.LoadingView;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;

public final class SearchFragmentPresenter implements SearchCallbacks, PlateCallback, SearchListCallbacks, DefaultLifecycleObserver {

    /**
     * Request handed to the last SearchSession; y() is called on it before a newer search replaces
     * it.
     */
    public PendingRequest pendingRequest;

    public final Event eventBus;

    public final LoadingView loadingView;
    public final SearchLoader loader;
    public final AlbumPresenter ratingPrefs;
    public final PlateSearchPresenter subscriptionCheck;
    public final PlateSearchPresenter feedbackPrefs;
    public final CompositeDelegate toolbarHolder;
    public final CompositeDelegate counterHolder;

    public final ErrorReporter logger;
    public final MessageSender messageView;
    public final GalleryController resultsSource;
    public final ComponentHolder3 componentHolder;
    public final SearchParams searchParams;
    public final PropertyReference featureFlags;
    public final Integer sessionId;
    public final Emitter scheduler;
    public final TokenProvider dispatcher;

    public final SearchSource2 searchSource;
    public final SearchViewState viewState;
    public final InteractorFactory sourceResolver;

    public final Analytics analytics;
    public final ReportRepository sectionAdapter;
    public final Logger2 regionChecker;

    /**
     * Plate of the last search in this saved state, starting as PlateData.empty(); a new plate
     * triggers subscriptionCheck.y() in onPlateSelected.
     */
    public final BundleProperty lastSearchSession = new BundleProperty(
            4, "last_search_session_key", PlateData.empty()
    );

    /**
     * Holds the session id recorded when a survey is shown, so resolveSearchKind offers no
     * feedback request again in that same session.
     */
    public final BundleProperty lastBeggarSession = new BundleProperty(
            "last_seesion_with_beggar", 0, null, 4
    );

    public SearchFragmentPresenter(
            SearchViewState viewState,
            LoadingView loadingView,
            SearchLoader loader,
            CompositeDelegate toolbarHolder,
            GalleryController resultsSource,
            AlbumPresenter ratingPrefs,
            PlateSearchPresenter subscriptionCheck,
            PlateSearchPresenter feedbackPrefs,
            Dispatcher stateDispatcher,
            CompositeDelegate counterHolder,
            ErrorReporter logger,
            ServiceHolder3 serviceHolder,
            Event eventBus,
            MessageSender messageView,
            Analytics analytics,
            ComponentHolder3 componentHolder,
            SearchParams searchParams,
            PropertyReference featureFlags,
            Integer sessionId,
            Logger2 regionChecker,
            PropertyListener propertyListener,
            Emitter scheduler,
            TokenProvider dispatcher,
            JsonConverterFactory serializer,
            PropertyReference featureFlagsReader,
            SearchSource2 searchSource,
            InteractorFactory sourceResolver
    ) {
        this.componentHolder = componentHolder;
        this.eventBus = eventBus;

        this.viewState = viewState;
        this.loadingView = loadingView;
        this.loader = loader;
        this.toolbarHolder = toolbarHolder;
        this.resultsSource = resultsSource;
        this.ratingPrefs = ratingPrefs;
        this.subscriptionCheck = subscriptionCheck;
        this.feedbackPrefs = feedbackPrefs;
        this.counterHolder = counterHolder;
        this.regionChecker = regionChecker;

        this.logger = logger;
        this.messageView = messageView;
        this.analytics = analytics;
        this.searchParams = searchParams;
        this.featureFlags = featureFlags;
        this.sessionId = sessionId;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.searchSource = searchSource;
        this.sourceResolver = sourceResolver;

        // Both session properties are handed to propertyListener before any search result is
        // processed.
        propertyListener.d(lastSearchSession);
        propertyListener.d(lastBeggarSession);

        // The results source calls back into this presenter through both fields, which is how
        // onPlateSelected and the list callbacks are reached.
        resultsSource.i = this;
        resultsSource.j = this;

        // Wire the feedback request header to the feedback flow
        FeedbackHeaderCallbacks headerCallbacks = viewState.x.b;
        FeedbackFlow feedbackFlow = new FeedbackFlow();
        // The header's action and its state listener share one FeedbackFlow, so a tap and the
        // state updates act on the same flow.
        headerCallbacks.a = new FeedbackAction(feedbackPrefs, 2, feedbackFlow);
        FeedbackStateListener stateListener = new FeedbackStateListener(1, feedbackFlow);
        headerCallbacks.b.add(stateListener);
        new FeedbackPresenter(feedbackFlow, feedbackPrefs, viewState, stateDispatcher, analytics);

        sectionAdapter = new ReportRepository(
                serializer,
                featureFlagsReader,
                subscriptionCheck,
                ratingPrefs,
                serviceHolder
        );
        // The report holder may be absent from the view state, in which case the repository is
        // still built but not attached.
        ReportRepositoryHolder reportHolder = viewState.t.K;
        if (reportHolder != null) {
            reportHolder.a = sectionAdapter;
        }
        // Registration with the event bus comes last, after every field the callbacks use has been
        // set.
        eventBus.j(this);
    }

    /**
     * Picks one survey in priority order: a rate-app prompt, then NPS, then a feedback request,
     * else NONE. The rate-app prompt needs both rating checks to pass and at least 3 stored
     * non-empty plate searches. A feedback request needs non-empty text from feedback.o, a stored
     * search count at or above the threshold from feedback.m, the interval from feedback.n elapsed
     * since it was last shown, and a different session than the one stored in lastBeggarSession.
     */
    public final SurveyState resolveSearchKind() {
        boolean rateAppQualified =
                ratingPrefs.b()
                        && ratingPrefs.c()
                        && ((SharedPreferences) ((SharedPrefsHolder) ratingPrefs.c).n)
                        .getInt("non_empty_plate_search_count", 0) >= 3;

        if (rateAppQualified) {
            return SurveyState.RATE_APP;
        }
        if (subscriptionCheck.E()) {
            return SurveyState.NPS;
        }
        PlateSearchPresenter feedback = this.feedbackPrefs;
        if (((CharSequence) ((TextSupplier) feedback.o).invoke()).length() != 0) {
            StoredValue searchCount = (PrefsValue) ((CompositeDelegate) feedback.l).l;
            Object count = searchCount.c(searchCount.c);
            if (((Number) count).intValue() >= ((Number) ((NumberSupplier) feedback.m).invoke()).longValue()) {
                StoredValue lastShown = (PrefsValue) feedback.p;
                long lastShownMillis = ((Number) lastShown.c(lastShown.c)).longValue();
                long intervalDays = ((Number) ((NumberSupplier) feedback.n).invoke()).longValue();
                // With an interval of 7 days, the request qualifies once the current time reaches
                // the last-shown time plus 604800000 ms.
                if (TimeUnit.DAYS.toMillis(intervalDays) + lastShownMillis <= System.currentTimeMillis()) {
                    // Not asked again within the same session
                    BundleProperty beggarSession = lastBeggarSession;
                    if (!((Integer) beggarSession.d(beggarSession.b)).equals(sessionId)) {
                        return SurveyState.FEEDBACK_REQUEST;
                    }
                }
            }
        }
        return SurveyState.NONE;
    }

    @Override
    public final void onPlateSelected(PlateSearchResponse data, PlateData lastSearch) {
        // Hides the loading indicator and stops the loader before any result content is built.
        ScopeLaunchers.q(scheduler, dispatcher, new SearchShownAction());
        this.loadingView.p();
        this.loader.e();

        {
            Object lastSubscription = lastSearchSession.d(lastSearchSession.b);

            // The subscription check runs only when the plate differs from the stored one;
            // repeating the same plate does not trigger it again.
            if (!lastSearch.equals(lastSubscription)) {
                subscriptionCheck.y();
                lastSearchSession.c = lastSearch;
            }

            StoredValue searchCount = (PrefsValue) counterHolder.l;
            // The search counter goes up by one on every result, whatever the result holds.
            searchCount.e(((Number) searchCount.c(searchCount.c)).intValue() + 1);
        }

        {
            SurveyState surveyState = resolveSearchKind();

            // When the flag is on and NPS is chosen, the current session id is stored, which
            // blocks a feedback request later in the same session.
            if ((Boolean) featureFlags.a()
                    && surveyState == SurveyState.NPS) {
                sectionAdapter.j();
                lastBeggarSession.c = sessionId;
            }
        }

        // Stays NONE for an empty response, that is, no car info and no records; only a non-empty
        // response recomputes it after its analytics event is sent.
        SurveyState searchKind = SurveyState.NONE;

        boolean isEmpty = data.b == null
                && data.a.isEmpty();

        {
            if (isEmpty) {
                // Empty responses send the event built by RuntimeUtils.j instead of the results
                // event below.
                analytics.a(
                        RuntimeUtils.j(
                                InteractorFactory.d(searchSource),
                                lastSearch.plateData(),
                                true,
                                !data.a.isEmpty()
                        )
                );
            } else {
                Map params = MapUtils.t(
                        new Pair2[]{
                                new Pair2(
                                        "analytics_version",
                                        2
                                ),
                                new Pair2(
                                        "carplate_source",
                                        InteractorFactory.d(searchSource)
                                ),
                                new Pair2(
                                        "\u0441arplate",
                                        lastSearch.plateData()
                                ),
                                new Pair2(
                                        "correct_region",
                                        Boolean.TRUE
                                ),
                                new Pair2(
                                        "hasPhoto",
                                        !data.a.isEmpty()
                                )
                        }
                );
                analytics.a(
                        new AnalyticsEvent(
                                null,
                                "Результаты поиска",
                                "Результативный поиск",
                                params,
                                29
                        )
                );

                searchKind = resolveSearchKind();
            }
        }

        // Records the search in the rating preferences before the layout is updated.
        this.ratingPrefs.f(
                true,
                lastSearch
        );
        this.viewState.p.F(true);

        this.viewState.p.o.B();

        // A feedback request puts the header and the two following sections into the main list,
        // and only if the header view state exists.
        if (searchKind == SurveyState.FEEDBACK_REQUEST) {
            SearchViewState viewState = this.viewState;
            ScrollState layout = viewState.p;
            ViewState header = viewState.x;
            if (header != null) {
                layout.A(null, header, header);
                layout.A(null, viewState.C, viewState.D);
                layout.A(null, viewState.E, viewState.F);
                layout.s();
            }
        }

        // A region the checker rejects adds the item from viewState.B and the two sections, and
        // sends an event with the region flag false.
        if (!regionChecker.t(lastSearch.region())) {

            SearchViewState viewState = this.viewState;
            ScrollState layout = viewState.p;
            layout.z(null, viewState.B);
            layout.A(null, viewState.C, viewState.D);
            layout.A(null, viewState.E, viewState.F);

            analytics.a(
                    RuntimeUtils.j(
                            InteractorFactory.d(searchSource),
                            lastSearch.plateData(),
                            false,
                            !data.a.isEmpty()
                    )
            );
        }

        SearchViewState viewState = this.viewState;

        CarInfo result = data.b;
        boolean errorOccured = data.a.isEmpty();
        ErrorReporter reporter = this.logger;

        // Latest record date, parsed from "dd.MM.yyyy"
        Date lastSearchDate = new Date(0);
        {
            Iterator<PlateRecord2> recordIterator = data.a.iterator();

            while (recordIterator.hasNext()) {
                PlateRecord2 record = recordIterator.next();
                try {
                    long timeMillis;
                    String str = record.e;
                    // Null or blank dates count as 0 and never replace the current latest date.
                    if (str != null && !StringUtils.Y(str)) {
                        List<String> list = StringUtils.h0(
                                record.e,
                                new char[]{'.'}
                        );
                        List<Integer> list2 = new ArrayList<>(list.size());
                        for (String part : list) {
                            list2.add(Integer.parseInt(part));
                        }
                        // The parts are read as day, month, year; the month part is reduced by 1
                        // because GregorianCalendar months start at 0, so a month part of 3
                        // becomes 2.
                        int intValue = ((Number) list2.get(2)).intValue();
                        int intValue2 = ((Number) list2.get(1)).intValue();
                        int intValue3 = ((Number) list2.get(0)).intValue();
                        Date time = new GregorianCalendar(intValue, intValue2 - 1, intValue3).getTime();
                        timeMillis = time.getTime();
                    } else {
                        timeMillis = 0;
                    }
                    if (timeMillis > lastSearchDate.getTime()) {
                        lastSearchDate = new Date(timeMillis);
                    }
                } catch (Exception e) {
                    reporter.n("Can't parse data " + record.e);
                    reporter.d(e);
                }
            }
        }
        SearchHolder searchHolder = viewState.u;
        ScrollState layout = (ScrollState) searchHolder.l;
        layout.z(null, (TypedViewAdapter) searchHolder.y);
        layout.z(null, (TypedViewAdapter) searchHolder.m);

        CarInfoLifecycleObserver r = viewState.v;

        SearchHolder carInfoHolder = r.m;
        BundleProperty resultProperty = r.x;
        // The stored car info and error flag are updated only when the new result differs from the
        // stored one.
        if (!Objects2.b((CarInfo) (resultProperty.d(resultProperty.b)), result)) {
            resultProperty.c = result;
            r.w.c = errorOccured;
        }

        AppController historyController = r.r;
        String resultTitle = result != null ? result.m : null;
        Integer resultNumber = result != null ? result.n : null;
        {
            ActionHandler actionHandler = (ActionHandler) historyController.m;
            String plate = lastSearch.plateData();
            // A background job records the plate with the result's title and number, which are
            // null when there is no car info; then each listener in the controller's set receives
            // the plate.
            TransactionRunner.p(
                    actionHandler.a,
                    false,
                    true,
                    new BackgroundJob(plate, resultTitle, resultNumber, 3)
            );
            for (ThrowingFunction listener : (HashSet<ThrowingFunction>) historyController.o) {
                listener.invoke(lastSearch);
            }
        }
        {
            if (result != null) {
                List fields = result.q;
                String title = result.l;
                MultiRoleHolder roleHolder = r.s;
                PlateFilter plateFilter =
                        (PlateFilter) roleHolder.m;

                // The plate counts as filtered when the filter returns a non-null value for it.
                boolean isFiltered = plateFilter.f(lastSearch.plateData()) != null;
                SearchResult item = new SearchResult(
                        title,
                        lastSearch,
                        lastSearchDate,
                        isFiltered,
                        !errorOccured
                );

                r.y.c = item;

                // Items are inserted before the footer, or appended when there is none
                {
                    CarInfoAdapter infoAdapter = (CarInfoAdapter) carInfoHolder.r;
                    ScrollState infoList = (ScrollState) carInfoHolder.l;
                    int footerIndex = infoList.D((TypedViewAdapter) carInfoHolder.m);
                    if (footerIndex == -1) {
                        infoList.z(item, infoAdapter);
                    } else {
                        infoList.y(footerIndex, item, infoAdapter);
                        infoList.t(footerIndex);
                    }
                }

                Integer mainInfoText = 2131821221;
                ResourceHolder resources = ResourceHolder.l;
                r.a(
                        2131821254,
                        2131821264,
                        mainInfoText,
                        resources
                );

                {
                    String footnote = result.o;
                    if (footnote != null) {
                        TypedViewAdapter footnoteAdapter = (TypedViewAdapter) carInfoHolder.s;
                        ScrollState footnoteList = (ScrollState) carInfoHolder.l;
                        int footerIndex = footnoteList.D((TypedViewAdapter) carInfoHolder.m);
                        if (footerIndex == -1) {
                            footnoteList.z(footnote, footnoteAdapter);
                        } else {
                            footnoteList.y(footerIndex, footnote, footnoteAdapter);
                            footnoteList.t(footerIndex);
                        }
                    }
                }

                // An empty field list adds neither the group title nor the field rows.
                if (!fields.isEmpty()) {
                    GroupOrListView group = new GroupOrListView(fields);

                    int size = fields.size();

                    {
                        String groupTitle = result.p;
                        TypedViewAdapter titleAdapter = (TypedViewAdapter) carInfoHolder.t;
                        ScrollState titleList = (ScrollState) carInfoHolder.l;
                        int footerIndex = titleList.D((TypedViewAdapter) carInfoHolder.m);
                        if (footerIndex == -1) {
                            titleList.z(groupTitle, titleAdapter);
                        } else {
                            titleList.y(footerIndex, groupTitle, titleAdapter);
                            titleList.t(footerIndex);
                        }
                    }

                    r.a(
                            2131821254,
                            2131821264,
                            2131821241,
                            resources
                    );

                    BundleProperty fullProperty = r.w;
                    Object isFull = fullProperty.d(fullProperty.b);

                    // Long lists show the first three entries and a "more" item
                    if (!(Boolean) isFull && size > 4) {
                        carInfoHolder.h(
                                new SubList(
                                        group,
                                        0,
                                        3
                                ),
                                new SubList(
                                        group,
                                        3,
                                        size
                                )
                        );

                        int hiddenCount = size - 3;
                        ItemViewAdapter moreAdapter = (ItemViewAdapter) carInfoHolder.v;
                        ScrollState moreList = (ScrollState) carInfoHolder.l;
                        int footerIndex = moreList.D((TypedViewAdapter) carInfoHolder.m);
                        if (footerIndex == -1) {
                            moreList.z(hiddenCount, moreAdapter);
                        } else {
                            moreList.y(footerIndex, hiddenCount, moreAdapter);
                            moreList.t(footerIndex);
                        }
                    } else {
                        carInfoHolder.h(
                                group,
                                null
                        );
                    }
                }
                {
                    Iterable extraFields = result.r;
                    if (extraFields != null) {
                        for (CarInfoField field : (Iterable<CarInfoField>) extraFields) {
                            TypedViewAdapter fieldAdapter = (TypedViewAdapter) carInfoHolder.x;
                            ScrollState fieldList = (ScrollState) carInfoHolder.l;
                            int footerIndex = fieldList.D((TypedViewAdapter) carInfoHolder.m);
                            if (footerIndex == -1) {
                                fieldList.z(field, fieldAdapter);
                                continue;
                            }
                            fieldList.y(footerIndex, field, fieldAdapter);
                            fieldList.t(footerIndex);
                        }
                    }
                }
                {
                    ItemHolder plateHolder = (ItemHolder) carInfoHolder.w;
                    ScrollState plateList = (ScrollState) carInfoHolder.l;
                    int footerIndex = plateList.D((TypedViewAdapter) carInfoHolder.m);
                    if (footerIndex == -1) {
                        plateList.z(lastSearch, plateHolder);
                    } else {
                        plateList.y(footerIndex, lastSearch, plateHolder);
                        plateList.t(footerIndex);
                    }
                }
                {
                    // The spacer is added only when a footer exists; without one nothing is
                    // appended.
                    ScrollState spacerList = (ScrollState) carInfoHolder.l;
                    int footerIndex = spacerList.D((TypedViewAdapter) carInfoHolder.m);
                    if (footerIndex != -1) {
                        spacerList.y(footerIndex, null, (TypedViewAdapter) carInfoHolder.n);
                        spacerList.t(footerIndex);
                    }
                }

                // The average price is fetched only when the flag is on; a stored result carrying
                // API price info is shown at once, otherwise a task is posted to the channel.
                if ((Boolean) r.q.a()) {
                    AvgPriceController a = r.p;

                    a.s = lastSearch;

                    AvgPriceResult avgPrice = ((AppHelper) a.q).m(lastSearch);

                    if ((avgPrice != null ? avgPrice.getApiAvgPriceInfo() : null) != null) {
                        a.l(avgPrice);
                    } else {
                        EventChannel channel = (EventChannel) a.m;
                        AvgPriceListener context = (AvgPriceListener) a.n;
                        channel.a(
                                new AvgPriceTask(context, lastSearch)
                        );
                    }
                }

                {
                    ViewBinder secondBinder = (ViewBinder) carInfoHolder.C;
                    ViewTypeDelegate secondDelegate = (ViewTypeDelegate) carInfoHolder.B;
                    ViewBinder firstBinder = (ViewBinder) carInfoHolder.A;
                    ViewTypeDelegate firstDelegate = (ViewTypeDelegate) carInfoHolder.z;
                    ScrollState sectionList = (ScrollState) carInfoHolder.l;
                    int footerIndex = sectionList.D((TypedViewAdapter) carInfoHolder.m);
                    // With a footer, the first section is inserted at the footer index and the
                    // second one position after it, which keeps the first section above the
                    // second.
                    if (footerIndex == -1) {
                        sectionList.A(null, firstDelegate, firstBinder);
                        sectionList.t(footerIndex);
                        sectionList.A(null, secondDelegate, secondBinder);
                        sectionList.t(footerIndex);
                    } else {
                        sectionList.o.y(footerIndex, null, firstDelegate, firstBinder);
                        sectionList.t(footerIndex);
                        sectionList.o.y(footerIndex + 1, null, secondDelegate, secondBinder);
                        sectionList.t(footerIndex);
                    }
                }
            }
        }

        // The old observer is detached from the previous plate's history before being replaced, so
        // it stops receiving that plate's updates.
        ResultsObserver previousObserver = viewState.M;
        if (previousObserver != null) {
            ObservableValue previousData = viewState.N;
            if (previousData != null) {
                previousData.h(previousObserver);
            }
        }
        viewState.M = new ResultsObserver(viewState.t);

        // History of the plate, mapped for the results section
        ActionHandler historyHandler;
        MediatorValue mapped;
        {
            AppController controller = viewState.K;
            historyHandler = (ActionHandler) controller.m;
            String plate = lastSearch.plateData();
            // Queries the plate's history by these column names; the mapped value below feeds the
            // results section.
            QueryData query = historyHandler.a.j().a(
                    new String[]{"history_time", "history_info", "history_new_photos", "history_preview",
                            "favorite_time"},
                    true,
                    new HistoryQuery(plate, historyHandler, 2)
            );
            ValueMapper mapper = new ValueMapper(2);
            Object value = query.e;
            Object notSet = ObservableValue.k;
            // A query that already holds a value, not the unset sentinel, gives a mediator that
            // starts with the mapped value; otherwise the mediator starts empty.
            if (value != notSet) {
                Object current = query.e;
                Object mappedValue = mapper.invoke(current == notSet ? null : current);
                mapped = new MediatorValue(mappedValue);
                mapped.l = new ObserverList();
            } else {
                mapped = new MediatorValue();
            }
            MapAction mapAction = new MapAction(mapped, 28, mapper);
            // Links the query as a source of the mediator, so later query changes pass through the
            // same mapper.
            mapped.j(query, new ObserverAdapter(mapAction, 2));
            viewState.N = mapped;
        }

        LifecycleOwner owner = viewState.L;

        {
            ResultsObserver observer = viewState.M;
            ObservableValue.a("observe");

            // The observer is not registered when the owner's lifecycle is already destroyed.
            if (owner.l().p != LifecycleState.DESTROYED) {
                ObserverHandler handler = new ObserverHandler(
                        mapped,
                        owner,
                        observer
                );
                ObserverList observers = mapped.b;
                ObserverListEntry existing = observers.a(observer);
                Object previous;
                // An observer already in the list keeps its old binding; a new one is appended to
                // the tail of the doubly linked list, which becomes the head when the list is
                // empty.
                if (existing != null) {
                    previous = existing.m;
                } else {
                    ObserverListEntry entry = new ObserverListEntry(
                            observer,
                            handler
                    );
                    observers.o++;
                    ObserverListEntry last = observers.m;
                    if (last == null) {
                        observers.l = entry;
                        observers.m = entry;
                    } else {
                        last.n = entry;
                        entry.o = last;
                        observers.m = entry;
                    }
                    previous = null;
                }

                ObserverBinding binding = (ObserverBinding) previous;
                // When the existing binding belongs to another owner, the error is reported and
                // the method returns here, so the photo list, search parameters and session below
                // are skipped.
                if (binding != null && !binding.c(owner)) {
                    ErrorHandler.f(
                            "Cannot add the same observer with different lifecycles"
                    );
                    return;
                }
                // Only a newly added observer is registered with the owner's lifecycle.
                if (binding == null) {
                    owner.l().j(handler);
                }
            }
        }

        {
            int avgPrice = data.d;
            Iterator<PlateRecord2> iterator = data.a.iterator();
            String o = null;
            // The preview comes from the first photo of the first record that has photos, and
            // stays null when no record has any.
            while (iterator.hasNext()) {
                PlateRecord2 record = iterator.next();
                if (!record.h.isEmpty()) {
                    Photo2 plateImageInfo = (Photo2) record.h.get(0);
                    o = plateImageInfo.p;
                    break;
                }
                o = null;
            }
            ScrollState lm = viewState.p;

            // No records shows the empty-state item and sections and sends an event for the SEARCH
            // source; otherwise the records are rendered with the survey kind, average price and
            // preview.
            if (data.a.isEmpty()) {
                lm.z(null, viewState.A);
                lm.A(null, viewState.C, viewState.D);
                lm.A(null, viewState.E, viewState.F);

                viewState.O.a(
                        RuntimeUtils.j(
                                InteractorFactory.d(SearchSource2.SEARCH),
                                lastSearch.plateData(),
                                true,
                                !data.a.isEmpty()
                        )
                );
            } else {
                viewState.t.f(
                        data.a,
                        lastSearch,
                        searchKind,
                        avgPrice,
                        o
                );
            }

            viewState.t.B.z(null, viewState.t.y);
            viewState.t.B.A(null, viewState.t.l, viewState.t.m);

            lm.z(null, viewState.r);

            // The layout listener is attached before lm.s() runs.
            GlobalLayoutListener listener = new GlobalLayoutListener(3, viewState);
            viewState.o.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            lm.s();
        }

        // The response hash is stored in the search parameters.
        searchParams.a.c = data.c;

        if (this.pendingRequest != null) {
            pendingRequest.y();
        }

        // A session is started only when the response has car info or records; only its request is
        // kept, so the next search can call y() on it.
        if (data.b != null || !data.a.isEmpty()) {
            PendingRequest request = new PendingRequest(eventBus);

            this.pendingRequest = request;

            ComponentHolder3 modules = componentHolder;
            String hash = data.c;
            Context context = (Context) modules.context;
            MultiModeDelegate viewPlugin = (MultiModeDelegate) modules.n;
            RecyclerView list = (RecyclerView) modules.m;
            PropertyListener viewStateStorage = (PropertyListener) modules.p;
            Analytics analytics = (Analytics) modules.q;
            ErrorReporter logger = (ErrorReporter) modules.r;

            // Create and forget session instance
            new SearchSession(
                    context,
                    viewPlugin,
                    list,
                    hash,
                    request,
                    viewStateStorage,
                    analytics,
                    logger
            );
        }
    }

    @Override
    public final void onCancel() {
        loadingView.o();
    }

    @Override
    public final void onDismiss() {
        loader.e();
        loadingView.z();
    }

    @Override
    public final void showError() {
        loader.e();
        messageView.E(1, "Не удалось обновить");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        loader.e();
    }

    /**
     * Hides the toolbar text and resets the view state before deciding whether a stored result
     * exists.
     */
    @Override
    public final void onResume(LifecycleOwner owner) {
        ((TextView) toolbarHolder.l).setVisibility(View.GONE);

        viewState.a(false);

        GalleryController params = this.resultsSource;
        Pair it = params.c();
        Object first = it.first;
        // A stored response is rendered with its plate; without one the results source is asked to
        // continue through e().
        if (first != null) {
            onPlateSelected((PlateSearchResponse) first, (PlateData) it.second);
            return;
        }
        params.e();
    }

    @Override
    public final PlateView createStateHolder() {
        return new Callbacks(resultsSource);
    }

    @Override
    public final SearchListItem createFooterState() {
        return new Callbacks(resultsSource);
    }

    @Override
    public final SearchAdapterState createAdapterState() {
        return null;
    }

    @Override
    public final PlateView createHeaderItem() {
        return null;
    }

    /**
     * Clears the loader cache first, then the set held by the plate item holder and the collection
     * in the list holder.
     */
    @Override
    public final void clearCaches() {
        this.loader.d();
        SearchViewState viewState = this.viewState;

        ((HashSet) ((ItemHolder) viewState.v.m.w).d).clear();
        ((ListHolder) ((PlateSearchPresenter) viewState.w.l).p).e.clear();
    }
}
