/*
 * Holds the repository and source that every task it makes shares. load only creates a new
 * RelatedPhotosTask for the given photo without running it, so the caller decides when and where
 * run() executes.
 */
package app.numbers.core.detail.photos.subscription;

import app.numbers.core.detail.photos.source.RelatedPhotosSource;

import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

import unnamed.PhotoItem;

/**
 * Makes the task that loads a photo's related photos.
 */
public class RelatedPhotosLoader {

    public final PhotoSearchRepository repository;
    public final RelatedPhotosSource source;

    public RelatedPhotosLoader(PhotoSearchRepository repository, RelatedPhotosSource source) {
        this.repository = repository;
        this.source = source;
    }

    public RelatedPhotosTask load(PhotoItem photo) {
        return new RelatedPhotosTask(photo, repository, source);
    }
}
