package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Two roles by constructor. The queue role is built from the upload screen's mode, launcher, result
 * registry, user, settings and close action and keeps none of them. The photo sets role (photo and
 * photo set repositories, counter, handle, text formatter, the shared marker, loader and plate
 * corrections) runs the plate's photo set search off the main thread.
 */
public final class UploadQueue {
    public final ru.mibevia.numbers.search.core.photo.PhotoSearchRepository photos;
    public final ru.mibevia.numbers.search.core.photoset.PhotoSetRepository photoSets;
    public final Executor executor;

    public UploadQueue(UploadMode mode, IntentLauncher2 launcher, ResultRegistryHolder registry, UserSession session,
                       UploadSettings settings, ActivityAction action) {
        this.photos = null;
        this.photoSets = null;
        this.executor = null;
    }

    public UploadQueue(ru.mibevia.numbers.search.core.photo.PhotoSearchRepository photos,
                       ru.mibevia.numbers.search.core.photoset.PhotoSetRepository photoSets, PhotoCounter counter,
                       ServiceHandle handle, PhotoTextFormatter formatter, Object marker, PhotoSetLoader loader,
                       ComponentHolder4 corrections) {
        this.photos = photos;
        this.photoSets = photoSets;
        this.executor = Executors.newSingleThreadExecutor();
    }
}
