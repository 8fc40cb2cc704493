package unnamed;

/**
 * A push identity signed in through BAZA: the user's id, auth token, ring and device id.
 */
public final class BazaIdentity extends UserIdentity {
    public final int norlaviaId;
    public final String ring;
    public final String deviceId;

    public BazaIdentity(int norlaviaId, String authToken, String ring, String deviceId) {
        super("BAZA", authToken);
        this.norlaviaId = norlaviaId;
        this.ring = ring;
        this.deviceId = deviceId;
    }
}
