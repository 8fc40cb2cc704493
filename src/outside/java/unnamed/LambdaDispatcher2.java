/*
 * Runs one of many unrelated callbacks picked by caseId, giving it the stored payload and the
 * call's argument. Each case casts both to its own types, so pairing a caseId with the wrong
 * payload or argument fails with ClassCastException. Several cases read database rows into entity
 * lists, three register bindings in a Registry, and the rest update adapters, preferences,
 * navigation or analytics. A caseId with no case of its own falls to the default branch, which
 * loads work status records.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.norlavia.android.survey.data.SurveyResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import ru.mibevia.numbers.db.upload.Photo;
import ru.mibevia.numbers.vin.nativescreen.report.ReportScreenFragment;

public final class LambdaDispatcher2 implements Callback {
    /**
     * caseId picks the branch in invoke and payload is the object that branch casts; both are set
     * once in the constructor, so one instance always runs the same branch.
     */
    public final int caseId;
    public final Object payload;

    public LambdaDispatcher2(int i, Object obj) {
        this.caseId = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Registry registry = (Registry) obj;
                // getClass() throws NullPointerException on a null argument, so this and the later
                // bare getClass() calls act as null checks before any work starts.
                registry.getClass();
                // Binds ReportPurchaseView's type token to an ArgsBinder that carries the payload
                // as ReportArgs.
                registry.register(TypeTokens.of(ReportPurchaseView.class), new ArgsBinder(4, (ReportArgs) this.payload));
                return Unit.INSTANCE;
            case 1:
                SqlConnection connection = (SqlConnection) obj;
                connection.getClass();
                // The converter's first part is the JSON converter and its second part the target
                // class, both used to rebuild each stored Photo.
                final ProgressHolder progressHolder = ((StateHolder) this.payload).converter;
                SqlStatement statement = connection.prepareStatement("SELECT * FROM photo_under_uploading");
                try {
                    // Columns are located by name, so the row loop does not depend on the table's
                    // column order.
                    int uriIndex = CursorUtil.getColumnIndex(statement, "uri");
                    int photoIdIndex = CursorUtil.getColumnIndex(statement, "photo_id");
                    int descriptionIndex = CursorUtil.getColumnIndex(statement, "description");
                    int statusIndex = CursorUtil.getColumnIndex(statement, "status");
                    int photoIndex = CursorUtil.getColumnIndex(statement, "photo");
                    ArrayList photos = new ArrayList();
                    // Each step() yields one row; the loop ends when step() returns false.
                    while (statement.step()) {
                        String uri = statement.getString(uriIndex);
                        // A NULL photo_id becomes a null Long rather than 0.
                        Long photoId = statement.isNull(photoIdIndex) ? null : Long.valueOf(statement.getLong(photoIdIndex));
                        String description = statement.getString(descriptionIndex);
                        String status = statement.getString(statusIndex);
                        progressHolder.getClass();
                        status.getClass();
                        // The stored status text is turned back into an UploadState by name.
                        UploadState uploadState = UploadState.valueOf(status);
                        // A NULL photo column gives a null Photo without calling the converter.
                        String photoJson = statement.isNull(photoIndex) ? null : statement.getString(photoIndex);
                        Photo photo = photoJson == null ? null : (Photo) ((JsonConverterFactory) progressHolder.first).fromJson(photoJson, (Class) progressHolder.second);
                        photos.add(new PhotoUnderUploadingEntity(uri, photoId, description, uploadState, photo));
                    }
                    return photos;
                } finally {
                    statement.close();
                }
            case 3:
                LabelHolder labelHolder = (LabelHolder) this.payload;
                int index = ((Integer) obj).intValue();
                // Builds "label: text" from the label at index and the text of labelAt(index); an
                // index outside labels throws ArrayIndexOutOfBoundsException.
                return labelHolder.labels[index] + ": " + labelHolder.labelAt(index).text();
            case 4:
                SqlConnection cacheConnection = (SqlConnection) obj;
                cacheConnection.getClass();
                ViewStateHolder2 jsonHolder = ((StoreConfig) this.payload).converter;
                // ORDER BY created_at DESC makes the returned list newest first.
                SqlStatement cacheStatement = cacheConnection.prepareStatement("SELECT * FROM profile_photo_cache ORDER BY created_at DESC");
                try {
                    int idIndex = CursorUtil.getColumnIndex(cacheStatement, "id");
                    int imageUrlIndex = CursorUtil.getColumnIndex(cacheStatement, "image_url");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndex(cacheStatement, "thumbnail_url");
                    int pageUrlIndex = CursorUtil.getColumnIndex(cacheStatement, "page_url");
                    int widthIndex = CursorUtil.getColumnIndex(cacheStatement, "original_width");
                    int heightIndex = CursorUtil.getColumnIndex(cacheStatement, "original_height");
                    int createdAtIndex = CursorUtil.getColumnIndex(cacheStatement, "created_at");
                    int numberPlatesIndex = CursorUtil.getColumnIndex(cacheStatement, "number_plates");
                    int platesDescriptionIndex = CursorUtil.getColumnIndex(cacheStatement, "description");
                    ArrayList cachedPhotos = new ArrayList();
                    while (cacheStatement.step()) {
                        long id = cacheStatement.getLong(idIndex);
                        String imageUrl = cacheStatement.getString(imageUrlIndex);
                        String thumbnailUrl = cacheStatement.getString(thumbnailUrlIndex);
                        String pageUrl = cacheStatement.getString(pageUrlIndex);
                        // Width and height are read as long and narrowed to int.
                        int width = (int) cacheStatement.getLong(widthIndex);
                        int height = (int) cacheStatement.getLong(heightIndex);
                        long createdAt = cacheStatement.getLong(createdAtIndex);
                        String numberPlatesJson = cacheStatement.getString(numberPlatesIndex);
                        jsonHolder.getClass();
                        numberPlatesJson.getClass();
                        // number_plates holds JSON parsed with the Type kept in the holder's
                        // state; the result must be non-null and is cast to List.
                        Object numberPlates = ((JsonConverterFactory) jsonHolder.delegate).fromJsonByType(numberPlatesJson, (Type) jsonHolder.state);
                        numberPlates.getClass();
                        List plates = (List) numberPlates;
                        // Only description is checked for NULL and passed as null; the other text
                        // columns are read as they are.
                        cachedPhotos.add(new PhotoItem(id, imageUrl, thumbnailUrl, pageUrl, width, height, createdAt, plates, cacheStatement.isNull(platesDescriptionIndex) ? null : cacheStatement.getString(platesDescriptionIndex)));
                    }
                    return cachedPhotos;
                } finally {
                    cacheStatement.close();
                }
            case 5:
                TabController tabController = (TabController) this.payload;
                int position = ((Integer) obj).intValue();
                SharedPreferences sharedPreferences = tabController.prefs;
                // Falls back to 0 when nothing is saved, so a first selection of tab 0 counts as
                // unchanged and tracks nothing.
                int savedPosition = sharedPreferences.getInt("TAB_POSITION", 0);
                AppConfig appConfig = tabController.analytics;
                // Only a change of tab is tracked and saved; for example, saved 0 and position 1
                // tracks the second event and stores 1.
                if (position != savedPosition) {
                    AnimationSpeed speed = AnimationSpeed.NORMAL;
                    if (position == 0) {
                        appConfig.track(new ScreenEvent(R.string.app_search_activity_title, 2131820848, null, new HashMap(), null, null, null, null, null, null, speed));
                    } else if (position != 1) {
                        // Any position other than 0 or 1 is logged and returns null without
                        // updating the saved position.
                        IdGenerator.log("Tab position not found!");
                        return null;
                    } else {
                        appConfig.track(new ScreenEvent(R.string.app_search_activity_title, 2131820845, null, new HashMap(), null, null, null, null, null, null, speed));
                    }
                    // Saving after tracking means a later call with the same position skips the
                    // event.
                    HashUtils.putInt(sharedPreferences, "TAB_POSITION", position);
                }
                return Unit.INSTANCE;
            case 6:
                ScreenStateObserver screenStateObserver = (ScreenStateObserver) this.payload;
                String reportUrl = (String) obj;
                reportUrl.getClass();
                // The navigator's delegate is used as the FragmentRouter.
                Object router = screenStateObserver.navigator.delegate;
                Bundle bundle = new Bundle();
                bundle.putString("report_url", reportUrl);
                ReportScreenFragment reportScreenFragment = new ReportScreenFragment();
                // The bundle carries report_url to the new fragment through V before navigation.
                reportScreenFragment.V(bundle);
                ((FragmentRouter) router).navigateTo(reportScreenFragment, null);
                // The report screen event is tracked after navigation has been requested.
                screenStateObserver.lifecycleOwnerState.track(new ScreenEvent(R.string.app_report_activity_title, R.string.category_report_stats, null, new HashMap(), null, null, null, null, null, null, AnimationSpeed.NORMAL));
                return Unit.INSTANCE;
            case 7:
                final Presenter2 presenter = (Presenter2) this.payload;
                String text = (String) obj;
                text.getClass();
                // The text is forwarded only when the presenter has a callback set; with none, it
                // is dropped.
                final LambdaDispatcher2 listener = (LambdaDispatcher2) presenter.callback;
                if (listener != null) {
                    listener.invoke(text);
                }
                return Unit.INSTANCE;
            case 8:
                Holder targetHolder = (Holder) this.payload;
                Target target = (Target) obj;
                target.getClass();
                // Replaces any target the holder had before.
                targetHolder.target = target;
                return Unit.INSTANCE;
            case 9:
                Transformer transformer = (Transformer) this.payload;
                Value value = (Value) obj;
                value.getClass();
                // This case returns whatever the transformer produces, not Unit.
                return transformer.apply(value);
            case 13:
                PermissionChecker permissionChecker = (PermissionChecker) this.payload;
                Registry byTypeRegistry = (Registry) obj;
                byTypeRegistry.getClass();
                // Same pattern as case 0: ByType's token is bound to a Listener holding the
                // payload checker; case 19 does the same for ArgsType.
                byTypeRegistry.register(TypeTokens.of(ByType.class), new Listener(3, permissionChecker));
                return Unit.INSTANCE;
            case 14:
                LoadingHolder loadingHolder = (LoadingHolder) this.payload;
                int count = ((Integer) obj).intValue();
                ListHolder listHolder = (ListHolder) loadingHolder.listHolder;
                SearchAdapter searchAdapter = listHolder.searchAdapter;
                // indexOf gives -1 when the photo progress item is not in the adapter, and then
                // nothing is removed or notified.
                int photoItemIndex = searchAdapter.indexOf(listHolder.photoProgressItem);
                if (photoItemIndex != -1) {
                    // Removing the item and notifying a one-item range at the same index keeps the
                    // adapter's data and its observers in step.
                    searchAdapter.removeAt(photoItemIndex);
                    ((Notifier) searchAdapter.notifier).adapter.notifyItemRangeRemoved(photoItemIndex, 1);
                }
                ((ProviderHolder) loadingHolder.photoCounter).savePhotosCount();
                // Shows the photo-added message with the count as its text.
                LoadingHolder.show$default(loadingHolder, R.string.edit_photo_added, String.valueOf(count), null, 9);
                return Unit.INSTANCE;
            case 15:
                SlugHolder slugHolder = (SlugHolder) this.payload;
                ((Integer) obj).getClass();
                // Looks up the item's slug; a null result means nothing to check, and the Integer
                // argument is only null-checked.
                Iterable found = slugHolder.source.find(slugHolder.item.getSlug());
                if (found != null) {
                    Iterator foundIterator = found.iterator();
                    // Any returned element is unexpected here.
                    if (foundIterator.hasNext()) {
                        throw HashUtils.unexpectedItem(foundIterator);
                    }
                }
                return Unit.INSTANCE;
            case 17:
                PlateSearchPresenter plateSearchPresenter = (PlateSearchPresenter) this.payload;
                String plate = (String) obj;
                plate.getClass();
                // Shows the cannot-load-report message first, then clears the report progress item
                // the same way case 14 clears the photo item.
                plateSearchPresenter.showMessage(R.string.services_report_error_cannot_load_report);
                ListHolder mainInfo = (ListHolder) plateSearchPresenter.mainInfo;
                SearchAdapter mainAdapter = mainInfo.searchAdapter;
                int reportItemIndex = mainAdapter.indexOf(mainInfo.reportProgressItem);
                if (reportItemIndex != -1) {
                    mainAdapter.removeAt(reportItemIndex);
                    ((Notifier) mainAdapter.notifier).adapter.notifyItemRangeRemoved(reportItemIndex, 1);
                }
                StateWrapper stateWrapper = (StateWrapper) ((ProviderHolder) plateSearchPresenter.host).state;
                // The timestamp is saved only when the host holds a state wrapper; with none, this
                // step is skipped.
                if (stateWrapper != null) {
                    PollBannerView bannerView = (PollBannerView) stateWrapper.value;
                    // Stores the current wall-clock time in milliseconds through the banner's
                    // firstStar store.
                    Long now = Long.valueOf(System.currentTimeMillis());
                    ((TimestampStore) bannerView.firstStar).save(now);
                }
                ProgressHolder progressHolder2 = (ProgressHolder) plateSearchPresenter.dataStore;
                Formatter formatter = (Formatter) progressHolder2.second;
                Listener2 listener2 = (Listener2) progressHolder2.first;
                // Passes the listener its own key formatted together with the plate.
                listener2.accept(formatter.format(listener2.getKey(), plate));
                return Unit.INSTANCE;
            case 18:
                MapSelection mapSelection = (MapSelection) this.payload;
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                selectionEvent.getClass();
                // The view is cleared before the new selection is applied.
                mapSelection.view.clear();
                Selection selection = selectionEvent.selection;
                mapSelection.select(selection);
                AppConfig mapAnalytics = mapSelection.analytics;
                HashMap params = new HashMap();
                // Ordinals 0, 1 and 2 map to the transport, satellite and traffic layer actions;
                // any other ordinal goes to BranchErrors.unexpected and returns null without
                // tracking.
                int ordinal = selection.ordinal();
                int layerAction;
                if (ordinal == 0) {
                    layerAction = R.string.action_map_layer_transport;
                } else if (ordinal == 1) {
                    layerAction = R.string.action_map_layer_satellite;
                } else if (ordinal == 2) {
                    layerAction = R.string.action_map_layer_traffic;
                } else {
                    BranchErrors.unexpected();
                    return null;
                }
                // The theme parameter is "dark" or "light", taken from the system dark-mode flag.
                boolean darkMode = mapSelection.themeProvider.isSystemDarkMode();
                String theme;
                if (darkMode) {
                    theme = "dark";
                } else {
                    if (darkMode) {
                        BranchErrors.unexpected();
                        return null;
                    }
                    theme = "light";
                }
                params.put("system_theme", theme);
                // The tracked event carries the chosen layer action and the system_theme
                // parameter.
                mapAnalytics.track(new ScreenEvent(R.string.category_map_layers, R.string.app_transport_map_activity_title, layerAction, params, null, null, null, null, null, null, AnimationSpeed.NORMAL));
                return Unit.INSTANCE;
            case 19:
                PermissionChecker argsChecker = (PermissionChecker) this.payload;
                Registry argsRegistry = (Registry) obj;
                argsRegistry.getClass();
                argsRegistry.register(TypeTokens.of(ArgsType.class), new Listener(11, argsChecker));
                return Unit.INSTANCE;
            default:
                // Any caseId without its own case lands here, negative values included, so this
                // branch needs a WorkSpecQuery payload and an SqlConnection argument.
                WorkSpecQuery workSpecQuery = (WorkSpecQuery) this.payload;
                SqlConnection workConnection = (SqlConnection) obj;
                workConnection.getClass();
                // Selects the work specs enqueued under one name; the order of this column list
                // fixes the positional indexes read below, from 0 for id to 22 for stop_reason.
                String sql = "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec".concat(" WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                SqlStatement workStatement = workConnection.prepareStatement(sql);
                try {
                    // Binds the name to the single ? placeholder; parameter indexes start at 1.
                    workStatement.bindString(1, "send_dranics_events_work");
                    CompactMap tagsById = new CompactMap(0);
                    CompactMap prereqsById = new CompactMap(0);
                    // First pass: every distinct id gets an empty list in both maps, so each work
                    // spec has an entry even when the loaders add nothing for it.
                    while (workStatement.step()) {
                        String firstId = workStatement.getString(0);
                        if (!tagsById.containsKey(firstId)) {
                            tagsById.put(firstId, new ArrayList());
                        }
                        // Both maps are keyed by the same id column.
                        String secondId = workStatement.getString(0);
                        if (!prereqsById.containsKey(secondId)) {
                            prereqsById.put(secondId, new ArrayList());
                        }
                    }
                    // Rewinds the statement; the second pass over the same rows depends on this
                    // reset.
                    workStatement.reset();
                    // The loaders fill the lists created in the first pass, using the same
                    // connection.
                    workSpecQuery.loadTags(workConnection, tagsById);
                    workSpecQuery.loadPrereqs(workConnection, prereqsById);
                    ArrayList workStatuses = new ArrayList();
                    while (workStatement.step()) {
                        String workId = workStatement.getString(0);
                        // The state column holds an int code that MiscUtils converts.
                        WorkState state = MiscUtils.toWorkState((int) workStatement.getLong(1));
                        DataMap dataMap = DataMap.EMPTY;
                        // The output column is a blob decoded into a DataMap.
                        DataMap output = CursorUtil.toDataMap(workStatement.getBlob(2));
                        int runAttemptCount = (int) workStatement.getLong(3);
                        int generation = (int) workStatement.getLong(4);
                        long initialDelay = workStatement.getLong(14);
                        long intervalDuration = workStatement.getLong(15);
                        long flexDuration = workStatement.getLong(16);
                        BackoffPolicy backoffPolicy = MiscUtils.toBackoffPolicy((int) workStatement.getLong(17));
                        long backoffDelay = workStatement.getLong(18);
                        long lastEnqueueTime = workStatement.getLong(19);
                        int periodCount = (int) workStatement.getLong(20);
                        long scheduleOverride = workStatement.getLong(21);
                        int stopReason = (int) workStatement.getLong(22);
                        NetworkType networkType = MiscUtils.toNetworkType((int) workStatement.getLong(5));
                        NetworkRequest2 networkRequest = MiscUtils.deserializeIntPairs(workStatement.getBlob(6));
                        // Flag columns hold integers, and any nonzero value means true.
                        boolean requiresCharging = ((int) workStatement.getLong(7)) != 0;
                        boolean requiresDeviceIdle = ((int) workStatement.getLong(8)) != 0;
                        boolean requiresBatteryNotLow = ((int) workStatement.getLong(9)) != 0;
                        boolean requiresStorageNotLow = ((int) workStatement.getLong(10)) != 0;
                        long contentUpdateDelay = workStatement.getLong(11);
                        long maxContentDelay = workStatement.getLong(12);
                        LinkedHashSet contentUriTriggers = MiscUtils.deserializeUriSet(workStatement.getBlob(13));
                        // The network, charging, idle, battery, storage and content-trigger
                        // columns are combined into one Constraints object.
                        Constraints constraints = new Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, contentUriTriggers);
                        // Looks up this row's lists by id; the getClass() calls reject a null
                        // result.
                        List tags = (List) MapUtils.getOrEmpty(tagsById, workStatement.getString(0));
                        tags.getClass();
                        List prereqs = (List) MapUtils.getOrEmpty(prereqsById, workStatement.getString(0));
                        prereqs.getClass();
                        // Adds one WorkStatusRecord per row, in the order the query returns them.
                        workStatuses.add(new WorkStatusRecord(workId, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, generation, scheduleOverride, stopReason, tags, prereqs));
                    }
                    return workStatuses;
                } finally {
                    // Closing in finally covers both passes and the loader calls between them.
                    workStatement.close();
                }
        }
    }
}
