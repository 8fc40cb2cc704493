/*
 * Sends every complete plate in a batch of PlateRecord entries to the appeal endpoint, then writes
 * all entries to plate history and refreshes in-memory copies. The four services come from one
 * MultiRoleHolder, told apart by the casts in run. The request list is built and serialized to
 * JSON by Gson. It is sent with a token through AppController, and the HTTP result goes to the
 * tertiary service. Afterwards each entry evicts its plates from the LRU cache and is inserted
 * into the database. Matching photos in the first two plate lists then get the stored plate.
 */
package unnamed;

import android.util.LruCache;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.numberplates.appeal.api.AppealSendMethod;
import ru.mibevia.numbers.numberplates.appeal.model.AppealSendModel;

public final class AppealSendTask implements Task {

    /**
     * Must hold an AppController as primary, a DispatcherSet as secondary, a FileCache2 as
     * tertiary and a Gson as quaternary, or run fails on a cast.
     */
    public final MultiRoleHolder services;
    /**
     * Raw list whose elements run casts to PlateRecord; it is walked twice, once for the request
     * and once for history.
     */
    public final ArrayList entries;
    /**
     * Supplies the plate LRU cache, the PhotoDao and the plate list providers that run updates.
     */
    public final ComponentHolder4 plateStore;

    public AppealSendTask(MultiRoleHolder services, ArrayList entries, ComponentHolder4 plateStore) {
        this.services = services;
        this.entries = entries;
        this.plateStore = plateStore;
    }

    @Override
    public final Object run() {
        MultiRoleHolder services = this.services;
        ArrayList entries = this.entries;
        // Throws NullPointerException here if no service holder was given.
        services.getClass();
        Iterable iterable = entries;
        Collection models = new ArrayList(entries.size());
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            PlateRecord entry = (PlateRecord) element;
            // Incomplete plates are left out of the request, but the second loop still stores them
            // in history.
            if (entry.plate.isComplete()) {
                PlateData plate = entry.plate;
                // The plate travels as one string with no separators, e.g. "A", "123", "BC", "77"
                // becomes "A123BC77".
                models.add(new AppealSendModel(entry.photoId, entry.carplateId, plate.firstLetters() + plate.number() + plate.secondLetters() + plate.region()));
            }
        }
        List plates = (List) models;
        String serialized = ((Gson) services.quaternary).toJson(plates);
        AppController appController = (AppController) services.primary;
        String token = ((DispatcherSet) services.secondary).getToken();
        AppealSendMethod method = new AppealSendMethod(serialized, token);
        appController.getClass();
        // History is written only after this call and the hand-off below return; if either throws,
        // the second loop never runs.
        HttpResult httpRequest = AppController.executeRequest(appController, method);
        ((FileCache2) services.tertiary).execute(httpRequest);
        ArrayList entries2 = this.entries;
        ComponentHolder4 plateStore = this.plateStore;
        Iterable iterable2 = entries2;
        Iterator entryIterator = iterable2.iterator();
        // Store each sent plate in the history and refresh the cached and listed copies
        while (entryIterator.hasNext()) {
            Object element = entryIterator.next();
            PlateRecord it = (PlateRecord) element;
            PlateData secondPlateData2 = it.secondPlate;
            PlateData plateData = it.plate;
            // The secondary plate is optional; when it is absent, the history item stores null and
            // no extra cache entry is evicted.
            String plate2Str = secondPlateData2 != null ? secondPlateData2.plateData() : null;

            int carplateId = it.carplateId;
            String firstLetters = plateData.firstLetters();
            String number = plateData.number();
            String secondLetters = plateData.secondLetters();
            String region = plateData.region();
            // Every entry is stamped with the current wall-clock time in milliseconds.
            PlateHistoryItem item = new PlateHistoryItem(carplateId, it.photoId, firstLetters, number, secondLetters, region, System.currentTimeMillis(), plate2Str);

            LruCache cache = (LruCache) ((PlateCache) plateStore.plateCache).cache;
            if (plate2Str != null) {
                PlateData upass_plate_data = PlateData.stringToPlateData(plate2Str);
                upass_plate_data.getClass();
                cache.remove(upass_plate_data);
            }
            cache.remove(new PlateData(firstLetters, number, secondLetters, region));
            PhotoDao plateDao = (PhotoDao) ((DatabaseProvider) plateStore.storage).database;
            // A carplateId of -1 means the plate has no row yet; the database assigns the id, and
            // item is rebuilt from the returned entity so the new id is used below.
            if (carplateId == -1) {
                PlateEntity cachedPlate = PlateMapper.toEntity(item);
                plateDao.getClass();
                item = PlateMapper.fromEntity(plateDao.insertWithNewId(cachedPlate));
            } else {
                PlateEntity cachedPlate = PlateMapper.toEntity(item);
                plateDao.insert(cachedPlate);
            }

            // Built from item rather than the entry, so a freshly assigned id reaches the lists.
            RussianLicencePlate carPlate = new RussianLicencePlate(item.carplateId, item.firstLetters, item.number, item.secondLetters, item.region);
            PlateListProvider[] lists = (PlateListProvider[]) plateStore.lists;
            // Only the first two providers are scanned, so lists must hold at least two elements
            // or this throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 2; i++) {
                for (Photo2 photo : (Collection<Photo2>) lists[i].getItems()) {
                    if (photo.id == item.photoId) {
                        ComponentHolder4.updatePlate(photo, carPlate);
                    }
                }
            }
        }
        // The task produces no value; callers get null.
        return null;
    }
}
