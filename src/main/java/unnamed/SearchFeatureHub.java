package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.Window;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase_Impl;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Map;

import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;

/**
 * Each constructor gives the slots its own meaning. Here: the Dranics event store (dataSource
 * holds the EventStorage) and the notification-tap screen component (dataSource the host screen,
 * uploader the AppHelper of the notification channels, analytics the ErrorReporter), and the upload
 * screen's feed of list items; the search screen's eight collaborators as given; and the error
 * dialog's screen event. (The other roles, with the saving of dispatched events, are still
 * outside the build.)
 */
public final class SearchFeatureHub implements Consumable {

    // Each constructor gives these slots its own meaning.
    public Object dataSource;
    public Object scheduler;
    public Object uploader;
    public Object analytics;
    public Object settings;
    public Object pendingListeners;
    public Object mapper;
    public Object pendingQueue;

    @Override
    public View getView() {
        return null;
    }

    /**
     * Builds the controller once and caches it in mapper, so later calls return the same instance.
     * The host falls back to dataSource and is then cached in scheduler. The TaskWrapper is also
     * created once and kept in pendingListeners.
     */
    @Override
    public AppStartup getController() {
        CallbackAdapter callbacks = (CallbackAdapter) this.mapper;
        if (callbacks != null) {
            return callbacks;
        }
        ParentFragment host = (ParentFragment) this.scheduler;
        if (host == null) {
            host = (ParentFragment) this.dataSource;
            this.scheduler = host;
        }
        Window component = host.getWindow();
        // A null component throws here, before anything is cached in mapper.
        component.getClass();
        TaskWrapper taskWrapper = (TaskWrapper) this.pendingListeners;
        if (taskWrapper == null) {
            taskWrapper = new TaskWrapper(24, this);
            this.pendingListeners = taskWrapper;
        }
        CallbackAdapter created = new CallbackAdapter(component, 6, taskWrapper);
        this.mapper = created;
        return created;
    }

    /**
     * Loads at most the 100 oldest events by ascending eventId. The query runs under a child span
     * only when a current span exists.
     */
    public ArrayList loadEvents() {
        DranicsDatabase_Impl database = (DranicsDatabase_Impl) ((DatabaseHolder) ((EventStorage) this.dataSource).databaseHolder).database;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.norlavia.android.metrics.analytics.dranics.database.EventsDao");
        } else {
            span = null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from dranics_events order by eventId asc limit ?", 1);
        query.bindLong(1, 100L);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // A missing column throws before any row is read. The finally block still closes the
            // cursor, finishes the span and releases the query.
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_timestamp");
            int timeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone");
            int timeOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_offset");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int actionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            int sectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section");
            int logIndex = CursorUtil.getColumnIndexOrThrow(cursor, "log");
            int appVersionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_version_name");
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long timestamp = cursor.getLong(timestampIndex);
                int timeZone = cursor.getInt(timeZoneIndex);
                Long timeOffset = cursor.isNull(timeOffsetIndex) ? null : Long.valueOf(cursor.getLong(timeOffsetIndex));
                String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                String action = cursor.isNull(actionIndex) ? null : cursor.getString(actionIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                String section = cursor.isNull(sectionIndex) ? null : cursor.getString(sectionIndex);
                String log = cursor.isNull(logIndex) ? null : cursor.getString(logIndex);
                String appVersionName = cursor.isNull(appVersionNameIndex) ? null : cursor.getString(appVersionNameIndex);
                DranicsEventEntity entity = new DranicsEventEntity(timestamp, timeZone, timeOffset, category, action, label, extra, section, log, appVersionName);
                // eventId is set after construction because the entity constructor does not take
                // it.
                entity.eventId = cursor.getLong(eventIdIndex);
                list.add(entity);
            }
        } finally {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            query.release();
        }
        return list;
    }

    /**
     * The notification-tap screen component: the host screen, the AppHelper that routes the
     * notification's action, and the reporter of an intent without action data.
     */
    public SearchFeatureHub(ParentFragment host, AppHelper notificationActions, ErrorReporter errorReporter) {
        this.dataSource = host;
        this.uploader = notificationActions;
        this.analytics = errorReporter;
    }

    /**
     * Tracks a screen event through the analytics slot, so analytics must hold an Analytics. The
     * given number and the map are passed in as the event's values.
     */
    public static void showErrorDialog(SearchFeatureHub searchFeatureHub, int i, Map map) {
        ((Analytics) searchFeatureHub.analytics).track(new ScreenEvent(Integer.valueOf(2131821214), Integer.valueOf(i), null, map, null, null, null, 240));
    }

    /**
     * Stores every argument as given, with no null checks.
     */
    public SearchFeatureHub(PhotoSearchRepository photoSearchRepository,
            PhotoSetRepository photoSetRepository,
            MultiTypeDelegate clickTracker,
            ServiceHolder3 scrollStateListener,
            MultiModeDelegate cancelSubscriber,
            Object s,
            AppController multiline,
            ComponentHolder4 z) {
        this.dataSource = photoSearchRepository;
        this.scheduler = photoSetRepository;
        this.uploader = clickTracker;
        this.analytics = scrollStateListener;
        this.settings = cancelSubscriber;
        this.pendingListeners = s;
        this.mapper = multiline;
        this.pendingQueue = z;
    }

    /**
     * Fields start empty; the component fills the slots of its role.
     */
    public SearchFeatureHub() {
    }

    /**
     * The upload screen's feed of list items: the list session, the screen's launcher holder, the
     * rate prompt, the state store, the analytics, the item factory and the media to load.
     */
    public SearchFeatureHub(SessionPresenter session, ProviderHolder launchers, AlbumPresenter ratePrompt, Dispatcher stateStore,
                            AnalyticsDispatcher analytics, ItemFactory itemFactory, MediaConfig mediaConfig, MediaLoader mediaLoader) {
        this.dataSource = session;
        this.scheduler = launchers;
        this.uploader = ratePrompt;
        this.analytics = analytics;
        this.settings = stateStore;
        this.pendingListeners = itemFactory;
        this.mapper = mediaConfig;
        this.pendingQueue = mediaLoader;
    }
}
