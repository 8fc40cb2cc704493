package unnamed;

import java.util.ArrayList;

import ru.mibevia.numbers.data.core.RussianLicencePlate;

/**
 * The store of plate corrections: storage is the DatabaseProvider of main.db's report table,
 * lists the shown photo lists (PlateListProvider[]), plateCache the PlateCache of plate results.
 */
public final class ComponentHolder4 {
    public final Object storage;
    public final Object lists;
    public final Object plateCache;

    public ComponentHolder4(Object storage, Object lists, Object plateCache) {
        this.storage = storage;
        this.lists = lists;
        this.plateCache = plateCache;
    }

    /**
     * Replaces every plate of the photo with the same id; appends the plate when none has it.
     */
    public static void updatePlate(Photo2 photo, RussianLicencePlate plate) {
        updatePlate(photo.carplates, plate);
    }

    private static void updatePlate(ArrayList<RussianLicencePlate> list, RussianLicencePlate plate) {
        boolean updated = false;
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).id() == plate.id()) {
                list.set(i, plate);
                updated = true;
            }
        }
        if (!updated) {
            list.add(plate);
        }
    }

    /**
     * An uploaded photo: the plate corrections stored for it replace its plates, as for a photo a
     * search brings.
     */
    public void syncPlates(Photo2 photo) {
        PhotoDao plateDao = (PhotoDao) ((DatabaseProvider) storage).database;
        for (PlateEntity entity : plateDao.getReports(photo.id)) {
            PlateHistoryItem item = PlateMapper.fromEntity(entity);
            updatePlate(photo, new RussianLicencePlate(item.carplateId, item.firstLetters, item.number, item.secondLetters, item.region));
        }
    }

    /**
     * A photo a plate search brings (PhotoSetSearchWorker): the plate corrections stored for it
     * replace its plates of the same id, as updatePlate does for a shown photo.
     */
    public void onPhotoAdded(ApiPhoto photo) {
        PhotoDao plateDao = (PhotoDao) ((DatabaseProvider) storage).database;
        for (PlateEntity entity : plateDao.getReports(photo.id)) {
            PlateHistoryItem item = PlateMapper.fromEntity(entity);
            updatePlate(photo.carplates, new RussianLicencePlate(item.carplateId, item.firstLetters, item.number, item.secondLetters, item.region));
        }
    }
}
