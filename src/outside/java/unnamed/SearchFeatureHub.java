/*
 * Gathers several unrelated features in one class, whose eight Object slots each constructor fills
 * with its own collaborators. The event-storage constructor feeds saveEvents, which turns
 * analytics events into database rows, updates stored counters and asks the upload listeners to
 * schedule an upload. The search-request constructor builds one handler per dependency kind so
 * that dispatch can route each intent by type. The picker constructor registers result callbacks
 * on the same FileCache that showPhotoPicker launches through. Instances whose dataSource holds a
 * CacheRegistry serve createStrategy, getPool and getPoolChunk, which lazily build and cache
 * memory pools in the slots, and showAveragePrice turns a price lookup into a list update or an
 * error event.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.facebook.imagepipeline.memory.AshmemMemoryChunkPool;
import com.facebook.imagepipeline.memory.BufferMemoryChunkPool;
import com.facebook.imagepipeline.memory.NativeMemoryChunkPool;
import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase_Impl;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;
import ru.mibevia.numbers.search.ui.old.avg.data.ApiAvgCarPriceInfo;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;
import ru.mibevia.numbers.search.ui.old.avg.data.CarData;

/**
 * Each method casts the slots to the types one particular constructor stores, so calling it on an
 * instance built by a different constructor can fail with a ClassCastException or
 * NullPointerException.
 */
public final class SearchFeatureHub implements DependencyHandler, ClickBinder {

    // Each constructor gives these slots its own meaning.
    public Object dataSource;
    public Object scheduler;
    public Object uploader;
    public Object analytics;
    public Object settings;
    public Object pendingListeners;
    public Object mapper;
    public Object pendingQueue;

    /**
     * Reads the slots the PickerConfig constructor set: the clock, the launcher whose context is
     * used, the FileCache and the picker config. It then builds a request for the given photo and
     * launches it through that FileCache.
     */
    public void showPhotoPicker(Photo2 photo) {
        Clock clock = (Clock) this.uploader;
        Context context = ((IntentLauncher2) this.scheduler).getContext();
        FileCache activity = (FileCache) this.pendingListeners;
        PickerConfig pickerConfig = (PickerConfig) this.dataSource;
        // These calls throw NullPointerException for a null clock, context or FileCache before
        // anything is launched; pickerConfig is not checked here.
        clock.getClass();
        context.getClass();
        activity.getClass();
        activity.launch(PlateActionHelper.buildRequest(context, photo, false, pickerConfig));
    }

