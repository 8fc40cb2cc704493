package app.numbers.core.plate;

import ru.mibevia.numbers.data.core.PlateData;

import unnamed.PlateKey;

/**
 * Turns a plate shown by a NumberPlateView back into the PlateData a search is opened with.
 */
public final class PlateDataMapper {

    public final PlateData toPlateData(PlateKey plate) {
        return new PlateData(plate.firstLetters, plate.number, plate.secondLetters, plate.region);
    }
}
