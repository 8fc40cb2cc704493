package unnamed;

/**
 * Wraps a version name string; SubscriptionKey hashes its value.
 */
public final class VersionName {
    public final String value;

    public VersionName(String value) {
        this.value = value;
    }
}
