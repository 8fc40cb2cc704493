/*
 * Holds the repository and source that every task it makes shares. load only creates a new
 * SamePhotosTask for the plate list without running it; the source keys its results by that same
 * list.
 */
package app.numbers.core.detail.photos.subscription;

import java.util.List;

import app.numbers.core.detail.photos.source.SamePhotosSource;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

/**
 * Makes the task that searches the photos of a plate list.
 */
public class SamePhotosLoader {

    public final PhotoSearchRepository repository;
    public final SamePhotosSource source;

    public SamePhotosLoader(PhotoSearchRepository repository, SamePhotosSource source) {
        this.repository = repository;
        this.source = source;
    }

    public SamePhotosTask load(List<PlateData> plates) {
        return new SamePhotosTask(plates, repository, source);
    }
}
