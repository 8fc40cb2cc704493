package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Two roles by constructor. The queue role (mode, launcher, result registry, user, settings, close
 * action) holds what the upload screen's photo actions need to start, retry or drop an upload. The
 * photo sets role (photo and photo set repositories, counter, handle, text formatter, the shared
 * marker, loader and plate corrections) runs the plate's photo set search off the main thread.
 */
public final class UploadQueue {
    public final Object mode;
    public final Object launcher;
    public final Object registry;
    public final Object session;
    public final Object settings;
    public final Object action;
    public final ru.mibevia.numbers.search.core.photo.PhotoSearchRepository photos;
    public final ru.mibevia.numbers.search.core.photoset.PhotoSetRepository photoSets;
    public final PhotoCounter counter;
    public final ServiceHandle handle;
    public final Object formatter;
    public final Object marker;
    public final Object loader;
    public final Object corrections;
    public final Executor executor;

    public UploadQueue(UploadMode mode, IntentLauncher2 launcher, ResultRegistryHolder registry, UserSession session,
                       UploadSettings settings, ActivityAction action) {
        this.mode = mode;
        this.launcher = launcher;
        this.registry = registry;
        this.session = session;
        this.settings = settings;
        this.action = action;
        this.photos = null;
        this.photoSets = null;
        this.counter = null;
        this.handle = null;
        this.formatter = null;
        this.marker = null;
        this.loader = null;
        this.corrections = null;
        this.executor = null;
    }

    public UploadQueue(ru.mibevia.numbers.search.core.photo.PhotoSearchRepository photos,
                       ru.mibevia.numbers.search.core.photoset.PhotoSetRepository photoSets, PhotoCounter counter,
                       ServiceHandle handle, PhotoTextFormatter formatter, Object marker, PhotoSetLoader loader,
                       ComponentHolder4 corrections) {
        this.mode = null;
        this.launcher = null;
        this.registry = null;
        this.session = null;
        this.photos = photos;
        this.photoSets = photoSets;
        this.counter = counter;
        this.handle = handle;
        this.settings = null;
        this.action = null;
        this.formatter = formatter;
        this.marker = marker;
        this.loader = loader;
        this.corrections = corrections;
        this.executor = Executors.newSingleThreadExecutor();
    }
}