    /**
     * On an instance from the two-cache constructor, scheduler holds the second cache, which is
     * cleared first. The Function0 in pendingQueue then runs only if it is non-null, and that
     * constructor does not assign pendingQueue.
     */
    public void runCleanup() {
        Cache cache = (Cache) this.scheduler;
        cache.clear();
        Function0 callback = (Function0) this.pendingQueue;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Only sessionManagerWrapper, startupTimeMetrics and eventMapper are null-checked; the
     * storage, scheduler and delegate are stored unchecked. The new ConcurrentLinkedQueue and
     * ArrayList are the queue and listener list that saveEvents reads.
     */
    public SearchFeatureHub(EventStorage eventStorage, FileCache2 eventsUploadScheduler, AppHelper dranicsDelegate, LicenseManager sessionManagerWrapper, StateHolder3 startupTimeMetrics, ValueMapper eventMapper) {
        sessionManagerWrapper.getClass();
        startupTimeMetrics.getClass();
        eventMapper.getClass();
        this.dataSource = eventStorage;
        this.scheduler = eventsUploadScheduler;
        this.uploader = dranicsDelegate;
        this.analytics = sessionManagerWrapper;
        this.settings = startupTimeMetrics;
        this.mapper = eventMapper;
        this.pendingQueue = new ConcurrentLinkedQueue();
        this.pendingListeners = new ArrayList();
    }

    /**
     * Converts each AnalyticsEvent into a database entity, inserts the batch through EventStorage,
     * records the stored event count and its maximum, then tells each UploadListener how urgently
     * to upload. Each event's extras map is replaced as a side effect, and the events list is
     * iterated again for every listener.
     */
    public void saveEvents(List events) {
        FileCache2 uploadScheduler = (FileCache2) this.scheduler;
        EventStorage storage = (EventStorage) this.dataSource;
        int capacity = ListUtils.sizeOrDefault(events, 10);
        ArrayList list = new ArrayList(capacity);

        for (AnalyticsEvent event : (List<AnalyticsEvent>) events) {
            Map map = event.extras;
            ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) this.pendingQueue;
            LinkedHashMap mutableMap = new LinkedHashMap();
            if (queue != null) {
                Iterator iterator2 = queue.iterator();
                if (iterator2.hasNext()) {
                    throw HashUtils.unexpectedElement(iterator2);
                }
            }
            int size = mutableMap.size();
            ArrayList list2 = new ArrayList(size);
            for (Map.Entry entry : (Set<Map.Entry>) mutableMap.entrySet()) {
                Object key = entry.getKey();
                JsonValue value = ((ValueMapper) this.mapper).toJsonValue(entry.getValue());
                list2.add(new Pair2(key, value));
            }

            // Pairs built from mutableMap become the base map and the event's own extras are
            // copied over them, so on a shared key the event's value wins; null extras are
            // replaced by EmptyMapHolder.INSTANCE.
            Map unsorted = MapUtils.toMap(list2);
            if (map == null) {
                map = EmptyMapHolder.INSTANCE;
            }
            AbstractMap mutable = new LinkedHashMap(unsorted);
            mutable.putAll(map);
            event.extras = mutable;
            // The session number is put under sessionNumber as a string scalar after the merge, so
            // it replaces any value the event supplied for that key.
            String sessionNumber = String.valueOf(((LicenseManager) this.analytics).getSessionNumber());
            Map sessionMap = event.extras;
            sessionMap.getClass();
            sessionMap.put("sessionNumber", new JsonScalar(sessionNumber));

            AppHelper helper = (AppHelper) this.uploader;
            long timestamp = event.timestamp;
            int timeZone = event.timeZone;
            Long timeOffset = event.timeOffset;

            // Category, action, label and, below, section each go through the AppHelper's format
            // together with the event's matching format value before storage.
            String category = helper.format(event.categoryFormat, event.category);
            String action = helper.format(event.actionFormat, event.action);
            String label = helper.format(event.labelFormat, event.label);
            JsonConverterFactory jsonConverterFactory = (JsonConverterFactory) helper.jsonConverter;

            // Builds the stored extras. String scalars are kept but shortened, other scalars are
            // kept as is, and maps and lists become primitives through JsonValues.toPrimitive.
            // Every other value, JsonNullValue included, is left out, and null extras give a null
            // map.
            Map extras = event.extras;
            Map byType;
            if (extras == null) {
                byType = null;
            } else {
                byType = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                    String key = (String) entry.getKey();
                    JsonValue value = (JsonValue) entry.getValue();
                    if (!(value instanceof JsonNullValue) && value instanceof JsonScalar) {
                        JsonScalar scalar = (JsonScalar) value;
                        if (scalar.content instanceof String) {
                            String str = scalar.asString();
                            str.getClass();
                            // Strings longer than 254 characters keep their first 254 and gain one
                            // ellipsis character: a 300-character value is stored as 255
                            // characters, while a 254-character value passes unchanged.
                            if (str.length() > 254) {
                                str = str.substring(0, 254).concat("\u2026");
                            }
                            byType.put(key, new JsonScalar(str));
                        } else {
                            byType.put(key, value);
                        }
                    } else if ((value instanceof JsonMap) || (value instanceof JsonList)) {
                        byType.put(key, JsonValues.toPrimitive(value));
                    }
                }
            }

            // The filtered map becomes the extra column's string through the helper's
            // JsonConverterFactory.
            String extra = jsonConverterFactory.toJson(byType);
            String section = helper.format(event.sectionFormat, event.section);
            String appVersionName = event.appVersionName;
            // A null appVersionName throws NullPointerException here and aborts the whole call
            // before anything is inserted.
            appVersionName.getClass();

            // This path writes null into the log column.
            DranicsEventEntity entity = new DranicsEventEntity(timestamp, timeZone, timeOffset, category, action, label, extra, section, null, appVersionName);
            list.add(entity);
        }

