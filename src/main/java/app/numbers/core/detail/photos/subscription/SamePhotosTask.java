/*
 * run searches each plate in turn and merges the results without duplicates. It stores the mapped
 * set in the source under the plate list and returns the raw merged list. If any search throws,
 * the exception leaves run before the source is updated.
 */
package app.numbers.core.detail.photos.subscription;

import java.util.ArrayList;
import java.util.List;

import lib.app.arch.bg.Interactable;

import app.numbers.core.detail.photos.source.SamePhotosSource;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.ApiPlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

import unnamed.ApiPhoto;
import unnamed.PlateMapper;

/**
 * Searches the photos of each plate and keeps them in the source under the plate list. A photo
 * with several of the plates comes once.
 */
public class SamePhotosTask implements Interactable<List> {

    public final List<PlateData> plates;
    public final PhotoSearchRepository repository;
    public final SamePhotosSource source;

    public SamePhotosTask(List<PlateData> plates, PhotoSearchRepository repository, SamePhotosSource source) {
        this.plates = plates;
        this.repository = repository;
        this.source = source;
    }

    @Override
    public List run() throws Exception {
        // A list with a contains check keeps first-seen order and relies on ApiPhoto equality. For
        // example, if plate A finds p1 and p2 and plate B finds p2 and p3, the result is p1, p2,
        // p3.
        List<ApiPhoto> photos = new ArrayList<>();
        for (PlateData plate : plates) {
            for (ApiPhoto photo : repository.search(new ApiPlateData(plate), null)) {
                if (!photos.contains(photo)) {
                    photos.add(photo);
                }
            }
        }
        // The source receives the set made by PlateMapper, while the caller gets the ApiPhoto list
        // itself.
        source.put(plates, PlateMapper.map(photos));
        return photos;
    }
}
