package unnamed;

/**
 * A push identity signed in through CMT: its auth token, ring and device id.
 */
public final class CmtIdentity extends UserIdentity {
    public final String ring;
    public final String deviceId;

    public CmtIdentity(String authToken, String ring, String deviceId) {
        super("CMT", authToken);
        this.ring = ring;
        this.deviceId = deviceId;
    }
}
