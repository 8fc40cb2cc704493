/*
 * Immutable value for an anonymous user, identified by a ring and a device id. The superclass
 * receives the fixed kind "ANON" and a null second argument. Equality, hashing and the text form
 * use only these two fields.
 */
package unnamed;

public final class AnonIdentity extends UserIdentity {
    public final String ring;
    public final String deviceId;

    public AnonIdentity(String ring, String deviceId) {
        super("ANON", null);
        // Calling getClass on each argument throws NullPointerException for a null ring or device
        // id, so hashCode can dereference both fields without checks.
        ring.getClass();
        deviceId.getClass();
        this.ring = ring;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AnonIdentity)) {
            return false;
        }

        AnonIdentity other = (AnonIdentity) obj;

        if (!Objects2.equal(this.ring, other.ring)) {
            return false;
        }

        return Objects2.equal(this.deviceId, other.deviceId);
    }

    @Override
    public int hashCode() {
        int result = this.ring.hashCode() * 31;
        return this.deviceId.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Anon(" +
                "ring=" + this.ring + ", " +
                "deviceId=" + this.deviceId +
                ")";
    }
}
