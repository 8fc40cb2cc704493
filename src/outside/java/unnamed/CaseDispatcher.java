/*
 * Packs two untyped objects and an integer kind into one callback that implements many
 * single-method interfaces. Each method casts primary and secondary to the types its case expects,
 * and methods with several behaviours switch on kind to pick one, with any unmatched kind falling
 * to the default branch. All three fields are final and set once in the constructor, so repeated
 * calls on one instance see the same inputs. Each kind must be paired with objects of the matching
 * types, or the casts throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.facebook.drawee.view.SimpleDraweeView;

import io.sentry.SentryOptions;
import io.sentry.android.core.ActivityLifecycleIntegration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ru.mibevia.numbers.data.core.PlateData;

public final class CaseDispatcher implements EventCallback, ScopeObserver, SpanObserver, RetryListener, SqlFunction, Callbacks, ValueProvider2, ActionHandler, io.sentry.r3, io.sentry.u3, io.sentry.instrumentation.file.a, io.sentry.p3 {
    /**
     * First object of the pair; its type depends on the method called and, where a method
     * switches, on kind.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Selects the branch in methods that switch on it; methods without a switch ignore it.
     */
    public final int kind;

    public CaseDispatcher(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void a(io.sentry.l context) {
        io.sentry.y0 hub = (io.sentry.y0) primary;
        SentryOptions options = (SentryOptions) secondary;

        io.sentry.c baggage = (io.sentry.c) context.d;
        // Filled only once: the flag is cleared at the end
        if (baggage.e) {
            io.sentry.l currentContext = hub.v();
            io.sentry.protocol.w replayId = hub.i();
            // The trace id is the b field of the hub's current context, turned into a string.
            baggage.b("sentry-trace_id",
                    ((io.sentry.protocol.w) currentContext.b).toString());
            baggage.b("sentry-public_key",
                    options.retrieveParsedDsn().b);
            baggage.b("sentry-release", options.getRelease());
            baggage.b("sentry-environment", options.getEnvironment());
            // The replay entry is skipped when the replay id equals the w.m constant.
            if (!io.sentry.protocol.w.m.equals(replayId)) {
                baggage.b("sentry-replay_id", replayId.toString());
            }
            // The transaction and sampled entries are written with null values, after the other
            // entries and before e is cleared.
            baggage.b("sentry-transaction", null);
            if (baggage.e) {
                baggage.c = null;
            }
            baggage.b("sentry-sampled", null);
            // Clearing e after all writes means a later call with the same baggage skips the whole
            // block.
            baggage.e = false;
        }
    }

    @Override
    public Object apply(Object receiver) {
        switch (kind) {
            case 11: {
                final EventStore eventStore = (EventStore) primary;
                String automaticRollbackQuery = (String) secondary;
                final SQLiteDatabase db = (SQLiteDatabase) receiver;
                // getClass() here only forces a null check on eventStore before any statement
                // runs.
                eventStore.getClass();
                // The statement text comes from secondary and runs before the count and the purge.
                final SQLiteStatement automaticRollback =
                        db.compileStatement(automaticRollbackQuery);
                automaticRollback.execute();
                // Record the events that are deleted below.
                final Cursor droppedEvents = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null);
                // The count runs before the DELETE below, and both use the same threshold of 16
                // attempts, giving one recordDroppedEvents call per transport name. Example:
                // backend x with rows at 16 and 20 attempts yields recordDroppedEvents(2,
                // MAX_RETRIES_REACHED, "x").
                try {
                    while (droppedEvents.moveToNext()) {
                        final int count = droppedEvents.getInt(0);
                        final String backendName =
                                droppedEvents.getString(1);
                        eventStore.recordDroppedEvents(count, DropReason.MAX_RETRIES_REACHED, backendName);
                    }
                } finally {
                    // The cursor is closed in finally so it is released even if recording throws.
                    droppedEvents.close();
                }
                final SQLiteStatement deleteStatement =
                        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16");
                deleteStatement.execute();
                // The purge has no result, so null is returned.
                return null;
            }

            default: {
                // Loads up to config.loadLimit events in total, starting with the context's own
                // priority.
                EventStore eventStore = (EventStore) primary;
                TransportContext context = (TransportContext) secondary;

                final SQLiteDatabase db = (SQLiteDatabase) receiver;
                final EventStoreConfig config = eventStore.config;
                ArrayList<PersistedEvent> events =
                        eventStore.loadEvents(db, context, config.loadLimit);
                // Fill the remaining limit with events of the other priorities
                RequestPriority[] priorities = RequestPriority.values();
                // Walks priorities in enum order, skipping the one already loaded. Example:
                // loadLimit 100 with 70 events loaded first leaves a limit of 30 for the next
                // priority; once the list holds 100 the loop stops.
                for (RequestPriority p : priorities) {
                    if (p != context.priority) {
                        final int remainingLimit = config.loadLimit - events.size();
                        if (remainingLimit <= 0) break;
                        final TransportContext newContext = context.withPriority(p);
                        final List<PersistedEvent> otherEvents = eventStore.loadEvents(
                                db, newContext, remainingLimit);
                        events.addAll(otherEvents);
                    }
                }
                // Maps each event id to its distinct name/value pairs; the HashSet drops a
                // repeated pair for the same event.
                Map<Long, Set<NamePair>> eventIdToTags = new HashMap<>();
                // Load the metadata of the fetched batch
                StringBuilder eventIds = (new StringBuilder("event_id IN ("));
                // Commas go only between ids: ids 4, 7 and 9 give event_id IN (4,7,9).
                for (int i = 0; i < events.size(); i++) {
                    eventIds.append(events.get(i).id);
                    if (i < events.size() - 1) eventIds.append(',');
                }
                eventIds.append(')');
                // The selection is the built IN clause with no selection arguments, so the ids are
                // written into the SQL text itself.
                final Cursor cursor = db.query(
                        "event_metadata",
                        new String[]{"event_id", "name", "value"},
                        eventIds.toString(),
                        null,
                        null,
                        null,
                        null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // The set is created on the first row seen for an event id and reused for
                        // that id's later rows.
                        Set<NamePair> tags = eventIdToTags.get(eventId);
                        if (tags == null) {
                            tags = new HashSet<>();
                            eventIdToTags.put(eventId, tags);
                        }
                        final String key = cursor.getString(1);
                        final String value = cursor.getString(2);
                        tags.add(new NamePair(key, value));
                    }
                } finally {
                    cursor.close();
                }
                // Write the tags to the corresponding event
                for (ListIterator<PersistedEvent> it = events.listIterator(); it.hasNext(); ) {
                    final PersistedEvent persisted = it.next();
                    long eventId = persisted.id;
                    // Events with no metadata rows stay exactly as loaded.
                    if (!eventIdToTags.containsKey(eventId)) {
                        continue;
                    }
                    final EventBuilder newEvent = persisted.event.toBuilder();
                    final Set<NamePair> tags = eventIdToTags.get(eventId);
                    for (NamePair t : tags) newEvent.addMetadata(t.name, t.value);
                    // The event is rebuilt with its metadata added and replaces the old entry in
                    // place, keeping batch order, id and context.
                    it.set(new PersistedEvent(eventId, persisted.context, newEvent.build()));
                }
                // Returns the filled list, with events of all loaded priorities merged.
                return events;
            }
        }
    }

    @Override
    public void b(final io.sentry.j1 span) {
        switch (kind) {
            default: {
                io.sentry.android.core.internal.gestures.e gestureTarget = (io.sentry.android.core.internal.gestures.e) primary;
                io.sentry.y0 hub = (io.sentry.y0) secondary;
                // The default case compares against the e field of the gestures object in primary.
                if (span == gestureTarget.e) {
                    hub.p();
                }
                break;
            }
            case 19: {
                io.sentry.k6 spanContext = (io.sentry.k6) primary;
                io.sentry.y0 hub = (io.sentry.y0) secondary;
                // Case 19 compares against the object in primary itself.
                if (span == spanContext) {
                    hub.p();
                }
                break;
            }
            case 20: {
                final io.sentry.j1 fs = (io.sentry.j1) primary;
                final io.sentry.y0 scopeCopy = (io.sentry.y0) secondary;
                // Case 20 also compares against primary; as the last case it needs no break.
                if (span == fs) {
                    scopeCopy.p();
                }
            }
        }
    }

    @Override
    public boolean handleClick() {
        final ExpandableSection content = (ExpandableSection) primary;
        ClickRouter clickRouter = (ClickRouter) secondary;

        if (content.isExpanded()) {
            clickRouter.onClick(null);
            return true;
        }
        return false;
    }

    @Override
    public Object call() throws IOException {
        switch (kind) {
            case 26: {
                io.sentry.instrumentation.file.c stream = (io.sentry.instrumentation.file.c) primary;
                AtomicInteger outBytesRead = (AtomicInteger) secondary;
                int intRead = stream.l.read();
                outBytesRead.set(intRead);
                // The byte itself goes out through the AtomicInteger, and the return value tells
                // whether one was read: 1 for a byte, 0 at end of stream where read() gave -1.
                return intRead != -1 ? 1 : 0;
            }
            default: {
                io.sentry.instrumentation.file.d stream = (io.sentry.instrumentation.file.d) primary;
                byte[] chunk = (byte[]) secondary;
                // Writes the whole chunk and reports its length rather than any count from the
                // stream.
                stream.l.write(chunk);
                return chunk.length;
            }
            case 25: {
                io.sentry.instrumentation.file.c stream = (io.sentry.instrumentation.file.c) primary;
                byte[] buffer = (byte[]) secondary;
                // Returns read(buffer) unchanged, so it may be -1 at end of stream or fewer than
                // the buffer's length.
                return stream.l.read(buffer);
            }
        }
    }

    @Override
    public void d(final io.sentry.y0 hub) {
        switch (kind) {
            case 21: {
                ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration) primary;
                io.sentry.j1 transaction = (io.sentry.j1) secondary;
                hub.F(new io.sentry.android.core.f(integration, hub, transaction));
                break;
            }
            default: {
                io.sentry.android.core.internal.gestures.e gestureTarget = (io.sentry.android.core.internal.gestures.e) primary;
                io.sentry.j1 transaction = (io.sentry.j1) secondary;
                hub.F(new io.sentry.j4(gestureTarget, hub, transaction));
                break;
            }
        }
    }

    /**
     * Opens the photo viewer for the clicked item at item.position after recording analytics; kind
     * 0 tracks one event, any other kind dispatches three in a fixed order before opening.
     */
    public void bindSections(ListItem item, SimpleDraweeView view) {
        switch (kind) {
            case 0: {
                final ParamsHolder holder = (ParamsHolder) primary;
                Analytics analytics = (Analytics) secondary;
                final ArrayList<Photo2> photos = item.content.photos;
                // The gallery gets its own list copy, so later changes to the item's list do not
                // alter it.
                holder.gallery.photos = new ArrayList<>(photos);
                // urls keeps the order of photos, so item.position points at the same photo in
                // both.
                final String[] urls = new String[photos.size()];
                for (int i = 0; i < photos.size(); i++) {
                    urls[i] = photos.get(i).url;
                }
                analytics.track(new ScreenEvent(
                        2131820871,
                        2131820872,
                        null,
                        new HashMap<>(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        AnimationSpeed.NORMAL));
                holder.photoViewer.open(view, urls, item.position);
                break;
            }
            default: {
                PlateSearchPresenter2 presenter = (PlateSearchPresenter2) primary;
                AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) secondary;
                dispatcher.dispatch(new ScreenEvent(
                        2131820878,
                        2131820807,
                        null,
                        new HashMap<>(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        AnimationSpeed.NORMAL));
                final ArrayList<Photo2> photos = item.content.photos;
                presenter.gallery.photos = new ArrayList<>(photos);
                final String[] urls = new String[photos.size()];
                for (int i = 0; i < photos.size(); i++) {
                    urls[i] = photos.get(i).url;
                }
                dispatcher.dispatch(new ScreenEvent(
                        2131820877,
                        2131820876,
                        null,
                        new HashMap<>(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        AnimationSpeed.NORMAL));
                dispatcher.dispatch(new ScreenEvent(
                        2131820871,
                        2131820872,
                        null,
                        new HashMap<>(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        AnimationSpeed.NORMAL));
                // The viewer opens only after all three events are dispatched.
                presenter.photoViewer.open(view, urls, item.position);
                break;
            }
        }
    }

    /**
     * Switches the screen to a new plate result: the shown-item key sets of the info, photo and
     * report blocks are cleared so items count as unshown again, onboarding flags are reset, and
     * then the plate is shown.
     */
    public void applyPlateData(PlateData plateResult, SearchSource2 source) {
        final ParamsHolder params = (ParamsHolder) primary;
        StateHolder3 converter = (StateHolder3) secondary;

        ((HashSet) converter.infoBlock.shownItems.keys).clear();
        ((HashSet) ((ShownItemsTracker) converter.photoBlock.adapter.shownItems).keys).clear();
        ((ShownItemsSet) ((PlateSearchPresenter) converter.reportBlock.presenter).shownItems).keys.clear();
        final OnboardingStepListener onboardingStepListener = params.onboardingListener;
        // The onboarding listener is optional; with none set only the shown-item sets are reset.
        if (onboardingStepListener != null) {
            onboardingStepListener.secondShown = false;
            onboardingStepListener.firstShown = false;
        }
        // showPlate runs before plateState.plate is updated, so during showPlate the state still
        // holds the previous plate.
        params.showPlate(plateResult, source);
        params.plateState.plate = plateResult;
    }

    @Override
    public void reload() {
        LoadingController controller = (LoadingController) primary;
        Presenter2 presenter = (Presenter2) secondary;

        controller.startLoading();
        final Action reloadAction = (Action) presenter.reloadAction;
        if (reloadAction != null) {
            reloadAction.invoke();
        }
    }

    @Override
    public void openPlateScreen(PlateKey plateKey) {
        final PlateSearchPresenter presenter = (PlateSearchPresenter) primary;
        PrefsHolder prefs = (PrefsHolder) secondary;

        if (presenter.dataStore != null) {
            final AppPreference clearPlateConfirmationOpenedCountPref =
                    (IntPreference) prefs.openedCountPref;
            // The count is read and written back before the screen is opened, so the increment is
            // stored even if opening throws.
            clearPlateConfirmationOpenedCountPref.set(
                    ((Number) clearPlateConfirmationOpenedCountPref.get(clearPlateConfirmationOpenedCountPref.key)).intValue() + 1);
            ((MultiTaskHandler) presenter.dataStore).openPlateScreen(plateKey);
        }
    }

    @Override
    public void populateReports(ItemBindings bindings, AppController controller) {
        switch (kind) {
            case 4: {
                final BindingAction action = (BindingAction) primary;
                final BindingTarget target = (BindingTarget) secondary;

                bindings.clear();
                // The action in primary fills the bindings itself, given the target from
                // secondary.
                action.invoke(target, bindings);
                break;
            }
            default: {
                final ArrayList<HistoryItem> items = (ArrayList<HistoryItem>) primary;
                final PlateList2 listener = (PlateList2) secondary;

                bindings.clear();
                for (HistoryItem item : items) {
                    // One binding of listener.itemType per history item, in list order.
                    bindings.add(listener.itemType).bind(new ViewBinder(listener, 12, item));
                }
                break;
            }
            case 8: {
                final UploadGroups groups = (UploadGroups) primary;
                final PhotosListObserver observer = (PhotosListObserver) secondary;

                // Requests are added before photos, so all request rows come first; the ViewBinder
                // argument order differs, with the observer first for requests and the photo first
                // for photos.
                for (final PlateUploadRequest request : (List<PlateUploadRequest>) groups.requests) {
                    bindings.add(observer.requestType).binder = new ViewBinder(observer, 4, request);
                }
                for (final Photo2 photo : (List<Photo2>) groups.photos) {
                    bindings.add(observer.photoType).binder = new ViewBinder(photo, 5, observer);
                }
                break;
            }
            case 13: {
                final ArrayList<FavoriteItem> items = (ArrayList<FavoriteItem>) primary;
                final AppStartupTask fragment = (AppStartupTask) secondary;

                bindings.clear();
                for (final FavoriteItem item : items) {
                    // itemType is cast to ViewType; each favorite gets one binding in list order.
                    bindings.add((ViewType) fragment.itemType).binder = new ViewBinder(fragment, 11, item);
                }
                break;
            }
        }
    }

    @Override
    public Object provide() {
        final AppStartupTask task = (AppStartupTask) primary;
        switch (kind) {
            case 16: {
                final Iterable uploadedEventIds = (Iterable) secondary;
                final EventStore eventStore = (EventStore) task.eventStore;
                eventStore.getClass();
                // An empty iterable issues no DELETE at all.
                if (uploadedEventIds.iterator().hasNext()) {
                    // The ids joined by EventStore.joinIds form the value list placed after "in".
                    final String uploadedEventIdsString = EventStore.joinIds(uploadedEventIds);
                    final SQLiteStatement deleteIdsStatement =
                            eventStore.getDatabase().compileStatement(
                                    "DELETE FROM events WHERE _id in ".concat(uploadedEventIdsString));
                    deleteIdsStatement.execute();
                }
                // Both cases return null, so callers get no value back.
                return null;
            }
            default: {
                final HashMap<String, Integer> droppedEvents =
                        (HashMap<String, Integer>) secondary;
                // Each entry is a backend name with its count: {"x"=3} gives one call recording 3
                // drops for x with reason INVALID_PAYLOD.
                for (Map.Entry<String, Integer> dropCountByBackend : droppedEvents.entrySet()) {
                    ((EventStore) task.pendingTasks).recordDroppedEvents(
                            dropCountByBackend.getValue(), DropReason.INVALID_PAYLOD, dropCountByBackend.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public Object toListenableFuture(TaskSource job) {
        Executor executor = (Executor) primary;
        Function0 listenableFutureLogic = (Function0) secondary;

        AtomicBoolean completed = new AtomicBoolean(false);
        Completable delegate = job.future;
        // When the job has no future, no listener is added and the task still runs.
        if (delegate != null) {
            // The listener runs on ImmediateExecutor and is registered before the task is
            // submitted.
            delegate.addListener(
                    new CancelListener(completed, 1),
                    ImmediateExecutor.INSTANCE);
        }
        executor.execute(
                new CancellationTask(completed, job, listenableFutureLogic, 1));
        // Returns Unit.INSTANCE at once; the submitted task is not awaited.
        return Unit.INSTANCE;
    }

    @Override
    public void setupComponents() {
        final LazyRef primaryRunner = (LazyRef) primary;
        final LazyRef secondaryRunner = (LazyRef) secondary;

        ((Dispatcher) (primaryRunner.getValue())).deleteStaleFiles();
        ((Dispatcher) (secondaryRunner.getValue())).deleteStaleFiles();
    }
}
