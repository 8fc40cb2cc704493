/*
 * Converts between plate forms: a row of character slots is read into a PlateData, and PlateData
 * and the PlateKey record are mapped both ways. A null key turns into an empty plate, and an
 * incomplete plate turns into a null record. The class also writes debug and error lines to the
 * Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;

public final class PlateConverter {

    /**
     * The input must be non-null and must actually be a CharRow, or the cast throws. Each of the
     * four slices drops its zero characters before the join, so a slice {'A', 0, 'B'} hands only
     * 'A' and 'B' to joinToString.
     */
    public static PlateData readPlate(CharRowSource input) {
        input.getClass();

        char[] sliceOf = ((CharRow)input).sliceOf(Segments.SEGMENT_A);
        ArrayList arrayList = new ArrayList();

        for (char c : sliceOf) {
            if (c != 0) {
                arrayList.add(Character.valueOf(c));
            }
        }

        String fLetters = CollectionsUtil.joinToString(arrayList, "", null, null, null, 62);
        char[] sliceOf2 = ((CharRow)input).sliceOf(Segments.SEGMENT_B);
        ArrayList arrayList2 = new ArrayList();

        for (char c : sliceOf2) {
            if (c != 0) {
                arrayList2.add(Character.valueOf(c));
            }
        }

        String num = CollectionsUtil.joinToString(arrayList2, "", null, null, null, 62);
        char[] sliceOf3 = ((CharRow)input).sliceOf(Segments.SEGMENT_C);
        ArrayList arrayList3 = new ArrayList();

        for (char c : sliceOf3) {
            if (c != 0) {
                arrayList3.add(Character.valueOf(c));
            }
        }

        String sLetters = CollectionsUtil.joinToString(arrayList3, "", null, null, null, 62);
        // The region comes from getSegment rather than a fourth sliceOf call, but it is filtered
        // the same way.
        char[] symbols = ((CharRow)input).getSegment();
        ArrayList arrayList4 = new ArrayList();

        for (char c : symbols) {
            if (c != 0) {
                arrayList4.add(Character.valueOf(c));
            }
        }

        String region = CollectionsUtil.joinToString(arrayList4, "", null, null, null, 62);
        // The arguments follow PlateData's order: first letters, number, second letters, region.
        return new PlateData(fLetters, num, sLetters, region);
    }

    /**
     * A null key maps to PlateData.empty(), and getClass rejects a null from it, so this method
     * never returns null.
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
     * Only a complete plate becomes a record; an incomplete one returns null, and a null plate
     * throws through getClass. Each part is checked again with requireNonNull, so a plate that
     * reports itself complete but holds a null part throws NullPointerException instead of
     * building a partial key.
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

    /**
     * Uses the same tag as log, but at error level.
     */
    public final void logError(String message) {
        Log.e("ArchyWeb", message);
    }
}
