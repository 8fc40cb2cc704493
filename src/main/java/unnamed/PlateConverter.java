package unnamed;

import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;

public final class PlateConverter {

    /**
     * Returns null unless the plate is complete. A complete plate must have all four parts
     * non-null, or requireNonNull throws.
     */
    public static PlateKey toRecord(PlateData plateData) {

        plateData.getClass();

        if (plateData.isComplete()) {
            String firstLetters = Objects.requireNonNull(plateData.firstLetters());
            String number = Objects.requireNonNull(plateData.number());
            String secondLetters = Objects.requireNonNull(plateData.secondLetters());
            String region = Objects.requireNonNull(plateData.region());

            return new PlateKey(firstLetters, number, secondLetters, region);
        }
        return null;
    }
}
