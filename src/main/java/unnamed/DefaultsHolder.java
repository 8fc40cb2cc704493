package unnamed;

/**
 * Holds a shared default {@link SearchState}.
 */
public abstract class DefaultsHolder {

    /**
     * Created once when the class loads and shared by every reader.
     */
    public static final SearchState defaults = new SearchState();
}
