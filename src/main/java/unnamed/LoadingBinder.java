package unnamed;

import com.norlavia.android.archy.interact.BgInteractor;

import lib.app.arch.bg.BgExecutor;
import lib.app.arch.core.interact.LoadState;
import lib.app.arch.core.interact.task.ItemErrorListener;
import lib.app.arch.core.interact.task.ItemResultListener;

/**
 * Loads one photo by id behind a loading overlay: progress while it loads, the message with retry
 * when it fails or no such photo is found, the overlay hidden once the photo is handed on.
 */
public final class LoadingBinder {
    public final LoadingController loadingView;
    public final MessageSender loader;
    public final BgInteractor requests;
    public ItemErrorListener<PhotoViewEvent> errorHandler;
    public ItemResultListener<PhotoViewEvent, ApiPhoto> loadedHandler;
    /**
     * -1 stands for no request yet, so results that arrive before a load are dropped by the filter.
     */
    public long photoId = -1;

    public LoadingBinder(LoadingController loadingView, MessageSender loader, BgExecutor bg, ImageCacheHelper cacheHelper) {
        this.loadingView = loadingView;
        this.loader = loader;
        this.requests = new BgInteractor(bg, cacheHelper.lifecycle);

        BgInteractor.Builder<PhotoViewEvent, ApiPhoto> builder = requests.forClass(PhotoViewEvent.class);
        builder.withState(LoadState.RESUMED);
        // Only results for the latest requested id pass.
        builder.withFilter(event -> event.photoId == photoId);
        builder.withLoader(event -> loadingView.showProgress());
        builder.withCache((event, error) -> {
            loadingView.showDefaultMessage();
            if (errorHandler != null) {
                errorHandler.onError(event, error);
            }
        });
        builder.withMapper((event, photo) -> {
            // findById gives null for an unknown id: shown as a failed load, so retry stays.
            if (photo == null) {
                loadingView.showDefaultMessage();
                return;
            }
            if (loadedHandler != null) {
                loadedHandler.onResult(event, photo);
            }
            loadingView.hide();
        });
        builder.build();
    }

    public void load(long photoId) {
        // The id is stored before subscribing so the filter already matches this request.
        this.photoId = photoId;
        requests.subscribe(loader.create(photoId));
    }
}
