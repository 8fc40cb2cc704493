/*
 * Bundles many unrelated callbacks into one class: each instance holds a selector and three
 * untyped values, and each interface method casts those values to the types it expects, while
 * apply, call, populateReports, toListenableFuture and setupComponents switch on the selector to
 * pick a branch. The largest part works on an SQLite event store: provide runs apply with selector
 * 26 inside a transaction to insert an event, chunking large payloads, selector 25 reads events
 * back and reassembles those chunks, and the default apply branch gathers dropped-event records
 * and storage size into a snapshot. The other methods route screen callbacks such as permission
 * results, plate clicks, photo picking, report lists, failures and component setup. Values of the
 * wrong types for a selector make the casts throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;
import com.norlavia.android.multiselectgallery.pickerphoto.ui.recent.RecentPhotoPickerActivity;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.add.ui.PhotoUploadActivity;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;
import ru.mibevia.numbers.vin.nativescreen.model.Report;

/**
 * Which methods make sense depends on the selector given at construction: every method reads
 * first, second and third as its own types, so the caller must pair each selector with values in
 * the order that method's casts expect.
 */
public final class MultiTaskHandler implements UploadCallback, AppStartup, IntentHandler, StatusCallback, ThrowingFunction2, Callback, ValueProvider2, ProgressListener, RetryListener, ErrorListener, ResultListener3, ScreenCallback, UpdateListener, ItemProvider {
    @Override
    public Object apply(Object obj) {
        // Selector 25 reads events from a cursor, 26 inserts one event, and any other value takes
        // the dropped-event snapshot branch; all three read first as the EventStore.
        int i = selector;
        // CACHE_FULL serves twice: as the drop reason recorded when the store is over its size
        // limit, and as the reason for stored code 2.
        DropReason dropReason = DropReason.CACHE_FULL;
        Object obj2 = third;
        Object obj3 = second;
        EventStore eventStore = (EventStore) first;
        switch (i) {
            case 25:
                ArrayList arrayList = (ArrayList) obj3;
                TransportContext transportContext = (TransportContext) obj2;
                // Cursor columns are read by position: 0 id, 1 transport name, 2 timestamp, 3
                // uptime, 4 encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9
                // pseudonymous id, 10 and 11 the experiment id blobs; the query that produced the
                // cursor must select them in this order.
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    boolean z = cursor.getInt(7) != 0;
                    EventBuilder eventBuilder = new EventBuilder();
                    eventBuilder.metadata = new HashMap();
                    String string = cursor.getString(1);
                    if (string == null) {
                        // A row without a transport name is reported and ends the loop, so later
                        // rows are not read into the list.
                        NullChecks.reportNull("Null transportName");
                        break;
                    }
                    eventBuilder.transportName = string;
                    eventBuilder.timestampMs = cursor.getLong(2);
                    eventBuilder.uptimeMs = cursor.getLong(3);
                    if (z) {
                        String string3 = cursor.getString(4);
                        // A null encoding column falls back to the store's default encoding.
                        EncodingName encodingName = string3 == null ? EventStore.DEFAULT_ENCODING : new EncodingName(string3);
                        eventBuilder.payload = new EncodedPayload(encodingName, cursor.getBlob(5));
                    } else {
                        String string4 = cursor.getString(4);
                        EncodingName encodingName = string4 == null ? EventStore.DEFAULT_ENCODING : new EncodingName(string4);
                        // A non-inline payload lives in event_payloads as chunks, read ordered by
                        // sequence_num so the bytes come back in the order the insert branch wrote
                        // them.
                        Cursor query = eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num");
                        byte[] bArr;
                        try {
                            ArrayList arrayList2 = new ArrayList();
                            int i2 = 0;
                            while (query.moveToNext()) {
                                byte[] blob = query.getBlob(0);
                                arrayList2.add(blob);
                                i2 += blob.length;
                            }
                            // Two passes: the first sums chunk lengths to size the array, the
                            // second copies each chunk at its running offset; for chunks of 1000,
                            // 1000 and 500 bytes the array is 2500 long and copies start at 0,
                            // 1000 and 2000.
                            bArr = new byte[i2];
                            int i3 = 0;
                            for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                                byte[] bArr2 = (byte[]) arrayList2.get(i4);
                                System.arraycopy(bArr2, 0, bArr, i3, bArr2.length);
                                i3 += bArr2.length;
                            }
                        } finally {
                            // The chunk cursor is closed even if reading or copying throws.
                            query.close();
                        }
                        eventBuilder.payload = new EncodedPayload(encodingName, bArr);
                    }
                    // Optional columns are set only when not NULL, so the builder keeps its
                    // defaults for missing values.
                    if (!cursor.isNull(6)) {
                        eventBuilder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        eventBuilder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        eventBuilder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        eventBuilder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        eventBuilder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    // Each built event is paired with its row id and the shared transport context
                    // and appended to the caller's list; the branch itself returns null.
                    arrayList.add(new PersistedEvent(j, transportContext, eventBuilder.build()));
                }
                return null;
            case 26:
                EventRecord eventRecord = (EventRecord) obj3;
                EncodedPayload encodedPayload = eventRecord.payload;
                String str = eventRecord.transportName;
                TransportContext transportContext2 = (TransportContext) obj2;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Current database size is page count times page size; at or above the configured
                // maximum, one CACHE_FULL drop is recorded for this transport name and -1 is
                // returned before anything is written.
                long simpleQueryForLong = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreConfig storeConfig = eventStore.config;
                if (simpleQueryForLong >= storeConfig.maxStorageSize) {
                    eventStore.recordDrop(1L, dropReason, str);
                    return -1L;
                }
                // An existing transport context row is reused; otherwise a new one is inserted
                // with next_request_ms 0 and its extras Base64-encoded, and that row id becomes
                // the event's context_id.
                Long findContextId = EventStore.findContextId(database, transportContext2);
                long longValue = findContextId != null ? findContextId.longValue() : -1L;
                if (findContextId == null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext2.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext2.priority)));
                    contentValues.put("next_request_ms", (Integer) 0);
                    byte[] extras = transportContext2.extras;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    longValue = database.insert("transport_contexts", null, contentValues);
                }
                int i5 = storeConfig.maxBlobSize;
                byte[] bArr3 = encodedPayload.bytes;
                // A payload no longer than maxBlobSize is stored inline in the events row; a
                // larger one leaves an empty payload there with inline false, and its bytes go to
                // event_payloads below.
                boolean z2 = bArr3.length <= i5;
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", Long.valueOf(longValue));
                contentValues2.put("transport_name", str);
                contentValues2.put("timestamp_ms", Long.valueOf(eventRecord.timestampMs));
                contentValues2.put("uptime_ms", Long.valueOf(eventRecord.uptimeMs));
                contentValues2.put("payload_encoding", encodedPayload.encoding.name);
                contentValues2.put("code", eventRecord.code);
                contentValues2.put("num_attempts", (Integer) 0);
                contentValues2.put("inline", Boolean.valueOf(z2));
                contentValues2.put("payload", z2 ? bArr3 : new byte[0]);
                contentValues2.put("product_id", eventRecord.productId);
                contentValues2.put("pseudonymous_id", eventRecord.pseudonymousId);
                contentValues2.put("experiment_ids_clear_blob", eventRecord.experimentIdsClear);
                contentValues2.put("experiment_ids_encrypted_blob", eventRecord.experimentIdsEncrypted);
                long insert = database.insert("events", null, contentValues2);
                // Payloads larger than the blob limit are stored in numbered chunks.
                if (!z2) {
                    // Double division lets ceil count a partial last chunk: 2500 bytes with a
                    // limit of 1000 gives 3 chunks, sequence 1 to 3, covering bytes 0-1000,
                    // 1000-2000 and 2000-2500; numbering from 1 matches the sequence_num ordering
                    // selector 25 reads back.
                    int ceil = (int) Math.ceil((double) bArr3.length / i5);
                    for (int i6 = 1; i6 <= ceil; i6++) {
                        byte[] copyOfRange = Arrays.copyOfRange(bArr3, (i6 - 1) * i5, Math.min(i6 * i5, bArr3.length));
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", Long.valueOf(insert));
                        contentValues3.put("sequence_num", Integer.valueOf(i6));
                        contentValues3.put("bytes", copyOfRange);
                        database.insert("event_payloads", null, contentValues3);
                    }
                }
                // Each metadata entry becomes its own event_metadata row keyed by the new event
                // id.
                for (Iterator iterator = Collections.unmodifiableMap(eventRecord.metadata).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", Long.valueOf(insert));
                    contentValues4.put("name", (String) entry.getKey());
                    contentValues4.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, contentValues4);
                }
                // The new event row id is returned; provide unboxes this value.
                return Long.valueOf(insert);
            default:
                // Default branch: second is the map grouping drop records by log source, third a
                // HolderState whose secondary list collects the per-source pages, and each cursor
                // row gives source name, reason code and count.
                HashMap hashMap = (HashMap) obj3;
                HolderState holderState = (HolderState) obj2;
                ArrayList list = (ArrayList) holderState.secondary;
                Cursor cursor2 = (Cursor) obj;
                Objects.requireNonNull(eventStore);
                while (cursor2.moveToNext()) {
                    String string5 = cursor2.getString(0);
                    int i7 = cursor2.getInt(1);
                    // Stored codes outside 0 to 6 are logged and counted as REASON_UNKNOWN rather
                    // than rejected.
                    DropReason reasonCode = DropReason.REASON_UNKNOWN;
                    if (i7 != 0) {
                        if (i7 == 1) {
                            reasonCode = DropReason.MESSAGE_TOO_OLD;
                        } else if (i7 == 2) {
                            reasonCode = dropReason;
                        } else if (i7 == 3) {
                            reasonCode = DropReason.PAYLOAD_TOO_BIG;
                        } else if (i7 == 4) {
                            reasonCode = DropReason.MAX_RETRIES_REACHED;
                        } else if (i7 == 5) {
                            reasonCode = DropReason.INVALID_PAYLOD;
                        } else if (i7 == 6) {
                            reasonCode = DropReason.SERVER_ERROR;
                        } else {
                            RuntimeUtils.logDebug("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", i7);
                        }
                    }
                    long j3 = cursor2.getLong(2);
                    // A list is created the first time a source name appears, so rows for one
                    // source in any order end up in the same list.
                    if (!hashMap.containsKey(string5)) {
                        hashMap.put(string5, new ArrayList());
                    }
                    ((List) hashMap.get(string5)).add(new DroppedEventRecord(j3, reasonCode));
                }
                // Each source becomes one ListPage holding an unmodifiable view of its records.
                for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
                    int i8 = ListPage.NONE;
                    new ArrayList();
                    String str2 = (String) entry2.getKey();
                    List unmodifiableList = Collections.unmodifiableList((List) entry2.getValue());
                    list.add(new ListPage(str2, unmodifiableList));
                }
                long currentTime = eventStore.clock.currentTime();
                SQLiteDatabase database2 = eventStore.getDatabase();
                // The last metrics upload time is read inside a transaction and paired with the
                // clock's current time as the metrics window.
                database2.beginTransaction();
                GlobalMetrics globalMetrics;
                try {
                    Cursor cursor3 = database2.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        cursor3.moveToNext();
                        long lastUploadMs = cursor3.getLong(0);
                        globalMetrics = new GlobalMetrics(lastUploadMs, currentTime);
                    } finally {
                        cursor3.close();
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                holderState.primary = globalMetrics;
                // Storage is measured again as page count times page size and paired with the
                // maximum from StoreConfig.defaults.
                long simpleQueryForLong2 = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long j4 = StoreConfig.defaults.maxStorageSize;
                DatabaseSize databaseSize = new DatabaseSize(simpleQueryForLong2, j4);
                holderState.tertiary = new SizeMonitor(databaseSize);
                holderState.quaternary = (String) eventStore.pair.getSecond();
                // The snapshot is built from the values just placed in holderState, so the
                // caller's holder and the returned snapshot carry the same metrics, pages, size
                // and string.
                return new StoreSnapshot((GlobalMetrics) holderState.primary, Collections.unmodifiableList(list), (SizeMonitor) holderState.tertiary, (String) holderState.quaternary);
        }
    }

    @Override
    public void onResult(PermissionResult permissionResult) {
        // first is the host fragment, second a Context for the dialog config, third the listener
        // handed to DialogPresenter.
        HostFragment hostFragment = (HostFragment) first;
        Context context = (Context) second;
        PropertyListener propertyListener = (PropertyListener) third;
        // Only a PermissionsResult is handled; the loop keeps the first entry named
        // android.permission.CAMERA, and the dialog path runs only when that entry is a
        // CameraPermission, so a result without a camera entry shows nothing.
        if (permissionResult instanceof PermissionsResult) {
            PermissionInfo permissionInfo = null;
            Iterator<PermissionInfo> it = ((PermissionsResult) permissionResult).permissions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PermissionInfo next = it.next();
                if (next.name.equals("android.permission.CAMERA")) {
                    permissionInfo = next;
                    break;
                }
            }
            if (permissionInfo instanceof CameraPermission) {
                // getActivity returns null once the fragment is detached, so requireNonNull throws
                // here in that case.
                DialogDeniedPresenter dialogDeniedPresenter = new DialogDeniedPresenter(Objects.requireNonNull(hostFragment.getActivity()), new CacheHolder(context, new DialogConfig(2131821059)));
                propertyListener.getClass();
                if (new DialogPresenter("permission_dialog", dialogDeniedPresenter, propertyListener).shown) {
                    dialogDeniedPresenter.showDialog();
                }
                ((DialogController) dialogDeniedPresenter.controller).attach(new ViewBinder(hostFragment, 6, dialogDeniedPresenter));
                dialogDeniedPresenter.showDialog();
            }
        }
    }

    @Override
    public Object call(o63 task) {
        // Selector 8 and every other value forward the finished task together with the three
        // stored values to different static targets, returning whatever that target returns.
        switch (selector) {
            case 8:
                return CrashlyticsTasks.a((TaskSource) this.first, (AtomicBoolean) second, (TaskCallback) third, task);
            default:
                return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.first, (o63) second, (o63) third, task);
        }
    }

    @Override
    public void openPlateScreen(PlateKey plateKey) {
        // first is the SearchFeatureHub whose launcher opens the screen, second the photo whose
        // plates are searched, third the AppConfig that receives screen events.
        SearchFeatureHub searchFeatureHub = (SearchFeatureHub) first;
        Photo2 photo2 = (Photo2) second;
        AppConfig appConfig = (AppConfig) third;
        PlateData plateDataFromRecord = PlateConverter.fromRecord(plateKey);
        searchFeatureHub.getClass();
        Clock clock = (Clock) searchFeatureHub.clock;
        Listener2 listener2 = (IntentLauncher2) searchFeatureHub.launcher;
        clock.getClass();
        Objects.requireNonNull(listener2);
        Context context2 = listener2.getContext2();
        // The bundle marks the launch as a car plate click and carries the clicked plate as the
        // mask for MainActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_from", SearchSource2.CARPLATE_CLICK);
        bundle.putParcelable("extra_plate_mask", plateDataFromRecord);
        Objects.requireNonNull(context2);
        Intent intentAddFlags = MainActivity.createIntent(context2, bundle).addFlags(67108864);
        Objects.requireNonNull(intentAddFlags);
        listener2.startActivity(intentAddFlags);
        appConfig.a(new ScreenEvent(Integer.valueOf(R.string.source_search_similar_car), Integer.valueOf(R.string.screen_numbers_list), null, new HashMap(), null, null, null, null, null, null, AnimationSpeed.NORMAL));
        // The clicked plate is looked up among the photo's plates, and a second ScreenEvent goes
        // out only when the match is not at index 0. For plates [A, B] and a click on B the match
        // is at 1 and the event is sent; a click on A, or on a plate not in the list, sends
        // nothing more.
        ArrayList arrayList = photo2.carplates;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                return;
            }
            if (!Objects2.equal(((RussianLicencePlate) arrayList.get(i)).plateData(), plateDataFromRecord)) {
                i++;
            } else if (i > 0) {
                HashMap map = new HashMap();
                appConfig.a(new ScreenEvent(Integer.valueOf(R.string.source_search_first_plate), Integer.valueOf(R.string.element_first_position), null, map, null, null, null, null, null, null, AnimationSpeed.NORMAL));
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // The wrapped callback hears the failure first; then the fourth star's loading indicator
        // is hidden and launchForResult gets null and 0.
        Callback callback = (Callback) first;
        PollBannerView pollBannerView = (PollBannerView) second;
        IntentLauncher2 intentLauncher2 = (IntentLauncher2) third;
        callback.onFailure(exc);
        ((StarView) pollBannerView.fourthStar).hideLoading();
        intentLauncher2.launchForResult(null, 0);
    }

    @Override
    public void openRecentPicker() {
        // The uploading dialog is shown before the photos are submitted, with both strings taken
        // from the message host's context.
        MessageHost messageHost = (MessageHost) first;
        CacheHolder3 cacheHolder3 = (CacheHolder3) second;
        PhotoSource photoSource = (PhotoSource) third;
        int i2 = RecentPhotoPickerActivity.Y;
        Context context2 = messageHost.context;
        messageHost.showDialog(context2.getString(R.string.msgs_uploading_file), context2.getString(R.string.msgs_uploading_wait));
        cacheHolder3.submitPhotos(photoSource.getPhotos(), 1);
    }

    @Override
    public void populateReports(ItemBuilder itemBuilder, AppController appController) {
        // Selector 23 fills the list with plate entries then pending items; any other selector
        // fills it with reports and a header slot chosen by the load status.
        int i = selector;
        Object obj2 = third;
        Object obj3 = second;
        Object obj4 = first;
        switch (i) {
            case 23:
                SearchFeatureHub searchFeatureHub = (SearchFeatureHub) obj4;
                PlateEntry[] plateEntryArr = (PlateEntry[]) obj3;
                ArrayList<PendingItem> pendingItems = (ArrayList) obj2;
                // reset clears the builder first, so each call rebuilds the whole list in order:
                // every plate entry through the secondStar factory, then every pending item
                // through the firstStar factory.
                itemBuilder.reset();
                for (PlateEntry plateEntry : plateEntryArr) {
                    itemBuilder.slot((ViewHolderFactory2) searchFeatureHub.secondStar).binder = new ViewBinder(plateEntry, 8, searchFeatureHub);
                }
                for (PendingItem pendingItem : pendingItems) {
                    itemBuilder.slot((ViewHolderFactory2) searchFeatureHub.firstStar).binder = new ViewBinder(pendingItem, 7, searchFeatureHub);
                }
                break;
            default:
                List<Report> list = (List) obj4;
                LoadStatus loadStatus = (LoadStatus) obj3;
                PresenterHolder presenterHolder = (PresenterHolder) obj2;
                ViewHolderFactory2 viewHolderFactory2 = (ViewHolderFactory2) presenterHolder.headerFactory;
                VisibilityState visibilityState = (VisibilityState) presenterHolder.visibility;
                itemBuilder.reset();
                for (Report report : list) {
                    itemBuilder.slot((EmptyView) presenterHolder.emptyView).binder = new ViewBinder(report, 9, presenterHolder);
                }
                // Ordinal 0 only sets the visibility state and adds no header slot; ordinals 1 and
                // 2 clear it and add a header slot bound to a ResultHandler or to an ActionBinder
                // respectively; any other ordinal goes to markUnreachable.
                int iOrdinal = loadStatus.ordinal();
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        if (iOrdinal != 2) {
                            CoroutineMarker.markUnreachable();
                            break;
                        } else {
                            visibilityState.visible = false;
                            itemBuilder.slot(viewHolderFactory2).binder = new ActionBinder(7, presenterHolder);
                            break;
                        }
                    } else {
                        visibilityState.visible = false;
                        itemBuilder.slot(viewHolderFactory2).binder = new ResultHandler(1);
                        break;
                    }
                } else {
                    visibilityState.visible = true;
                    break;
                }
        }
    }

    @Override
    public void handleResult(Object obj) {
        // first holds the album params and photo source, second shows a single photo, third
        // receives the result data.
        ScreenStateHolder screenStateHolder = (ScreenStateHolder) first;
        CacheHolder3 cacheHolder3 = (CacheHolder3) second;
        HolderState holderState = (HolderState) third;
        CameraResult cameraResult = (CameraResult) obj;
        cameraResult.getClass();
        AlbumParams albumParams = screenStateHolder.params;
        PhotoSource photoSource = screenStateHolder.photos;
        // In single-select mode the camera photo is shown at once; otherwise the selection is
        // replaced by this photo alone, so earlier picks are dropped, and setResultData is called
        // with 2 and true.
        if (albumParams.singleSelect) {
            cacheHolder3.showPhoto(cameraResult);
            return;
        }
        photoSource.getPhotos().clear();
        photoSource.getPhotos().add(cameraResult.photo);
        holderState.setResultData(2, true);
    }

    @Override
    public Object provide() {
        EventRepository eventRepository = (EventRepository) first;
        TransportContext transportContext = (TransportContext) second;
        EventRecord eventRecord = (EventRecord) third;
        EventStore eventStore = eventRepository.store;
        Objects.requireNonNull(eventStore);
        PriorityValue priorityValue = transportContext.priority;
        String str = eventRecord.transportName;
        String str2 = transportContext.backendName;
        // Debug logging uses the tag TRuntime.SQLiteEventStore and builds the message only when
        // that tag is loggable at level 3, which is Log.DEBUG.
        String strConcat = "TRuntime.".concat("SQLiteEventStore");
        if (Log.isLoggable(strConcat, 3)) {
            Log.d(strConcat, "Storing event with priority=" + priorityValue + ", name=" + str + " for destination " + str2);
        }
        ((Long) eventStore.runInTransaction(new MultiTaskHandler(eventStore, eventRecord, transportContext, 26))).longValue();
        // The insert above runs apply with selector 26 inside the store's transaction, passing
        // store, event and context in the order that branch casts them; its row id, -1 when the
        // store is full, is unboxed and dropped, and scheduling for this context follows in either
        // case.
        eventRepository.scheduler.schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public Object toListenableFuture(ResultFuture resultFuture) {
        int i = selector;
        // Both branches register a listener on the result future, when it has one, with
        // NoOpCallback as the second argument.
        NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
        Object obj = third;
        Object obj2 = second;
        Object obj3 = first;
        switch (i) {
            case 13:
                // Selector 13: the CancellableTask looked up under JobKey.KEY is wrapped in a
                // DispatchRunnable2 listener on the future, and the suspend block is launched in a
                // scope made from the same context with the given start mode.
                t20 coroutineContext = (t20) obj3;
                StartMode startMode = (StartMode) obj2;
                SuspendBlock suspendBlock = (SuspendBlock) obj;
                CancellableTask cancellableTask = (CancellableTask) coroutineContext.U(JobKey.KEY);
                DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(9, cancellableTask);
                FutureHandle futureHandle = resultFuture.future;
                if (futureHandle != null) {
                    futureHandle.addListener(dispatchRunnable2, noOpCallback);
                }
                return CoroutineLauncher.launch(ResourceDrawables.scopeOf(coroutineContext), null, startMode, new BlockCallback(suspendBlock, resultFuture, null, 4), 1);
            default:
                Executor executor = (Executor) obj3;
                String str = (String) obj2;
                Function0 invokable = (Function0) obj;
                // The same AtomicBoolean is handed to the completion marker on the future and to
                // the task run on the executor, so both share one flag; the string from second is
                // returned without waiting for the task.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                CompletionMarker listenableFuture$Marker = new CompletionMarker(atomicBoolean, 0);
                FutureHandle futureHandle2 = resultFuture.future;
                if (futureHandle2 != null) {
                    futureHandle2.addListener(listenableFuture$Marker, noOpCallback);
                }
                executor.execute(new ExecutorTask(atomicBoolean, resultFuture, invokable, 0));
                return str;
        }
    }

    @Override
    public void setupComponents() {
        Object obj = third;
        Object obj2 = second;
        Object obj3 = first;
        switch (selector) {
            case 4:
                // Selector 4 runs the nested handler's setup first, then sets the autocomplete
                // view holder as the search repository's state.
                MultiTaskHandler handler = (MultiTaskHandler) obj3;
                AppComponent appComponent2 = (AppComponent) obj2;
                AutocompleteViewHolder autocompleteViewHolder = (AutocompleteViewHolder) obj;
                handler.setupComponents();
                appComponent2.getSearchRepository().state = autocompleteViewHolder;
                break;
            case 21:
                LazyHolder lazyHolder = (LazyHolder) obj3;
                LazyHolder lazyHolder2 = (LazyHolder) obj2;
                AppComponent appComponent = (AppComponent) obj;
                // Both lazy holders are initialised before the root component is created or
                // initialised.
                lazyHolder.get().init();
                lazyHolder2.get().init();
                // Creates the root component once, guarded by the component itself.
                if ((LazyValue) appComponent.rootComponent == null) {
                    // The null check is repeated inside the lock so that two threads passing the
                    // outer check create the controller only once; the gateway and cars provider
                    // come from the same component.
                    synchronized (appComponent) {
                        if ((LazyValue) appComponent.rootComponent == null) {
                            ActivityTracker2 activityTracker2 = (ActivityTracker2) appComponent.fragment;
                            Gateway gateway = appComponent.getGateway();
                            GalleryBridge carsProvider = appComponent.getCarsProvider();
                            Objects.requireNonNull(activityTracker2);
                            Objects.requireNonNull(gateway);
                            Objects.requireNonNull(carsProvider);
                            NumberPlateScreenController numberPlateScreenController = new NumberPlateScreenController();
                            numberPlateScreenController.activityTracker = activityTracker2;
                            numberPlateScreenController.gateway = gateway;
                            numberPlateScreenController.carsProvider = carsProvider;
                            appComponent.rootComponent = new LazyValue(4, numberPlateScreenController);
                        }
                    }
                }
                ((LazyValue) appComponent.rootComponent).init();
                break;
            default:
                // Other selectors build an ActivityTracker and a ResultTracker from the same task
                // wrapper, cache holder and app.
                PlateCacheHolder plateCacheHolder = (PlateCacheHolder) obj3;
                App app = (App) obj2;
                TaskWrapper taskWrapper = (TaskWrapper) obj;
                new ActivityTracker(taskWrapper, plateCacheHolder, app);
                new ResultTracker(taskWrapper, plateCacheHolder, app);
                break;
        }
    }

    /**
     * Set once in a constructor; each method reinterprets them by casting, so their types follow
     * the selector.
     */
    private final int selector;
    private final Object first;
    private final Object second;
    private final Object third;

    /**
     * General constructor: the caller picks the selector and must supply values whose types match
     * the casts of the branch it will use, as provide does with selector 26.
     */
    public MultiTaskHandler(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes selector 19 and stores the hub, photo and config in the slots that openPlateScreen
     * casts them from.
     */
    public MultiTaskHandler(LaunchSource launchSource, SearchFeatureHub searchFeatureHub, Photo2 photo2, AppConfig appConfig) {
        selector = 19;
        first = searchFeatureHub;
        second = photo2;
        third = appConfig;
    }
}
