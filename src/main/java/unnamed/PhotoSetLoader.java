/*
 * Searches a plate's photo sets and hands the outcome back on the main thread. load builds a
 * PhotoSetSearchWorker on the calling thread from the app database's DAOs, the queue's photo lists
 * and the shared cache, then runs it on the queue's executor. Both the result and any Exception
 * are posted through a main-looper Handler, so onResult and onError always run on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.db.MainDatabase;

/**
 * Searches the photo sets of a plate for the upload screen (PhotoSetSearchWorker, source
 * "upload_screen") on its queue's thread and gives the result, or the error, on the main thread.
 */
public final class PhotoSetLoader {
    public final ServiceHandle handle;
    public final UploadQueue queue;
    public final PhotoStorage storage;
    public final PhotoSetCache cache;
    public final ValueSupplier enabled;
    /**
     * Bound to the main looper; posting through it is what moves the callbacks off the executor
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PhotoSetLoader(ServiceHandle handle, UploadQueue queue, PhotoStorage storage, PhotoSetCache cache, ValueSupplier enabled) {
        this.handle = handle;
        this.queue = queue;
        this.storage = storage;
        this.cache = cache;
        this.enabled = enabled;
    }

    public void load(PlateData plate, Function1 onResult, Function1 onError) {
        MainDatabase db = App.appComponent.getMainDatabase();
        // A new day.month.year formatter in the device locale is made for each load, so no two
        // workers share one SimpleDateFormat.
        AppHelper resources = new AppHelper(App.appComponent.getContext().getResources(), new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()));
        // The worker is built before the task is queued, so the plate and DAOs are fixed when load
        // returns.
        PhotoSetSearchWorker worker = new PhotoSetSearchWorker(plate, queue.photos, queue.photoSets, db.getHistoryDao(), db.getSearchDao(),
                db.getPhotoDao(), cache.cache, new MultiModeDelegate(0, resources), false, SearchSource2.UPLOAD_SCREEN);
        queue.executor.execute(() -> {
            try {
                Object result = worker.run();
                mainHandler.post(() -> onResult.invoke(result));
            } catch (Exception e) {
                mainHandler.post(() -> onError.invoke(e));
            }
        });
    }
}
