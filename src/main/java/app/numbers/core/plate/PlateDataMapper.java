package app.numbers.core.plate;

import ru.mibevia.numbers.data.core.PlateData;

import unnamed.PlateConverter;
import unnamed.PlateKey;

/**
 * Turns a plate shown by a NumberPlateView back into the PlateData a search is opened with.
 */
public final class PlateDataMapper {

    public final PlateData toPlateData(PlateKey plate) {
        return PlateConverter.fromRecord(plate);
    }
}
