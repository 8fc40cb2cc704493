/*
 * Builds the search history list on the executor and hands it to the view on the main thread. A
 * favourite tap writes on the same executor and then reloads the whole list. load can run again at
 * any time; each run replaces the shown list with a new one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.ArrayList;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * Drives the plate search page: reads the search history (history_time with what history_info,
 * history_preview, history_new_photos and favorite_time hold of each plate) off the main thread and
 * shows it; a favourite is kept in favorite_time. A chosen plate goes to onPlateSelected.
 */
public final class PlateTabController {
    public final PlateTabView view;
    public final RequestExecutor executor;
    public final CoroutineContexts contexts;
    public final AnalyticsSender analytics;
    public final LifecycleCoroutineScope scope;
    public final PropertyListener stateStore;
    /**
     * Bound to the main looper, so posted work runs on the UI thread where views may be touched.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must be set before any row is tapped; the view calls accept on it with no null check.
     */
    public Consumer<PlateData> onPlateSelected;

    public PlateTabController(PlateTabView view, RequestExecutor executor, CoroutineContexts contexts, AnalyticsSender analytics, LifecycleCoroutineScope scope, PropertyListener stateStore) {
        this.view = view;
        this.executor = executor;
        this.contexts = contexts;
        this.analytics = analytics;
        this.scope = scope;
        this.stateStore = stateStore;
    }

    public void load() {
        // Database reads run on the executor, off the main thread.
        executor.execute(() -> {
            ArrayList<HistoryItem> items = new ArrayList<>();
            for (PlateHistory history : AppComponentHolder.get().getHistoryRepository().getHistory()) {
                PlateInfo info = history.info;
                // Missing joined rows fall back: brand and year null without info, 0 new photos,
                // null preview url, and favourite only when a favorite_time row exists.
                items.add(new HistoryItem(history.searchTime, PlateData.stringToPlateData(history.plateData),
                        info != null ? info.brand : null, info != null ? info.year : null,
                        history.newPhotos != null ? history.newPhotos.count : 0,
                        history.preview != null ? history.preview.url : null, history.favorite != null));
            }
            // The finished list crosses to the UI thread only here, after it is fully built.
            mainHandler.post(() -> view.show(items, this));
        });
    }

    public void toggleFavorite(HistoryItem item) {
        FavoriteDao favorites = AppComponentHolder.get().getMainDatabase().getFavoriteDao();
        // The plate string is read on the caller's thread before the task is queued.
        String plate = item.plateData.plateData();
        executor.execute(() -> {
            // item.favorite is the state when the row was bound, so the tap flips it: true
            // removes, false adds.
            if (item.favorite) {
                favorites.removeFavorite(plate);
            } else {
                favorites.addFavorite(plate);
            }
        });
        // The reload task is submitted after the write task, on the same executor.
        load();
    }
}
