/*
 * Wraps one repository lookup of a photo by the id fixed at construction as an Interactable, so a
 * background runner can call run.
 */
package unnamed;

import lib.app.arch.bg.Interactable;

import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

/**
 * The background load of one photo by its id.
 */
public final class PhotoViewEvent implements Interactable<ApiPhoto> {
    public final PhotoSearchRepository repository;
    public final long photoId;

    public PhotoViewEvent(PhotoSearchRepository repository, long photoId) {
        this.repository = repository;
        this.photoId = photoId;
    }

    @Override
    public ApiPhoto run() {
        return repository.findById(photoId);
    }
}
