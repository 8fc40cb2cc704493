/*
 * Value class wrapping one sh request. Equality compares the wrapped requests, the hash is the
 * request's hash XORed with 1000003, and toString labels the result ExternalPrivacyContext.
 */
package unnamed;

public final class th extends ul0 {
    public final sh prequest;

    public th(sh prequest) {
        this.prequest = prequest;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof ul0 &&
                this.prequest.equals(((th) (ul0) obj).prequest);
    }

    @Override
    public int hashCode() {
        return this.prequest.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
