package unnamed;

/**
 * Groups several unrelated helper roles. Only now() reads clockType.
 */
public class PlateActionHelper implements ReadableSource {
    public final int clockType;

    /**
     * Returns the length up to and including the last non-empty position at or before n, capped at
     * n. A blank or all-empty row gives 0. Example: n 5 with the last non-empty at 2 gives 3;
     * non-empty at 5 gives 5.
     */
    @Override
    public int read(final CharRow charRow, final int n) {
        if (charRow.isBlank()) {
            return 0;
        }
        int index = n;
        while (true) {
            if (index < 0) {
                index = 0;
                break;
            }
            if (!charRow.isEmptyAt(index)) {
                break;
            }
            --index;
        }
        // index 0 is reached both when the loop runs below 0 and when position 0 is non-empty.
        // This check tells the two apart.
        if (index == 0 && charRow.isEmptyAt(0)) {
            return 0;
        }
        ++index;
        if (index < n) {
            return index;
        }
        return n;
    }

    public PlateActionHelper(int clockType) {
        this.clockType = clockType;
    }
}
