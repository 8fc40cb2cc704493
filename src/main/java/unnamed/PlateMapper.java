package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * Shared static helpers.
 */
public final class PlateMapper {

    /**
     * The report row of a sent correction: the plate as its four parts joined, the replaced plate
     * (null when added) and the plate id as number_plate_id.
     */
    public static PlateEntity toEntity(PlateHistoryItem item) {
        String plate = item.firstLetters + item.number + item.secondLetters + item.region;
        return new PlateEntity(item.photoId, item.oldPlate, plate, item.createdAt, item.carplateId);
    }

    /** The correction of a stored report row; the plate is split as PlateData.stringToPlateData does. */
    public static PlateHistoryItem fromEntity(PlateEntity entity) {
        PlateData plate = PlateData.stringToPlateData(entity.numberPlate);
        return new PlateHistoryItem(entity.numberPlateId, entity.photoId, plate.firstLetters(), plate.number(), plate.secondLetters(),
                plate.region(), entity.createdAt, entity.oldNumberPlate);
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The user id a push request carries for an identity: a BAZA user's id, none otherwise.
     */
    public static Integer convert(UserIdentity identity) {
        if (identity instanceof BazaIdentity) {
            return ((BazaIdentity) identity).norlaviaId;
        }
        return null;
    }

    /**
     * The shown photos of searched ones, in their order; a photo's plates are its found plates.
     */
    public static Set<PhotoItem> map(List<ApiPhoto> photos) {
        Set<PhotoItem> items = new LinkedHashSet<>();
        for (ApiPhoto photo : photos) {
            items.add(new PhotoItem(photo.id, photo.imageUrl, photo.thumbnailUrl, photo.pageUrl, photo.originalWidth,
                    photo.originalHeight, photo.createdAt, photo.carplates, photo.description));
        }
        return items;
    }

    /** The shown photo of a detail photo, with its plates, for the photo sets. */
    public static PhotoItem toItem(Photo2 photo) {
        return new PhotoItem(photo.id, photo.imageUrl, photo.thumbnailUrl, photo.pageUrl, photo.originalWidth,
                photo.originalHeight, photo.createdAt, photo.carplates, photo.description);
    }

    /**
     * The detail photo of a shown one: imageUrl fills both URL slots, what PhotoItem does not hold
     * is passed as 0 or null.
     */
    public static Photo2 toPhoto(PhotoItem item) {
        return new Photo2(item.id, item.description, item.imageUrl, item.imageUrl, item.thumbnailUrl, item.originalWidth,
                item.originalHeight, new ArrayList(item.numberPlates), 0, null, null, null, null, item.pageUrl, item.createdAt);
    }

    /** The detail photo of a loaded one. */
    public static Photo2 toPhoto(ApiPhoto photo) {
        return new Photo2(photo.id, photo.description, photo.imageUrl, photo.croppedImageUrl, photo.thumbnailUrl, photo.originalWidth,
                photo.originalHeight, photo.carplates, photo.carplateId, photo.carFirm, photo.carModel, photo.year, photo.sourceUrl,
                photo.pageUrl, photo.createdAt);
    }
}
