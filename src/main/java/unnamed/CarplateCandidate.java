package unnamed;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.search.core.photo.ApiPlateData;

/**
 * A valid plate of a photo record with its carplate id (PhotoMapper.toPlateInfo). It goes into
 * ApiPhoto.carplates, whose readers take each entry as a RussianLicencePlate, so it is one: the
 * plate's latin letters are turned back into the app's cyrillic ones.
 */
public final class CarplateCandidate extends RussianLicencePlate {
    public final ApiPlateData plate;

    public CarplateCandidate(int carplateId, ApiPlateData plate) {
        super(carplateId, new PlateData(CyrillicTranslit.toCyrillic(plate.getSeriesFirst()), plate.getNumber(),
                CyrillicTranslit.toCyrillic(plate.getSeriesLast()), plate.getRegion()));
        this.plate = plate;
    }
}
