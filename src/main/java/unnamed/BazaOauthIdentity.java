package unnamed;

/**
 * A push identity signed in through BAZA_OAUTH: its auth token, ring and device id.
 */
public final class BazaOauthIdentity extends UserIdentity {
    public final String ring;
    public final String deviceId;

    public BazaOauthIdentity(String authToken, String ring, String deviceId) {
        super("BAZA_OAUTH", authToken);
        this.ring = ring;
        this.deviceId = deviceId;
    }
}