        // An insert failure goes to the scheduler's ErrorReporter instead of propagating, so the
        // counters and listeners below still run.
        try {
            storage.insertAll(list);
        } catch (Exception exc) {
            ((ErrorReporter) uploadScheduler.errorReporter).report(exc);
        }

        list.toString();
        StateHolder3 launchTimeHistogramHelper = (StateHolder3) this.settings;
        // The count is re-read from storage rather than taken from this batch, written to the
        // stored counter and raised into maxEventCount when larger: with a stored maximum of 80, a
        // count of 120 writes 120, while a count of 50 leaves 80.
        long eventCount = storage.countEvents();
        ((StoredLong) launchTimeHistogramHelper.eventCount).write(eventCount);
        StoredValue maxEventCount = (StoredLong) launchTimeHistogramHelper.maxEventCount;
        if (eventCount > ((Number) maxEventCount.read(maxEventCount.key)).longValue()) {
            maxEventCount.write(eventCount);
        }

        // The size is read once before the loop, so a listener added while it runs is not notified
        // in this call.
        ArrayList listeners = (ArrayList) this.pendingListeners;
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object item = listeners.get(i);
            i++;
            UploadListener listener = (UploadListener) item;
            listener.getClass();
            // The most urgent event decides how soon the upload runs.
            boolean immediate = false;
            boolean quickened = false;
            Iterator iterator = events.iterator();
            while (iterator.hasNext()) {
                // Ordinal 0 sets immediate and ordinal 1 sets quickened, while ordinal 2 changes
                // nothing; the scan covers all events, so their order does not matter.
                int ordinal = ((AnalyticsEvent) iterator.next()).urgency.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            continue;
                        }
                        BranchGuard.unreachable();
                        return;
                    }
                    quickened = true;
                    continue;
                }
                immediate = true;
            }
            // Example: events with ordinals 2, 1, 2 give QUICKENED, and adding one of ordinal 0
            // gives IMMEDIATE; an empty list or one with only ordinal-2 events gives NORMAL.
            UploadUrgency urgency = immediate ? UploadUrgency.IMMEDIATE : quickened ? UploadUrgency.QUICKENED : UploadUrgency.NORMAL;
            ((UploadScheduler) listener.schedulerProvider.get()).schedule(urgency);
        }
    }

    /**
     * Returns the ReusePool cached in uploader, creating it on the first call from the
     * CacheRegistry in dataSource according to registry.poolType; later calls return the cached
     * pool even if poolType has since changed.
     */
    public ReusePool createStrategy() {
        CacheRegistry registry = (CacheRegistry) this.dataSource;
        MultiTypeProvider statsTracker = registry.poolStatsTracker;
        JobKey trimRegistry = registry.trimRegistry;

        if (((ReusePool) this.uploader) == null) {
            String variant = registry.poolType;
            // The switch on hashCode is followed by an equals check, so another string that shares
            // one of these hash codes breaks out to the default below; a null poolType throws
            // NullPointerException.
            switch (variant.hashCode()) {
                case -1868884870:
                    if (!variant.equals("legacy_default_params")) break;
                    // legacy_default_params ignores registry.poolParams and uses
                    // StandardPoolParams.create(), whereas legacy passes the registry's own
                    // params.
                    this.uploader = new BucketedPool(trimRegistry, StandardPoolParams.create(), statsTracker);
                    return (ReusePool) this.uploader;
                case -1106578487:
                    if (!variant.equals("legacy")) break;
                    this.uploader = new BucketedPool(trimRegistry, registry.poolParams, statsTracker);
                    return (ReusePool) this.uploader;
                case -404562712:
                    if (!variant.equals("experimental")) break;
                    // experimental uses maxPoolSize and MultiTypeProvider.sharedInstance() instead
                    // of the registry's stats tracker.
                    this.uploader = new RecentlyUsedPool(registry.maxPoolSize, MultiTypeProvider.sharedInstance());
                    return (ReusePool) this.uploader;
                case -402149703:
                    if (!variant.equals("dummy_with_tracking")) break;
                    this.uploader = new TrackingStubPool(17);
                    return (ReusePool) this.uploader;
                case 95945896:
                    if (!variant.equals("dummy")) break;
                    this.uploader = new MultiTypeProvider(26);
                    return (ReusePool) this.uploader;
            }
            // Any poolType not matched above gets the same BucketedPool as legacy.
            this.uploader = new BucketedPool(trimRegistry, registry.poolParams, statsTracker);
        }
        return (ReusePool) this.uploader;
    }

    /**
     * Routes an intent to the collaborator for its kind and passes that collaborator's suspension
     * through: if the delegate returns COROUTINE_SUSPENDED, so does this call, otherwise the
     * result is Unit. The checks run in order and the first matching type wins, so an intent
     * matching two kinds goes to the earlier one.
     */
    @Override
    public Object dispatch(Dependency intent, SuspendLambdaContinuation continuation) {
        Unit unit = Unit.INSTANCE;
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;

        if (intent instanceof ExternalDependency) {
            Object obj = ((RetryPolicy) this.dataSource).dispatch(intent, continuation);
            if (obj == coroutineSingletons) return coroutineSingletons;
            return unit;
        }

        if (intent instanceof StateDependency) {
            Object obj = ((StateHandler) this.pendingListeners).handleState((StateDependency) intent, continuation);
            if (obj == coroutineSingletons) return coroutineSingletons;
            return unit;
        }

        if (intent instanceof InputDependency) {
            Object obj = ((DependencyHandler) this.scheduler).dispatch(intent, continuation);
            if (obj == coroutineSingletons) return coroutineSingletons;
            return unit;
        }

        if (intent instanceof RetryDependency) {
            Object obj = ((DependencyHandler) this.uploader).dispatch(intent, continuation);
            if (obj == coroutineSingletons) return coroutineSingletons;
            return unit;
        }

        if (intent instanceof OutputDependency) {
            Object obj = ((DependencyHandler) this.analytics).dispatch(intent, continuation);
            if (obj == coroutineSingletons) return coroutineSingletons;
            return unit;
        }

        if (intent instanceof ChangeDependency) {
            Object obj = ((DependencyHandler) this.settings).dispatch(intent, continuation);
            if (obj == coroutineSingletons) return coroutineSingletons;
            return unit;
        }

        if (intent instanceof KindDependency) {
            Object obj = ((DependencyHandler) this.mapper).dispatch(intent, continuation);
            if (obj == coroutineSingletons) return coroutineSingletons;
            return unit;
        }

        if (intent instanceof RequestDependency) {
            Object obj = ((DependencyHandler) this.pendingQueue).dispatch(intent, continuation);
            if (obj == coroutineSingletons) return coroutineSingletons;
            return unit;
        }

        // An intent of none of these kinds is not handed on and is reported as finished with Unit.
        return unit;
    }

    /**
     * Every handler wraps the same SearchRequest, and dispatch picks one by type. The passed
     * RetryPolicy takes external intents and the new one retry intents. InputHandler 0 takes input
     * and InputHandler 1 output, StateHandler 0 change and StateHandler 1 state, KindHolder kind
     * and RequestHandler request intents.
     */
    public SearchFeatureHub(SearchRequest searchRequest, LocationProvider clickTracker, RetryPolicy cancelSubscriber) {
        InputHandler loadRequestWrapper = new InputHandler(searchRequest, 0);
        RetryPolicy adIdMapper = new RetryPolicy(searchRequest, 0);
        InputHandler intentFactory = new InputHandler(searchRequest, 1);
        StateHandler bg = new StateHandler(searchRequest, 0);
        KindHolder redirectReceiver = new KindHolder(searchRequest, 5, clickTracker);
        RequestHandler createRedirectUrlWrapper = new RequestHandler(searchRequest);

        this.dataSource = cancelSubscriber;
        this.scheduler = loadRequestWrapper;
        this.uploader = adIdMapper;
        this.analytics = intentFactory;
        this.settings = bg;
        this.mapper = redirectReceiver;
        this.pendingQueue = createRedirectUrlWrapper;
        this.pendingListeners = new StateHandler(searchRequest, 1);
    }

    /**
     * Stores the picker collaborators and takes the FileCache from the ResourceHolder;
     * pickerConfig and shareDialogFactory are not null-checked.
     */
    public SearchFeatureHub(PickerConfig pickerConfig, IntentLauncher2 intentLauncher2, ResourceHolder resourceHolder, Clock clock, DeviceInfo deviceInfo, ShareDialogFactory shareDialogFactory) {
        intentLauncher2.getClass();
        resourceHolder.getClass();
        clock.getClass();
        deviceInfo.getClass();
        this.dataSource = pickerConfig;
        this.scheduler = intentLauncher2;
        this.uploader = clock;
        this.analytics = deviceInfo;
        this.settings = shareDialogFactory;
        this.pendingListeners = resourceHolder.getFileCache();
        // Registers one ResultCallbackHandler per request code on that FileCache, each handler
        // holding this hub and its own code.
        List requestCodes = Lists.listOf(new Integer[]{1337, 1338, 1342, 1339, 1340, 1341});
        Iterator iterator = requestCodes.iterator();
        while (iterator.hasNext()) {
            int intValue = ((Number) iterator.next()).intValue();
            ((FileCache) this.pendingListeners).registerCallback(intValue, new ResultCallbackHandler(this, intValue));
        }
    }

    /**
     * Keeps both caches, the view and the holder, and subscribes to each cache's ViewStateHolder
     * with a ListenerBinder tagged 0 for the first cache and 1 for the second; a null view throws
     * NullPointerException.
     */
    public SearchFeatureHub(Cache firstCache, Cache secondCache, View view, ClickBinderHolder clickBinderHolder) {
        view.getClass();
        this.dataSource = firstCache;
        this.scheduler = secondCache;
        this.uploader = view;
        this.analytics = clickBinderHolder;
        ViewStateHolder stateHolder = (ViewStateHolder) firstCache.stateHolder;
        stateHolder.addListener(new ListenerBinder(this, 0));
        ViewStateHolder stateHolder2 = (ViewStateHolder) secondCache.stateHolder;
        stateHolder2.addListener(new ListenerBinder(this, 1));
    }

    /**
     * Leaves every slot null, so any slot a method reads, such as dataSource for the pool methods,
     * has to be assigned before that method is called.
     */
    public SearchFeatureHub() {
    }

    /**
     * Returns the wrapper cached in mapper, building it on the first call for chunk type i: 0
     * native, 1 buffer, 2 ashmem, each chunk pool itself cached in settings, analytics or
     * scheduler. Once a wrapper exists it is returned whatever i is, so the first call's type
     * decides.
     */
    public ServiceHolder3 getPool(int i) {
        if ((ServiceHolder3) this.mapper == null) {
            CacheRegistry registry = (CacheRegistry) this.dataSource;
            MultiTypeProvider statsTracker = registry.chunkStatsTracker;
            PoolSettings poolSettings = registry.chunkPoolSettings;
            JobKey trimRegistry = registry.trimRegistry;
            hq1 pool;
            // Chunk pools are created reflectively; a failed creation leaves the slot empty.
            if (i == 0) {
                if (((hq1) this.settings) == null) {
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        // The constructor is looked up by these parameter types; a missing class
                        // or constructor, or a constructor that throws, lands in the catches below
                        // and leaves the slot null.
                        Class[] constructors = { TrimRegistry.class, PoolSettings.class, StatsTracker.class };
                        this.settings = (hq1) NativeMemoryChunkPool.class.getConstructor(constructors).newInstance(trimRegistry, poolSettings, statsTracker);
                    } catch (ClassNotFoundException e) {
                        // Only the native branch logs its failures; the buffer and ashmem branches
                        // clear their slot without logging.
                        zl0.b("PoolFactory", "", e);
                        this.settings = null;
                    } catch (IllegalAccessException e) {
                        zl0.b("PoolFactory", "", e);
                        this.settings = null;
                    } catch (InstantiationException e) {
                        zl0.b("PoolFactory", "", e);
                        this.settings = null;
                    } catch (NoSuchMethodException e) {
                        zl0.b("PoolFactory", "", e);
                        this.settings = null;
                    } catch (InvocationTargetException e) {
                        zl0.b("PoolFactory", "", e);
                        this.settings = null;
                    }
                }
                pool = (hq1) this.settings;
            } else {
                if (i == 1) {
                    if (((hq1) this.analytics) == null) {
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            Class[] constructors = { TrimRegistry.class, PoolSettings.class, StatsTracker.class };
                            this.analytics = (hq1) BufferMemoryChunkPool.class.getConstructor(constructors).newInstance(trimRegistry, poolSettings, statsTracker);
                        } catch (ClassNotFoundException e) {
                            this.analytics = null;
                        } catch (IllegalAccessException e) {
                            this.analytics = null;
                        } catch (InstantiationException e) {
                            this.analytics = null;
                        } catch (NoSuchMethodException e) {
                            this.analytics = null;
                        } catch (InvocationTargetException e) {
                            this.analytics = null;
                        }
                    }
                    pool = (hq1) this.analytics;
                } else if (i == 2) {
                    if (((hq1) this.scheduler) == null) {
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            Class[] constructors = { TrimRegistry.class, PoolSettings.class, StatsTracker.class };
                            this.scheduler = (hq1) AshmemMemoryChunkPool.class.getConstructor(constructors).newInstance(trimRegistry, poolSettings, statsTracker);
                        } catch (ClassNotFoundException e) {
                            this.scheduler = null;
                        } catch (IllegalAccessException e) {
                            this.scheduler = null;
                        } catch (InstantiationException e) {
                            this.scheduler = null;
                        } catch (NoSuchMethodException e) {
                            this.scheduler = null;
                        } catch (InvocationTargetException e) {
                            this.scheduler = null;
                        }
                    }
                    pool = (hq1) this.scheduler;
                } else {
                    // An i other than 0, 1 or 2 reports the invalid type and returns null, caching
                    // nothing.
                    ErrorHandler.fail("Invalid MemoryChunkType");
                    return null;
                }
            }
            // The message names the chunk type, for example chunk type: 2 when the ashmem slot is
            // empty.
            m51.i(pool, "failed to get pool for chunk type: " + i);
            Object lock = ServiceHolder3.lock;
            // The chunk pool is paired with the cached object from getPoolChunk in one new
            // ServiceHolder3.
            y5 streams = getPoolChunk();
            streams.getClass();
            ServiceHolder3 wp = new ServiceHolder3();
            wp.pool = pool;
            wp.streams = streams;
            this.mapper = wp;
        }
        return (ServiceHolder3) this.mapper;
    }

    /**
     * Lazily builds the ByteArrayStore in pendingListeners from the registry's stream settings,
     * then wraps it once into the object cached in pendingQueue; a store already held in
     * pendingListeners is reused.
     */
    public y5 getPoolChunk() {
        if ((y5) this.pendingQueue == null) {
            if ((ByteArrayStore) this.pendingListeners == null) {
                CacheRegistry registry = (CacheRegistry) this.dataSource;
                JobKey trimRegistry = registry.trimRegistry;
                PoolSettings poolSettings = registry.streamPoolSettings;
                MultiTypeProvider statsTracker = registry.streamStatsTracker;
                this.pendingListeners = new ByteArrayStore(trimRegistry, poolSettings, statsTracker);
            }
            ByteArrayStore store = (ByteArrayStore) this.pendingListeners;
            this.pendingQueue = new y5(store);
        }
        return (y5) this.pendingQueue;
    }

    /**
     * Builds the price row from the lookup result. Any required value that is null makes its
     * getClass check throw, and the empty catch turns that into the error path below.
     */
    public void showAveragePrice(AvgPriceResult avgResult) {
        PlateData plateData = null;
        UiAvgPriceInfo uiAvgPriceInfo = null;
        try {
            avgResult.getClass();
            ApiAvgCarPriceInfo avgPriceInfo = avgResult.getApiAvgPriceInfo();
            avgPriceInfo.getClass();
            CarData carData = avgPriceInfo.getCarData();
            carData.getClass();
            PlateData plateDataResult = avgResult.getPlateData();
            Integer firmId = carData.getFirmId();
            firmId.getClass();
            int firmId2 = firmId.intValue();
            Integer modelId = carData.getModelId();
            modelId.getClass();
            int modelId2 = modelId.intValue();
            Integer year = carData.getYear();
            year.getClass();
            int year2 = year.intValue();
            String firmName = carData.getFirmName();
            firmName.getClass();
            String modelName = carData.getModelName();
            modelName.getClass();
            // The title joins the firm and model names with a space, then adds a comma, the year
            // and a fixed suffix.
            CarInfo carInfo = new CarInfo(plateDataResult, firmId2, modelId2, firmName + " " + modelName + ", " + carData.getYear() + " \u0433.", year2);
            PlateData pricePlateData = avgResult.getPlateData();
            ApiAvgCarPriceInfo ad = avgResult.getApiAvgPriceInfo();
            ad.getClass();
            Integer averagePrice = ad.getAveragePrice();
            uiAvgPriceInfo = new UiAvgPriceInfo(pricePlateData, averagePrice, carInfo);
        } catch (Exception e) {}

        // Error path: the result's message and its transliterated plate go to showErrorDialog.
        // With a null result, both are built from the text null because String.valueOf is used.
        if (uiAvgPriceInfo == null) {
            String message = String.valueOf(avgResult != null ? avgResult.getMessage() : null);
            Pair2 l = new Pair2("message", message);
            PlateData plate = avgResult != null ? avgResult.getPlateData() : plateData;
            Pair2[] pairs = new Pair2[2];
            pairs[0] = l;
            String p = CyrillicTranslit.transliterate(String.valueOf(plate));
            pairs[1] = new Pair2("Carplate", p);
            showErrorDialog(this, 2131821215, MapUtils.mapOf(pairs));
            return;
        }

        // Success path: the adapter row holding the presenter's price item is replaced and its
        // range notified. Failing that, the loading placeholder's row is replaced, and if neither
        // is present the result is not shown.
        PlateSearchPresenter presenter = (PlateSearchPresenter) this.dataSource;
        SearchAdapter adapter = (SearchAdapter) presenter.adapter;
        PriceItem priceItem = (PriceItem) presenter.priceItem;
        int position = adapter.indexOf(priceItem);
        if (position != -1) {
            adapter.setAt(position, uiAvgPriceInfo, priceItem);
            ((ActionBarViewAdapter) adapter.updater).observable.notifyRangeChanged(position, 1, null);
        } else {
            int loadingPosition = adapter.indexOf((LoadingItem) presenter.loadingItem);
            if (loadingPosition != -1) {
                adapter.setAt(loadingPosition, uiAvgPriceInfo, priceItem);
                adapter.notifyItemUpdated(loadingPosition);
            }
        }
    }

}
