package unnamed;

import android.util.Log;

import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;

public final class PlateConverter {

    /**
     * A null key yields PlateData.empty(), so this never returns null.
     */
    public static PlateData fromRecord(PlateKey plateKey) {

        PlateData plateData;
        if (plateKey != null) {
            plateData = new PlateData(plateKey.firstLetters, plateKey.number, plateKey.secondLetters, plateKey.region);
        } else {
            plateData = PlateData.empty();
            plateData.getClass();
        }
        return plateData;
    }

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

    /**
     * The web clients' logger: one instance is shared by the chrome client, the view client and
     * the scheduler of a WebView.
     */
    public final void log(String message) {
        Log.d("ArchyWeb", message);
    }

    public final void logError(String message) {
        Log.e("ArchyWeb", message);
    }
}
