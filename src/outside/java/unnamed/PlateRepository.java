/*
 * Converts photos between the Photo2 model and stored PhotoItem rows with nested NumberPlate rows,
 * running each store access through TransactionRunner. saveAll and loadAll also keep plateDao in
 * step with the photos that pass through. isCacheFresh judges the age of lastSyncMillis, and
 * pruneBefore deletes old photos, touching the photo store only when rows were removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.db.profile.NumberPlate;

public final class PlateRepository {

    public final ServiceAdapter profileStore;
    public final ProviderHolder photoStore;
    public final ComponentHolder4 plateDao;
    public boolean loaded;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis in isCacheFresh.
     */
    public long lastSyncMillis;

    public PlateRepository(ServiceAdapter profileStore, ProviderHolder photoStore, ComponentHolder4 plateDao) {
        this.profileStore = profileStore;
        this.photoStore = photoStore;
        this.plateDao = plateDao;
    }

    public final void saveAll(ArrayList photos) {
        Iterator iterator = photos.iterator();
        while (iterator.hasNext()) {
            // Every photo is synced to plateDao before any mapping. A failure in the mapping loop
            // below therefore leaves plateDao updated while nothing is written to the store.
            this.plateDao.syncPlates((Photo2) iterator.next());
        }
        final StoreConfig config = (StoreConfig) this.profileStore.target;
        ArrayList photoItems = new ArrayList(ListUtils.capacityOf(photos, 10));
        for (Object photoObj : photos) {
            Photo2 photo = (Photo2) photoObj;
            long id = photo.id;
            String imageUrl = photo.imageUrl;
            // imageUrl, thumbnailUrl, pageUrl and carplates must be non-null or
            // NullPointerException aborts the save. description is passed on unchecked, so it may
            // be null.
            imageUrl.getClass();
            String previewUrl = photo.thumbnailUrl;
            previewUrl.getClass();
            String pageUrl = photo.pageUrl;
            pageUrl.getClass();
            int originalWidth = photo.originalWidth;
            int originalHeight = photo.originalHeight;
            long createdAt = photo.createdAt;
            ArrayList plates = photo.carplates;
            plates.getClass();
            ArrayList numberPlates = new ArrayList(ListUtils.capacityOf(plates, 10));
            for (Object obj : plates) {
                RussianLicencePlate plate = (RussianLicencePlate) obj;
                // A plate missing any of its four parts throws NullPointerException, and the whole
                // batch is dropped before the transaction runs.
                numberPlates.add(new NumberPlate(plate.id(), Objects.requireNonNull(plate.plateData().firstLetters()), Objects.requireNonNull(plate.plateData().number()), Objects.requireNonNull(plate.plateData().secondLetters()), Objects.requireNonNull(plate.plateData().region())));
            }
            photoItems.add(new PhotoItem(id, imageUrl, previewUrl, pageUrl, originalWidth, originalHeight, createdAt, numberPlates, photo.description));
        }
        // All photos are written in one transaction call, after mapping finished without error.
        TransactionRunner.runTransaction(config.database, false, true, new DispatchLambda(config, 20, photoItems));
    }

    public final ArrayList loadAll() {
        StoreConfig config = (StoreConfig) this.profileStore.target;
        // Passes the flag pair true, false, while saveAll and pruneBefore pass false, true.
        List photoItems = (List) TransactionRunner.runTransaction(config.database, true, false, new LambdaDispatcher2(4, config));
        ArrayList photos = new ArrayList(ListUtils.capacityOf(photoItems, 10));
        for (Object obj : photoItems) {
            PhotoItem photoItem = (PhotoItem) obj;
            long id = photoItem.id;
            String description = photoItem.description;
            String imageUrl = photoItem.imageUrl;
            String thumbnailUrl = photoItem.thumbnailUrl;
            int width = photoItem.originalWidth;
            int height = photoItem.originalHeight;
            Iterable numberPlates = photoItem.numberPlates;
            ArrayList plates = new ArrayList(ListUtils.capacityOf(numberPlates, 10));
            for (Object nPObj : numberPlates) {
                NumberPlate numberPlate = (NumberPlate) nPObj;
                // The four NumberPlate parts go back into PlateData in the order saveAll read
                // them: first letters, number, second letters, region.
                plates.add(new RussianLicencePlate(numberPlate.getId(), new PlateData(numberPlate.getSeriesFirst(), numberPlate.getNumber(), numberPlate.getSeriesLast(), numberPlate.getRegion())));
            }
            // imageUrl fills two parameter positions. The positions after plates get fixed 0 and
            // null values, apart from pageUrl and createdAt.
            photos.add(new Photo2(id, description, imageUrl, imageUrl, thumbnailUrl, width, height, plates, 0, null, null, null, null, photoItem.pageUrl, photoItem.createdAt));
        }
        // Loaded photos are synced to plateDao as one list, after conversion and before returning.
        this.plateDao.syncPlateList(photos);
        return photos;
    }

    /** Cached data counts as fresh for 30 minutes after the last sync. */
    public final boolean isCacheFresh() {
        // For example, lastSyncMillis 1,000,000 stays fresh while the clock reads up to 2,800,000
        // inclusive. A lastSyncMillis of 0 counts as stale once the clock passes 1,800,000.
        return this.lastSyncMillis + 1800000L >= System.currentTimeMillis();
    }

    public final void pruneBefore(long time) {
        int deletedCount = ((Number) TransactionRunner.runTransaction(((StoreConfig) this.profileStore.target).database, false, true, new PhotoQueryFunction(time, 6))).intValue();
        // The photo store transaction runs only when the delete reported at least one removed row.
        if (deletedCount > 0) {
            TransactionRunner.runTransaction(((ResponseHolder) this.photoStore.context).database, false, true, new ActionDispatcher(24));
        }
    }
}
