package unnamed;

/**
 * Who the push registration belongs to: the auth provider's name and its token (none for ANON).
 */
public abstract class UserIdentity {
    public final Object provider;
    public final Object authToken;

    public UserIdentity(Object provider, Object authToken) {
        this.provider = provider;
        this.authToken = authToken;
    }
}
