package unnamed;

/**
 * A push system's client keys on the push host (sent as auth_token): for the dev host and for the
 * live one.
 */
public final class PushEndpoints {
    public final String testUrl;
    public final String liveUrl;

    public PushEndpoints(String testUrl, String liveUrl) {
        this.testUrl = testUrl;
        this.liveUrl = liveUrl;
    }
}
