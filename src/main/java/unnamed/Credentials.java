package unnamed;

/**
 * A push system available on this device: its id and its current token. (The state member of the
 * other version is still outside the build.)
 */
public interface Credentials {
	String getId();
	String getToken();
}
