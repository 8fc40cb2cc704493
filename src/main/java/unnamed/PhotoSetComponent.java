package unnamed;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;

/**
 * The photo sets part of the graph: the repository, the counter, the storage and cache of the sets,
 * and a marker that is made once, on first use.
 */
public final class PhotoSetComponent {
    public final PhotoSetRepository setRepository;
    public final PhotoCounter counter = new PhotoCounter();
    public final PhotoStorage storage = new PhotoStorage();
    public final PhotoSetCache cache;
    public volatile Object marker;

    public PhotoSetComponent(PhotoSetRepository setRepository, PhotoSetCache cache) {
        this.setRepository = setRepository;
        this.cache = cache;
    }

    public PhotoSetRepository setRepository() {
        return setRepository;
    }

    public PhotoCounter counter() {
        return counter;
    }

    /**
     * The graph's own loader, over a queue of the graph's photo and photo set repositories.
     */
    public PhotoSetLoader loader() {
        return new PhotoSetLoader(null, new UploadQueue(App.appComponent.getPhotoSearchRepository(), setRepository, counter, null,
                null, marker, null, null), storage, cache, null);
    }

    public PhotoStorage storage() {
        return storage;
    }

    public PhotoSetCache cache() {
        return cache;
    }
}
