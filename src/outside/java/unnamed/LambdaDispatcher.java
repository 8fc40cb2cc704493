/*
 * Dispatches a one-argument call to one of many unrelated callback bodies chosen by a case id. The
 * bodies cover collection printing, component merging, dialog gating, ratio comparison, dependency
 * registration, camera errors and orientation, database reads of favourites and history,
 * shared-element transitions, tab selection and navigation, metric aggregation, image fetching and
 * continuation resumption. The constructor fixes the case and target, and invoke casts both the
 * target and the argument to the types the chosen case reads. Every case runs inside one try block
 * whose catch passes the original throwable to sneakyThrow, so checked exceptions from the
 * database or JSON code reach the caller without being declared or wrapped.
 */
package unnamed;

import kotlin.Unit;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.core.CorruptionException;

import com.norlavia.android.archy.ArchyDialogFragment;
import com.norlavia.android.metrics.analytics.dranics.timeseries.BucketMeasure;
import com.norlavia.android.metrics.analytics.dranics.timeseries.data.DranicsMeasureRecordEntity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.SessionDataSerializer;

import io.fotoapparat.exception.camera.CameraException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.search.SearchFragment;

/**
 * One-argument function shared by several lambdas; {@link #caseId} selects the body that runs.
 */
public final class LambdaDispatcher implements ThrowingFunction {
    /**
     * Selects the branch; any value without its own case runs the orientation body under default.
     */
    public final int caseId;
    /**
     * Receiver cast per case; a mismatch with the case id surfaces as ClassCastException, which
     * the catch rethrows unchanged.
     */
    public final Object target;

    /**
     * Always builds case 26, which resumes the given state; the token argument is not stored.
     */
    public LambdaDispatcher(ContinuationState target, ContinuationToken token) {
        this.caseId = 26;
        this.target = target;
    }

