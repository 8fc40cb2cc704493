/*
 * Single getter that returns the auth state object.
 */
package unnamed;

public interface TokenProvider {
    t20 getAuthState();
}
