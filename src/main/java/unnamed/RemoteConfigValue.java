package unnamed;

/**
 * The push host could not be reached. (The other roles of this class are still outside the
 * build.)
 */
public final class RemoteConfigValue implements RegisterResult, TokenUpdateResult {
    public static final RemoteConfigValue INSTANCE = new RemoteConfigValue();

    @Override
    public String toString() {
        return "NetworkError";
    }
}
