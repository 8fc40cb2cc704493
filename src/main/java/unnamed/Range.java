package unnamed;

/**
 * Closed range of plate slot indices, start and end included.
 */
public final class Range {
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final boolean contains(int i) {
        return start <= i && i <= end;
    }
}
