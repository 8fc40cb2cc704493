package unnamed;

/**
 * The mode fixes what target holds; each method casts target to its mode's type. Here: a holder
 * whose target comes from the caller (the Dranics sender's error reporter; 29: the session-number
 * preference of SessionNumberStore). (The other modes are
 * still outside the build.)
 */
public final class MultiModeDelegate {
    public final int mode;
    public final Object target;

    /**
     * For modes whose target comes from the caller, e.g. 5 expects an ActivityDelegate. The object
     * must match the cast in the method for that mode.
     */
    public MultiModeDelegate(int i, Object obj) {
        mode = i;
        this.target = obj;
    }
}
