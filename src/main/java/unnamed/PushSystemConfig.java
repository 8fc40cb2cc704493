package unnamed;

/**
 * A push system's client key on the old push host, for dev and for release builds (the
 * migration unregisters an old token with it).
 */
public final class PushSystemConfig {
    public final String forDev;
    public final String forRelease;

    public PushSystemConfig(String forDev, String forRelease) {
        this.forDev = forDev;
        this.forRelease = forRelease;
    }
}
