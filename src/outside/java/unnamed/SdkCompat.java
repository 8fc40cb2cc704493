package unnamed;

/**
 * A null sdkInt selects ThreadLocalRandomSource, the same as SDK 34 and above.
 */
public abstract class SdkCompat {

    public abstract int resolveFlag(int flattened);

    /** The fallback implementation is used below SDK 34. */
    public static final SdkCompatImpl impl =
        (BuildInfo.sdkInt != null && BuildInfo.sdkInt.intValue() < 34)
            ? new FallbackRandomSource()
            : new ThreadLocalRandomSource();
}
