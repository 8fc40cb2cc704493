package unnamed;

/**
 * The app's build as the rate-app prompt needs it: whether it is a debug build.
 */
public final class RuntimeConfig {
    public final boolean debug;

    public RuntimeConfig(boolean debug) {
        this.debug = debug;
    }
}
