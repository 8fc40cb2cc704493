package unnamed;

/**
 * Range helper.
 */
public abstract class ObservableUtils {

    /**
     * The range from start up to, but not including, end.
     */
    public static Range normalize(int start, int end) {
        return new Range(start, end - 1);
    }
}
