/*
 * Immutable value that pairs a user identity, a push token and a set of channels, with equality,
 * hashing and text all built from those three fields in that order.
 */
package unnamed;

import java.util.Set;

public final class PushRegistrationData {
    public final UserIdentity credentials;
    public final PushToken token;
    public final Set channels;

    public PushRegistrationData(UserIdentity credentials, PushToken token, Set channels) {
        this.credentials = credentials;
        this.token = token;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PushRegistrationData)) {
            return false;
        }
        PushRegistrationData other = (PushRegistrationData)object;
        // Fields are dereferenced without null checks, so equals and hashCode throw
        // NullPointerException if any field is null; channels are compared with Set.equals, so
        // element order inside the sets does not matter.
        if (!this.credentials.equals(other.credentials)) {
            return false;
        }
        if (!this.token.equals(other.token)) {
            return false;
        }
        return this.channels.equals(other.channels);
    }

    @Override
    public final int hashCode() {
        // With field hashes a, b and c the result is (a*31 + b)*31 + c, wrapping silently on int
        // overflow; for a=1, b=2, c=3 that gives 33*31 + 3 = 1026.
        return (this.credentials.hashCode() * 31 + this.token.hashCode()) * 31 + this.channels.hashCode();
    }

    @Override
    public final String toString() {
        return "PushRegistrationData(credentials=" + this.credentials + ", token=" + this.token + ", channels=" + this.channels + ")";
    }
}
