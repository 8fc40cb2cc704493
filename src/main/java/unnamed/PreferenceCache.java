package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norlavia.android.httpbox.exception.HttpCodeException;
import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsNetworkModel;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsResponse;

import java.util.ArrayList;

import ru.mibevia.numbers.search.ui.old.count.api.PhotoCountMethod;
import ru.mibevia.numbers.search.ui.old.count.api.PhotoCountResponse;

/**
 * Shared holder for several small components; {@link #kind} selects which one this instance is
 * and how {@link #first}, {@link #second} and {@link #third} are used. Here: kind 7, the Dranics
 * events sender; the stored photo-count text (photoCountText) and the view counters (kind 2). (The other kinds are still outside the build.)
 */
public final class PreferenceCache {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public void incrementViews(String message) {
        // Needs kind 7. Adds one to the send count kept in the scheduler's preference store.
        BooleanPref counter = (BooleanPref) ((DranicsEventsScheduler) third).preferenceStore.state;
        counter.write(((Integer) counter.read(counter.key)).intValue() + 1);
    }

    /**
     * Needs kind 7. Each batch is sent while holding the sender's lock. A failed response throws
     * before deleting, so those events stay stored for the next call.
     */
    public void sendEvents() throws HttpCodeException {
        int more;
        // Send stored events in batches until a batch comes back smaller than 100
        do {
            PollBannerView sender = (PollBannerView) this.first;
            synchronized (sender) {
                // The ring of the current session, held two holders deep.
                String token = ((StringSupplier) ((TaskWrapper) ((TaskWrapper) sender.fifthStar).delegate).delegate).get();
                // A missing session token is sent as an empty string.
                if (token == null) {
                    token = "";
                }
                ArrayList events = ((SearchFeatureHub) sender.container).loadEvents();
                boolean empty = events.isEmpty();
                more = 0;
                if (!empty) {
                    int size = events.size();
                    long firstEventId = ((DranicsEventEntity) events.get(0)).eventId;
                    DranicsNetworkModel[] models = ((ServiceAdapter) sender.secondStar).toNetworkModels(events);
                    int count = events.size();
                    Long[] ids = new Long[count];
                    for (int i = 0; i < count; i++) {
                        ids[i] = ((DranicsEventEntity) events.get(i)).eventId;
                    }
                    DranicsResponse response;
                    try {
                        response = sender.sendEvent(token, models);
                    } catch (ResponseCodeException e) {
                        // Events that can never be sent are dropped before the error is rethrown
                        SearchFeatureHub loader = (SearchFeatureHub) sender.container;
                        // A failed delete is reported instead of thrown, so the original exception
                        // still reaches the caller.
                        try {
                            ((EventStorage) loader.dataSource).deleteByIds(ids);
                        } catch (Exception deleteError) {
                            ((ErrorReporter) ((MultiModeDelegate) sender.firstStar).target).onError(deleteError);
                        }
                        throw e;
                    }
                    // The check comes before the delete, so events are only removed once the
                    // server accepts them.
                    if (!response.success) {
                        throw new IllegalStateException("Cant handle response: " + response);
                    }
                    SearchFeatureHub loader = (SearchFeatureHub) sender.container;
                    // As above, a delete error is reported, and sending stops here so the same
                    // events are not loaded and sent again in this call.
                    try {
                        ((EventStorage) loader.dataSource).deleteByIds(ids);
                    } catch (Exception deleteError) {
                        ((ErrorReporter) ((MultiModeDelegate) sender.firstStar).target).onError(deleteError);
                        return;
                    }
                    // Only a full batch of exactly 100 starts another round. Any other size, or an
                    // empty store, ends the loop.
                    if (size == 100) {
                        more = 1;
                    }
                }
            }
        } while (more != 0);
        // Reached only when every batch succeeded.
        incrementViews("Sending events is succeed!");
    }

    /**
     * Kind 2 sets up the view-counter entries with Integer 0 defaults and no default for
     * "mocked_photos_views"; every other kind sets up the photo-count string with Long 0 defaults
     * for its two time entries.
     */
    public PreferenceCache(SharedPreferences preferences, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                {
                    Integer zero = 0;
                    first = new BooleanPref(preferences, "photos_views", zero, 2);
                    second = new BooleanPref(preferences, "last_session_num", zero, 2);
                    third = new BooleanPref(preferences, "mocked_photos_views", null, 2);
                    return;
                }
            default:
                {
                    first = new BooleanPref(preferences, "photoCountString", null, 4);
                    Long zero = 0L;
                    second = new BooleanPref(preferences, "photoCountStringSetTime", zero, 3);
                    third = new BooleanPref(preferences, "photoCountStringRequestTime", zero, 3);
                    return;
                }
        }
    }

    /**
     * The photo-count kind: refreshes the stored count text. The request's start time is stored
     * first; the text and its time only on success. Failures go to the error reporter.
     */
    public void refreshPhotoCount(AppController controller, Gson gson, ErrorReporter reporter) {
        try {
            ((BooleanPref) third).set(System.currentTimeMillis());
            String body = AppController.executeRequest(controller, new PhotoCountMethod()).body;
            PhotoCountResponse response = gson.fromJson(body, PhotoCountResponse.class);
            String text = response.data.getText();
            ((BooleanPref) first).set(text);
            ((BooleanPref) second).set(System.currentTimeMillis());
        } catch (Throwable e) {
            reporter.onError(e);
        }
    }

    public PreferenceCache(PollBannerView first, MultiModeDelegate second, DranicsEventsScheduler third) {
        kind = 7;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
