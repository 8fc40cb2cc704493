package unnamed;

import com.norlavia.android.httpbox.exception.HttpCodeException;
import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsNetworkModel;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsResponse;

import java.util.ArrayList;

/**
 * Shared holder for several small components; {@link #kind} selects which one this instance is
 * and how {@link #first}, {@link #second} and {@link #third} are used. Here: kind 7, the Dranics
 * events sender. (The other kinds are still outside the build.)
 */
public final class PreferenceCache {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public void incrementViews(String message) {
        // Needs kind 7. Adds one to the send count kept in the scheduler's preference store.
        BooleanPref counter = ((DranicsEventsScheduler) third).preferenceStore.sendCount;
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
                    // As above, a delete error is only reported, so sending continues.
                    try {
                        ((EventStorage) loader.dataSource).deleteByIds(ids);
                    } catch (Exception deleteError) {
                        ((ErrorReporter) ((MultiModeDelegate) sender.firstStar).target).onError(deleteError);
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

    public PreferenceCache(PollBannerView first, MultiModeDelegate second, DranicsEventsScheduler third) {
        kind = 7;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
