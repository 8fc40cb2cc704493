package unnamed;

/**
 * A label together with its count.
 */
public final class LabelCount {

    /**
     * label text
     */
    public final String label;

    /**
     * Not range-checked, so zero or negative values are kept as given.
     */
    public final int count;

    /**
     * @param label label text
     * @param count the count of the label
     */
    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
