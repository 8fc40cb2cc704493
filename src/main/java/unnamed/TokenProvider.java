package unnamed;

/**
 * Gives the token that identifies this device to a server (the Device-ID of Dranics requests).
 * (The auth-state member of the other version is still outside the build.)
 */
public interface TokenProvider {
    String getToken();
}
