/*
 * Acts as one analytics consumer that works in one of three ways, chosen by the constructor used.
 * It can forward a screen event to a sink as two events, persist a tracking event through a
 * storage task queue, or drop repeated events before passing the rest to another consumer. The
 * mode field picks the branch in accept, and the untyped target and state fields are cast back to
 * what that constructor stored. Each mode therefore accepts only the event type its branch casts
 * to. The persisting constructor also queues a cleanup of expired events as soon as it runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionEmitter implements Analytics {
    /**
     * 0, 1 or 2, set by whichever constructor ran.
     */
    public final int mode;
    /**
     * Holds the sink, the storage or the delegate; state holds the matching Context, event
     * metadata or set of seen events.
     */
    public final Object target;
    public final Object state;

    public ActionEmitter(EventSink sink, Context context) {
        this.mode = 0;
        this.target = sink;
        this.state = context;
        context.getClass();
    }

    public ActionEmitter(FileHelper storage, AlbumPresenter eventMeta) {
        this.mode = 1;
        storage.getClass();
        eventMeta.getClass();
        this.target = storage;
        this.state = eventMeta;
        // The task queue is the first element of the storage holder, and the expiry task is
        // submitted ahead of any insert from this instance.
        TaskQueue queue = (TaskQueue) ((PlateStorageHolder) storage.holder).first;
        SearchPaging dao = (SearchPaging) storage.feature;
        queue.submit(new RemoveExpiredEventsTask(dao), null, null);
    }

    public ActionEmitter(Analytics delegate) {
        this.mode = 2;
        this.target = delegate;
        // Records the wrapped events already forwarded; nothing in this class removes entries, so
        // the set grows with each distinct event.
        this.state = new HashSet();
        delegate.getClass();
    }

    @Override
    public final void accept(AnalyticsEvent event) {
        switch (this.mode) {
            case 0: {
                ScreenEvent screenEvent = (ScreenEvent) event;
                EventSink sink = (EventSink) this.target;
                Long interval = screenEvent.interval;
                Map<String, String> extraData = null;
                // The params are copied so that adding the interval never changes the caller's
                // map; extraData stays null when there are neither params nor an interval.
                if (screenEvent.params != null) {
                    extraData = new HashMap<>();
                    extraData.putAll(screenEvent.params);
                }
                EventPriority priority = screenEvent.priority;
                priority.getClass();
                if (interval != null) {
                    String intervalText = String.valueOf(interval.longValue());
                    if (extraData == null) {
                        extraData = new HashMap<>();
                    }
                    extraData.put("interval", intervalText);
                }
                TrackingEvent baseEvent = new TrackingEvent(
                        screenEvent.categoryRes, screenEvent.actionRes, screenEvent.labelRes,
                        extraData,
                        screenEvent.category, screenEvent.action, screenEvent.label,
                        screenEvent.value, screenEvent.name, priority
                );
                Context context = (Context) this.state;
                String cat = screenEvent.category;
                // Falls back to the string resource when no literal text is set; if both are null,
                // unboxing the resource id throws NullPointerException.
                if (cat == null) {
                    Integer categoryRes = screenEvent.categoryRes;
                    cat = context.getString(categoryRes.intValue());
                }
                String action = screenEvent.action;
                if (action == null) {
                    Integer actionRes = screenEvent.actionRes;
                    action = context.getString(actionRes.intValue());
                }
                Bundle firebaseParams = new Bundle();
                // The event name joins the slugged category and action with a double underscore
                // and passes the whole string through the sanitizer.
                String category = TitleSanitizer.sanitize(TitleSanitizer.toSlug(cat) + "__" + TitleSanitizer.toSlug(action));
                String label = screenEvent.label;
                if (label != null) {
                    firebaseParams.putString("label", label);
                }
                Integer labelRes = screenEvent.labelRes;
                // Put after the literal label, so the resource text wins when both are present.
                if (labelRes != null) {
                    firebaseParams.putString("label", context.getString(labelRes.intValue()));
                }
                Map map = screenEvent.params;
                // Params are copied after the label, so a param keyed label replaces it; the
                // interval below likewise overrides a param named interval.
                if (map != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        firebaseParams.putString(key, value);
                    }
                }
                if (interval != null) {
                    // Stored here as a long, while the tracking event above carries it as decimal
                    // text.
                    firebaseParams.putLong("interval", interval);
                }
                ReportTask firebaseEvent = new ReportTask(category, firebaseParams, null);
                // The tracking event is always sent before the report event.
                sink.send(baseEvent);
                sink.send(firebaseEvent);
                return;
            }
            case 1: {
                TrackingEvent eventInfo = (TrackingEvent) event;
                FileHelper eventStorage = (FileHelper) this.target;
                AlbumPresenter eventMeta = (AlbumPresenter) this.state;
                eventMeta.getClass();
                // The record takes the local time and, separately, the stored server offset,
                // together with the session data in the metadata at the moment of the call.
                long currentTimeMillis = System.currentTimeMillis();
                ServerTimePrefs prefs = (ServerTimePrefs) eventMeta.serverTime;
                EventRecord eventRecord = new EventRecord(
                        currentTimeMillis,
                        eventMeta.appId,
                        (Long) prefs.offsetHolder.getValue(prefs, ServerTimePrefs.delegatedProperties[0]),
                        (SessionInfo) eventMeta.sessionInfo,
                        (String) eventMeta.sessionId
                );
                eventRecord.category = eventInfo.category;
                eventRecord.categoryRes = eventInfo.categoryRes;
                eventRecord.action = eventInfo.action;
                eventRecord.actionRes = eventInfo.actionRes;
                eventRecord.label = eventInfo.label;
                eventRecord.labelRes = eventInfo.labelRes;
                HashMap eventParams = null;
                Map map = eventInfo.params;
                if (map != null) {
                    eventParams = new HashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Each param value goes through the record's converter instead of being
                        // stored as given.
                        eventParams.put((String) entry.getKey(), eventRecord.valueConverter.convert(entry.getValue()));
                    }
                }
                eventRecord.params = eventParams;
                eventRecord.value = eventInfo.value;
                eventRecord.name = eventInfo.name;
                eventRecord.priority = eventInfo.priority;
                RecordedEvent eventInfo2 = new RecordedEvent(eventRecord);

                eventStorage.getClass();
                // The one-element list is inserted through the same queue that received the expiry
                // task in the constructor.
                List baseObjects = RuntimeUtils.singletonListOf(eventInfo2);
                TaskQueue queue = (TaskQueue) ((PlateStorageHolder) eventStorage.holder).first;
                queue.submit(new InsertEventsTask((SearchPaging) eventStorage.feature, baseObjects), null, null);
                return;
            }
            default: {
                // HashSet.add returns false when an equal wrapper was already seen, so only the
                // first occurrence reaches the delegate; equality is whatever EventWrapper
                // defines.
                if (((HashSet) this.state).add(new EventWrapper(event))) {
                    ((Analytics) this.target).accept(event);
                }
                return;
            }
        }
    }
}