    /**
     * Nothing here ties the id to the target's type, so a mismatch only shows when invoke runs.
     */
    public LambdaDispatcher(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * The result depends on the case: Unit for side-effect cases, a Boolean for 3, lists for 11
     * and 17, a string for 0, and the delegated result for 12, 22, 24 and 25; several failure
     * paths return null.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.caseId) {
                case 0:
                    // Compares by identity, not equals, so only the collection itself gets the
                    // marker string; every other element, including null, goes through
                    // String.valueOf, which yields "null" for null.
                    return object == ((ObjectCollection) this.target)
                        ? "(this Collection)"
                        : String.valueOf(object);

                case 1:
                    ComponentHolder3 componentHolder = (ComponentHolder3) this.target;
                    Set newOriginComponents = ((Map) object).entrySet();
                    // Disposes over a copy, so the loop runs on the fixed list of listeners
                    // present at entry even if disposing changes the set.
                    ArrayList listeners = new ArrayList(
                        (LinkedHashSet) ((ServiceAdapter) componentHolder.serviceAdapter).listeners);
                    int size = listeners.size();
                    for (int i = 0; i != size; i++) {
                        ((Disposable) listeners.get(i)).dispose();
                    }
                    // Each entry merges its new components into the set for the origin derived
                    // from its connection id, so connections that map to the same origin
                    // accumulate into one set.
                    for (Map.Entry entry : (Set<Map.Entry>) newOriginComponents) {
                        String connectionId = (String) entry.getKey();
                        Set newComponents = (Set) entry.getValue();
                        // The lookup, merge and put run under the holder's lock, so another block
                        // synchronized on the holder cannot slip in between reading the old set
                        // and storing the merged one.
                        synchronized (componentHolder) {
                            String originId = ComponentHolder3.originOf(connectionId);
                            HashMap components = (HashMap) componentHolder.components;
                            Set set = (Set) components.get(originId);
                            if (set == null) {
                                // An origin seen for the first time starts from the empty set, so
                                // the stored value is just the merge with the new components.
                                set = EmptySets.INSTANCE;
                            }
                            components.put(originId, ObservableUtils.merge(set, newComponents));
                        }
                    }
                    return Unit.INSTANCE;

                case 2:
                    ArchyDialogFragment archyDialogFragment = (ArchyDialogFragment) this.target;
                    Gate gate = archyDialogFragment.I0;
                    // The Gate is built once, from the host's registry after host.initialize(),
                    // then stored on the fragment and reused by later calls.
                    if (gate == null) {
                        ComponentHost host = archyDialogFragment.t();
                        host.initialize();
                        StateRegistry registry = host.registry;
                        RegistryOwner owner = new RegistryOwner(registry);
                        gate = archyDialogFragment.I0 = new Gate(owner);
                    }
                    // An inactive gate leads to Z(false, false) on the fragment each time this
                    // runs, while an active one leaves the fragment alone.
                    if (!gate.isActive()) {
                        archyDialogFragment.Z(false, false);
                    }
                    return Unit.INSTANCE;

                case 3:
                    Ratio ratio = (Ratio) this.target;
                    Ratio targetRatio = (Ratio) object;
                    // True when the candidate's area is at most this ratio's area, computed with
                    // int products. For example, this 1920x1080 (2,073,600) against a candidate
                    // 1280x720 (921,600) gives true, and equal areas also give true.
                    return targetRatio.width * targetRatio.height <= ratio.width * ratio.height;

                case 6:
                    RecipientProvider recipientProvider = (RecipientProvider) this.target;
                    Consumer observer = (Consumer) object;
                    // A fresh Resolver wrapping the provider is registered under the PresenterBase
                    // token on every call; repeated calls register again rather than reusing one.
                    Resolver resolver = new Resolver(13, recipientProvider);
                    observer.register(TypeTokens.of(PresenterBase.class), resolver);
                    return Unit.INSTANCE;

                case 7:
                    PhotoDispatch photoDispatch = (PhotoDispatch) this.target;
                    PlateData plateData = (PlateData) object;
                    LambdaTask onSuccess = (LambdaTask) photoDispatch.onSuccess;
                    // A null onSuccess makes this case a no-op.
                    if (onSuccess != null) {
                        onSuccess.invoke(plateData);
                    }
                    return Unit.INSTANCE;

                case 10:
                    ThrowingFunction onException = (ThrowingFunction) this.target;
                    CameraException cameraException = (CameraException) object;
                    // Compares loopers to tell whether this is the main thread. Off it, the
                    // exception is wrapped in a PostedCall and posted to the main handler, and
                    // this case returns Unit at once.
                    if (ObjectUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        onException.invoke(cameraException);
                    } else {
                        // Deliver the error on the main thread
                        PostedCall call = new PostedCall(onException, 6, cameraException);
                        ErrorSink.mainHandler.post(new Dispatch(0, call));
                    }
                    return Unit.INSTANCE;

                case 11:
                    FavoritesDao favoritesDao = (FavoritesDao) this.target;
                    DatabaseConnection db = (DatabaseConnection) object;
                    // Newest favourites come first because of ORDER BY timestamp DESC, and the
                    // result list keeps that order.
                    SqlStatement statement = db.prepareStatement("SELECT plate_data FROM favorite_time ORDER BY timestamp DESC");
                    try {
                        // A first pass over the rows puts every plate_data key into the four
                        // lookups with null values, so the fetch calls receive all keys. The
                        // statement is then reset and stepped again to build the rows.
                        mf timeMap = new mf(0);
                        mf photoMap = new mf(0);
                        mf infoMap = new mf(0);
                        mf previewMap = new mf(0);

                        while (statement.step()) {
                            timeMap.put(statement.getString(0), null);
                            photoMap.put(statement.getString(0), null);
                            infoMap.put(statement.getString(0), null);
                            previewMap.put(statement.getString(0), null);
                        }
                        // The reset rewinds the statement so that the second step loop reads the
                        // same rows again.
                        statement.reset();
                        favoritesDao.fetchTimes(db, timeMap);
                        favoritesDao.fetchCachedPhotos(db, photoMap);
                        favoritesDao.fetchPlateInfos(db, infoMap);
                        favoritesDao.fetchPreviews(db, previewMap);

                        ArrayList favorites = new ArrayList();
                        while (statement.step()) {
                            String plateKeyValue = statement.getString(0);
                            PlateTime plateTime = (PlateTime) timeMap.get(statement.getString(0));
                            // Only the time relation is required: a row whose key has no time
                            // aborts the whole read with IllegalStateException, while photo, info
                            // and preview may be null in the Favorite.
                            if (plateTime == null) {
                                throw new IllegalStateException(
                                    "Relationship item 'time' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'plate_data' and entityColumn named 'plate_data'."
                                );
                            }
                            Favorite favorite = new Favorite(
                                plateKeyValue, plateTime,
                                (CachedPhotoEntry) photoMap.get(statement.getString(0)),
                                (PlateInfo) infoMap.get(statement.getString(0)),
                                (PlatePreview) previewMap.get(statement.getString(0))
                            );
                            favorites.add(favorite);
                        }
                        return favorites;
                    } finally {
                        // Closes the statement on both return and exception, including the
                        // missing-time failure.
                        statement.close();
                    }

                case 12:
                    return FirebaseSessionsComponent.MainModule.Companion.d(
                        (SessionDataSerializer) this.target, (CorruptionException) object);

                case 13:
                    AdaptedCallable adaptedCallable = (AdaptedCallable) this.target;
                    SourceHolder sourceHolder = (SourceHolder) object;
                    ChangeSet sceneRoot = sourceHolder.source;
                    if (adaptedCallable instanceof AdaptedCallable) {
                        sceneRoot.transition = 4097;
                        // Each (view, target name) pair adds the view's transition name as a
                        // source and the pair's name as a target, together, so the two lists stay
                        // index-aligned.
                        for (Pair2 pair : (List<Pair2>) adaptedCallable.sharedElements) {
                            View sharedElement = (View) pair.first;
                            String name = (String) pair.second;
                            TransitionStyle defaultImpl = ViewUtils2.defaultImpl;
                            WeakHashMap viewCache = ViewCache.cache;
                            String transitionName = ViewNames.transitionNameOf(sharedElement);
                            // A view without a transition name fails the whole call, and pairs
                            // processed before it stay added.
                            if (transitionName != null) {
                                // The name lists are created on the first pair; the duplicate
                                // checks run only when the lists already exist, since new lists
                                // hold nothing to clash with.
                                if (sceneRoot.sourceNames == null) {
                                    sceneRoot.sourceNames = new ArrayList<>();
                                    sceneRoot.targetNames = new ArrayList<>();
                                } else {
                                    // A repeated target or source name fails and returns null at
                                    // once, leaving earlier pairs in the lists.
                                    if (sceneRoot.targetNames.contains(name)) {
                                        ErrorHandler.fail(HashUtils.concat("A shared element with the target name '", name, "' has already been added to the transaction."));
                                        return null;
                                    }
                                    if (sceneRoot.sourceNames.contains(transitionName)) {
                                        ErrorHandler.fail(HashUtils.concat("A shared element with the source name '", transitionName, "' has already been added to the transaction."));
                                        return null;
                                    }
                                }
                                sceneRoot.sourceNames.add(transitionName);
                                sceneRoot.targetNames.add(name);
                            } else {
                                ErrorHandler.fail("Unique transitionNames are required for all sharedElements");
                                return null;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    ColumnSpecs.noWhenBranch();
                    return null;

                case 14:
                    PlateSearchPresenter plateSearchPresenter = (PlateSearchPresenter) this.target;
                    CursorLike selectedTab = (CursorLike) object;
                    ReportRepository tabStorage = (ReportRepository) plateSearchPresenter.tabStorage;
                    // getClass() only dereferences tabStorage, so a null storage fails here with
                    // NullPointerException before anything is written.
                    tabStorage.getClass();
                    ((EnumPreference) tabStorage.selection).put(selectedTab);
                    // The selection is stored before the listeners run, so a listener that reads
                    // the storage sees the new tab; listeners run in LinkedHashSet insertion
                    // order.
                    Iterator tabListeners = ((LinkedHashSet) tabStorage.listeners).iterator();
                    while (tabListeners.hasNext()) {
                        ((Action) tabListeners.next()).invoke();
                    }
                    ((NumberPlateScreenController) plateSearchPresenter.screenController).onFrameSelected(selectedTab);
                    // The event reports the tab's ordinal as number and its name as frame; a tab
                    // with ordinal 1 gives number "1".
                    Analytics tabAnalytics = (Analytics) plateSearchPresenter.analytics;
                    Integer tabSectionRes = 2131820754;
                    Integer tabActionRes = 2131820755;
                    Pair2[] tabParams = new Pair2[2];
                    tabParams[0] = new Pair2("number", String.valueOf(selectedTab.ordinal()));
                    tabParams[1] = new Pair2("frame", selectedTab.name());
                    tabAnalytics.track(new PageRequest(tabSectionRes, tabActionRes, null, MapUtils.mapOf(tabParams), null, null, null, 244));
                    return Unit.INSTANCE;

                case 15:
                    ((GamificationInfoObserver) this.target).update();
                    return Unit.INSTANCE;

                case 16:
                    InAppReviewManager inAppReviewManager = (InAppReviewManager) this.target;
                    ReviewInfoHolder reviewInfoHolder = (ReviewInfoHolder) object;
                    // Replaces any earlier review info, and a null argument clears it.
                    inAppReviewManager.reviewInfo = reviewInfoHolder;
                    return Unit.INSTANCE;

                case 17:
                    PlateHistoryHandler plateHistoryHandler = (PlateHistoryHandler) this.target;
                    DatabaseConnection historyDb = (DatabaseConnection) object;
                    // Uses the same two-pass pattern as the favourites read, but with five
                    // lookups; the extra one goes to fetchTimes and supplies each entry's last
                    // argument.
                    SqlStatement historyStatement = historyDb.prepareStatement("SELECT plate_data, timestamp as timestamp FROM history_time ORDER BY timestamp DESC");
                    try {
                        mf historyTimeMap = new mf(0);
                        mf historyInfoMap = new mf(0);
                        mf historyPhotoMap = new mf(0);
                        mf historyPreviewMap = new mf(0);
                        mf favoriteTimeMap = new mf(0);
                        while (historyStatement.step()) {
                            historyTimeMap.put(historyStatement.getString(0), null);
                            historyInfoMap.put(historyStatement.getString(0), null);
                            historyPhotoMap.put(historyStatement.getString(0), null);
                            historyPreviewMap.put(historyStatement.getString(0), null);
                            favoriteTimeMap.put(historyStatement.getString(0), null);
                        }
                        historyStatement.reset();
                        plateHistoryHandler.fetchHistoryTimes(historyDb, historyTimeMap);
                        plateHistoryHandler.fetchPlateInfos(historyDb, historyInfoMap);
                        plateHistoryHandler.fetchCachedPhotos(historyDb, historyPhotoMap);
                        plateHistoryHandler.fetchPreviews(historyDb, historyPreviewMap);
                        plateHistoryHandler.fetchTimes(historyDb, favoriteTimeMap);
                        ArrayList history = new ArrayList();
                        while (historyStatement.step()) {
                            String plateKeyText = historyStatement.getString(0);
                            // The timestamp is taken as text from the second column, not parsed.
                            String timestamp = historyStatement.getString(1);
                            PlateTime2 historyTime = (PlateTime2) historyTimeMap.get(historyStatement.getString(0));
                            // A history row must have its history time, while info, photo, preview
                            // and the favourite time may be null in the entry.
                            if (historyTime == null) {
                                throw new IllegalStateException("Relationship item 'time' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'plate_data' and entityColumn named 'plate_data'.");
                            }
                            PlateHistory historyEntry = new PlateHistory(
                                plateKeyText, timestamp, historyTime,
                                (PlateInfo) historyInfoMap.get(historyStatement.getString(0)),
                                (CachedPhotoEntry) historyPhotoMap.get(historyStatement.getString(0)),
                                (PlatePreview) historyPreviewMap.get(historyStatement.getString(0)),
                                (PlateTime) favoriteTimeMap.get(historyStatement.getString(0))
                            );
                            history.add(historyEntry);
                        }
                        return history;
                    } finally {
                        // Closes the statement on both return and exception.
                        historyStatement.close();
                    }

                case 19:
                    UploadAssetsCallback uploadAssetsCallback = (UploadAssetsCallback) this.target;
                    List uploadedAssets = (List) object;
                    MapperFactory mapperFactory = (MapperFactory) ((NumberPlateScreenController) uploadAssetsCallback.controller).holder;
                    String messageNumber = (String) uploadAssetsCallback.messageNumber;
                    if (((Long) uploadAssetsCallback.startTime) != null) {
                        System.currentTimeMillis();
                        if (((List) uploadAssetsCallback.assets) != null) {
                            mapperFactory.getClass();
                            messageNumber.getClass();
                        }
                    }
                    // The received assets go to the stored callback, and nothing is forwarded when
                    // no callback is set.
                    ThrowingFunction assetsCallback = (ThrowingFunction) uploadAssetsCallback.callback;
                    if (assetsCallback != null) {
                        assetsCallback.invoke(uploadedAssets);
                    }
                    return Unit.INSTANCE;

                case 20:
                    EventBus eventBus = (EventBus) this.target;
                    TabSection tabSection = (TabSection) object;
                    int selectFlags = MainActivity.DEFAULT_FLAGS;
                    // Ordinals map to bottom-navigation items: 0 checks menu_child, 1 checks
                    // menu_chat and 2 checks menu_search; any other ordinal reaches noWhenBranch
                    // and returns null.
                    int ordinal = tabSection.ordinal();
                    if (ordinal == 0) {
                        MenuItem childItem = ((BottomNavigationView) eventBus.target).getMenu().findItem(R.id.menu_child);
                        // findItem returns null when the menu has no such id, so a missing item is
                        // skipped rather than failing.
                        if (childItem != null) {
                            childItem.setChecked(true);
                        }
                        return Unit.INSTANCE;
                    } else if (ordinal != 1) {
                        if (ordinal != 2) {
                            ColumnSpecs.noWhenBranch();
                            return null;
                        }
                        MenuItem searchItem = ((BottomNavigationView) eventBus.target).getMenu().findItem(R.id.menu_search);
                        if (searchItem != null) {
                            searchItem.setChecked(true);
                        }
                        return Unit.INSTANCE;
                    } else {
                        MenuItem chatItem = ((BottomNavigationView) eventBus.target).getMenu().findItem(R.id.menu_chat);
                        if (chatItem != null) {
                            chatItem.setChecked(true);
                        }
                        return Unit.INSTANCE;
                    }

                case 21:
                    MainActivity mainActivity = (MainActivity) this.target;
                    TabSection section = (TabSection) object;
                    // Only the SEARCH section acts; every other section returns Unit with no
                    // effect.
                    if (section == TabSection.SEARCH) {
                        // A non-empty current plate restarts MainActivity with fixed intent flags,
                        // and an empty one hands the reselection to the search screen instead.
                        if (!((PlateData) mainActivity.accountStore.current().second).isEmpty()) {
                            mainActivity.sectionRouter.getClass();
                            Intent intent = new Intent(mainActivity, MainActivity.class);
                            intent.setFlags(268533760);
                            mainActivity.startActivity(intent);
                        } else {
                            try {
                                // Any exception in this block, including a failed cast of the
                                // looked-up object, is swallowed, so the reselection then does
                                // nothing.
                                SearchFragment searchFragment = (SearchFragment) mainActivity.v().A(R.id.activity_main_screenContainer);
                                if (searchFragment != null) {
                                    searchFragment.onTabReselected();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        int otherFlags = MainActivity.DEFAULT_FLAGS;
                    }
                    return Unit.INSTANCE;

                case 22:
                    ImageDecoder2 imageDecoder2 = (ImageDecoder2) this.target;
                    Integer histogramNumber = (Integer) object;
                    return imageDecoder2.decode(histogramNumber);

                case 23:
                    PlateStorageHolder storageHolder = (PlateStorageHolder) this.target;
                    Iterable records = (List) object;
                    LinkedHashMap recordsByType = new LinkedHashMap();
                    for (Object record : records) {
                        DranicsMeasureRecordEntity recordEntity = (DranicsMeasureRecordEntity) record;
                        Object parsedType;
                        try {
                            // Upper-casing with Locale.ROOT keeps the enum lookup independent of
                            // the device language, such as Turkish dotless-i casing; "abc" becomes
                            // "ABC" before valueOf.
                            String typeName = recordEntity.getType().toUpperCase(Locale.ROOT);
                            parsedType = MeasureType.valueOf(typeName);
                        } catch (Throwable typeError) {
                            // valueOf throws IllegalArgumentException for a name with no constant,
                            // and the catch takes any Throwable, so every parse failure lands in
                            // the unknown group.
                            parsedType = new yo2(typeError);
                        }
                        // Records of an unknown type are grouped under a null key
                        if (parsedType instanceof yo2) {
                            parsedType = null;
                        }
                        MeasureType recordType = (MeasureType) parsedType;
                        // recordsByType is a LinkedHashMap, so types are processed in the order
                        // their first record appears.
                        Object typeRecords = recordsByType.get(recordType);
                        if (typeRecords == null) {
                            typeRecords = new ArrayList();
                            recordsByType.put(recordType, typeRecords);
                        }
                        ((List) typeRecords).add(record);
                    }
                    ArrayList payloads = new ArrayList();
                    for (Map.Entry typeEntry : (Set<Map.Entry>) recordsByType.entrySet()) {
                        MeasureType measureType = (MeasureType) typeEntry.getKey();
                        int switchIndex;
                        if (measureType == null) {
                            switchIndex = -1;
                        } else {
                            switchIndex = MeasureTypeMap.$SwitchMap$unnamed$MeasureType[measureType.ordinal()];
                        }
                        Iterable typePayloads;
                        // Only switch value 1 is handled. A null type gets -1 and takes the else
                        // branch, while any other mapped type ends the whole case with null and
                        // nothing is submitted.
                        if (switchIndex != -1) {
                            if (switchIndex != 1) {
                                ColumnSpecs.noWhenBranch();
                                return null;
                            }
                            ImageDecoder dranicsJsonFormat = (ImageDecoder) storageHolder.dranicsFormat;
                            Iterable value = (List) typeEntry.getValue();
                            n41 jsonConverter = (n41) dranicsJsonFormat.delegate;
                            Type labelsType = new LabelsType().b;
                            LinkedHashMap recordsByKey = new LinkedHashMap();
                            for (Object keyedRecord : value) {
                                DranicsMeasureRecordEntity measureRecord = (DranicsMeasureRecordEntity) keyedRecord;
                                String appVersionName = measureRecord.getAppVersionName();
                                String labelsJson = measureRecord.getLabels();
                                // Records that share objective, app version and labels map fall
                                // into one group, kept in first-seen order.
                                Map labels = (Map) jsonConverter.b(labelsJson, new dd3<>(labelsType));
                                GroupKey groupKey = new GroupKey(measureRecord.getObjective(), appVersionName, labels);
                                Object keyRecords = recordsByKey.get(groupKey);
                                if (keyRecords == null) {
                                    keyRecords = new ArrayList();
                                    recordsByKey.put(groupKey, keyRecords);
                                }
                                ((List) keyRecords).add(keyedRecord);
                            }
                            ArrayList buckets = new ArrayList(recordsByKey.size());
                            for (Map.Entry keyEntry : (Set<Map.Entry>) recordsByKey.entrySet()) {
                                GroupKey keys = (GroupKey) keyEntry.getKey();
                                HashMap<String, Integer> counters = new HashMap<>();
                                // Cost is summed in a long and divided by 1000.0f: costs 1200, 800
                                // and 500 give total 2500, count 3 and value 2.5. The counters map
                                // stays empty.
                                long total = 0;
                                for (DranicsMeasureRecordEntity measureInstant : (Iterable<DranicsMeasureRecordEntity>) keyEntry.getValue()) {
                                    total += measureInstant.getCost();
                                }
                                BucketMeasure bucketMeasure = new BucketMeasure(
                                    MapUtils.toMap(keys.labels),
                                    counters,
                                    ((List) keyEntry.getValue()).size(),
                                    total / 1000.0f
                                );
                                buckets.add(new Bucket(keys.objective, keys.appVersion, bucketMeasure));
                            }
                            // Buckets are regrouped by (objective, app version) in a HashMap, so
                            // series order does not follow record order.
                            HashMap bucketsByVersion = new HashMap();
                            for (Object item : buckets) {
                                Bucket bucket = (Bucket) item;
                                Pair2 versionKey = new Pair2(bucket.objective, bucket.appVersion);
                                Object versionMeasures = bucketsByVersion.get(versionKey);
                                if (versionMeasures == null) {
                                    versionMeasures = new ArrayList();
                                    bucketsByVersion.put(versionKey, versionMeasures);
                                }
                                ((List) versionMeasures).add(bucket.measure);
                            }
                            ArrayList seriesList = new ArrayList(bucketsByVersion.size());
                            for (Map.Entry versionEntry : (Set<Map.Entry>) bucketsByVersion.entrySet()) {
                                seriesList.add(new Series(
                                    (List) versionEntry.getValue(),
                                    (String) ((Pair2) versionEntry.getKey()).first,
                                    (String) ((Pair2) versionEntry.getKey()).second
                                ));
                            }
                            ArrayList wrappers = new ArrayList(CollectionSizes.sizeOrDefault(seriesList, 10));
                            typePayloads = wrappers;
                            for (Object seriesItem : seriesList) {
                                Series series = (Series) seriesItem;
                                SettingsHolder options = (SettingsHolder) dranicsJsonFormat.options;
                                // Each payload reads its own current time, so series in one batch
                                // can carry slightly different timestamps.
                                long now = System.currentTimeMillis();
                                int appId = options.appId;
                                ServerTimePrefs timePrefs = (ServerTimePrefs) options.timePrefs;
                                Long serverOffset = (Long) timePrefs.offsetHolder.getValue(timePrefs, ServerTimePrefs.delegatedProperties[0]);
                                Payload payload = new Payload(
                                    now,
                                    appId,
                                    serverOffset,
                                    (Environment) options.environment,
                                    (String) options.platform
                                );
                                payload.category = "Производительность";
                                payload.action = "Гистограмма";
                                // The objective becomes the label and the series' measures become
                                // the single stats parameter, and every payload gets NORMAL
                                // priority.
                                payload.label = series.objective;
                                List measures = series.measures;
                                ge1 stats;
                                if (measures == null) {
                                    stats = le1.l;
                                } else {
                                    Class measuresClass = measures.getClass();
                                    se1 treeWriter = new se1();
                                    jsonConverter.i(measures, measuresClass, treeWriter);
                                    stats = treeWriter.m0();
                                }
                                Map statsParams = Collections.singletonMap("stats", stats);
                                payload.params = statsParams;
                                payload.appVersion = series.appVersion;
                                payload.priority = AnimationSpeed.NORMAL;
                                wrappers.add(new Wrapper(payload));
                            }
                        } else {
                            typePayloads = xh0.l;
                        }
                        // Each type's results are combined into payloads here, and submit runs
                        // once, after all types, with the whole list.
                        ListUtils.addAll(typePayloads, payloads);
                    }
                    ((SearchFeatureHub) storageHolder.featureHub).submit(payloads);
                    return Unit.INSTANCE;

                case 24:
                    PhotoUploadFlowFactory photoUploadFlowFactory = (PhotoUploadFlowFactory) this.target;
                    Photo2 photo = (Photo2) object;
                    ServiceAdapter accountService = (ServiceAdapter) photoUploadFlowFactory.parent;
                    String imageUrl = photo.imageUrl;
                    // Cases 24 and 25 differ only in the target type, and both return whatever the
                    // parent service's fetchImage gives for the photo's image URL.
                    return accountService.fetchImage(imageUrl);

                case 25:
                    ProfileInteractor profileInteractor = (ProfileInteractor) this.target;
                    Photo2 profilePhoto = (Photo2) object;
                    ServiceAdapter profileAccountService = (ServiceAdapter) profileInteractor.parent;
                    String profileImageUrl = profilePhoto.imageUrl;
                    return profileAccountService.fetchImage(profileImageUrl);

                case 26:
                    ContinuationState continuationState = (ContinuationState) this.target;
                    Throwable cause = (Throwable) object;
                    // The throwable is ignored, so the state is resumed with null whatever the
                    // cause.
                    continuationState.resume(null);
                    return Unit.INSTANCE;

                default:
                    CameraStateValue cameraStateValue = (CameraStateValue) this.target;
                    int angle = (Integer) object;
                    // Round the sensor angle to the nearest quarter turn
                    int roundUp = angle % 90 > 45 ? 1 : 0;
                    // Halves round down: 134 gives 90, 136 gives 180 because 46 > 45, exactly 45
                    // stays at 0, and 350 gives 360, which % 360 wraps to 0.
                    Rotation rotation = ObjectUtils.rotationOf((angle / 90 + roundUp) * 90 % 360);
                    Rotation screenRotation = cameraStateValue.screen.currentRotation();
                    CameraState cameraState = new CameraState(rotation, screenRotation);
                    // An unchanged pair of angle-derived and screen rotation returns early, so the
                    // listener hears a state only when it differs from the last one.
                    if (cameraState.equals(cameraStateValue.lastState)) {
                        return Unit.INSTANCE;
                    }
                    // lastState is updated before the listener runs, so a re-entrant call with the
                    // same state returns early.
                    cameraStateValue.lastState = cameraState;
                    e23 listener = cameraStateValue.listener;
                    if (listener != null) {
                        listener.invoke(cameraState);
                        return Unit.INSTANCE;
                    }
                    // With a null listener, this fails through throwUninitialized after lastState
                    // has already been updated.
                    ObjectUtils.throwUninitialized("listener");
                    throw null;
            }
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw keyword here only ends the statement for
            // control flow.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this rethrows the original object with its own
        // stack trace.
        throw (T) thrown;
    }
}
