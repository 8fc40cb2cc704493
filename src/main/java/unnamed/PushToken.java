/*
 * Holds a device token together with the PushSystemId that issued it, as a value. Two tokens are
 * equal only when both the token string and the system, meaning its id and dev flag, match.
 */
package unnamed;

/**
 * A device token and the push system that issued it.
 */
public final class PushToken {
    public final String token;
    public final PushSystemId system;

    public PushToken(String token, PushSystemId system) {
        this.token = token;
        this.system = system;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushToken)) return false;
        PushToken other = (PushToken) o;
        return Objects2.equal(token, other.token) && Objects2.equal(system, other.system);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as token × 31 + system, so tokens that are equal also hash
        // alike.
        return token.hashCode() * 31 + system.hashCode();
    }

    @Override
    public String toString() {
        return "PushToken(token=" + token + ", system=" + system + ")";
    }
}
