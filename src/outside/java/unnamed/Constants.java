package unnamed;

public abstract class Constants {
    /**
     * Set once when this class is first loaded.
     */
    public static final j90 DEFAULT_VALUE = j90.o;

    static {
        // The value is not used.
        int touched = sd3.n;
    }

}
