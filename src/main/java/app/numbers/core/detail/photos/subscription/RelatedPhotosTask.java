/*
 * Builds a photo search request for the photo's id and executes it through the repository's
 * request factory and requester. It then finds the record whose id matches the photo, maps that
 * record's related photos into an ordered set, stores the set in the source under the photo id and
 * returns it wrapped in a PhotosResult.
 */
package app.numbers.core.detail.photos.subscription;

import java.util.LinkedHashSet;
import java.util.Set;

import lib.app.arch.bg.Interactable;

import app.numbers.core.detail.photos.PhotosResult;
import app.numbers.core.detail.photos.source.RelatedPhotosSource;

import ru.mibevia.numbers.search.core.photo.PhotoSearchMethod;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photo.PhotoSearchResponse;

import unnamed.AppController;
import unnamed.HttpResult;
import unnamed.NpsSurveyManager;
import unnamed.PhotoItem;
import unnamed.PlateMapper;

/**
 * Loads a photo with its related photos (v1.1/photo/list?id=&with_related_photos=1) and keeps them
 * in the source under the photo's id.
 */
public class RelatedPhotosTask implements Interactable<PhotosResult> {

    public final PhotoItem photo;
    public final PhotoSearchRepository repository;
    public final RelatedPhotosSource source;

    public RelatedPhotosTask(PhotoItem photo, PhotoSearchRepository repository, RelatedPhotosSource source) {
        this.photo = photo;
        this.repository = repository;
        this.source = source;
    }

    @Override
    public PhotosResult run() {
        NpsSurveyManager searchRequest = new NpsSurveyManager();
        searchRequest.settings = photo.id;
        searchRequest.listener = 1;
        HttpResult request = AppController.executeRequest(repository.requestFactory, new PhotoSearchMethod(searchRequest));
        PhotoSearchResponse.Photo[] records = ((PhotoSearchResponse) repository.requester.execute(request)).data.records;

        // The default is an empty ordered set. If records is null or no record matches, an empty
        // set is stored and returned, so the source then gives an empty set for this id rather
        // than null.
        Set<PhotoItem> related = new LinkedHashSet<>();
        if (records != null) {
            for (PhotoSearchResponse.Photo record : records) {
                // If several records match the photo id, the last one wins.
                if (record != null && record.id == photo.id) {
                    related = PlateMapper.map(repository.photoMapper.toPhotoList(record.relatedPhotos));
                }
            }
        }
        // The set is stored before it is returned, so later source lookups see the same set this
        // run returns.
        source.put(photo.id, related);
        return new PhotosResult(related);
    }
}
