package unnamed;

/**
 * A push system (its id, e.g. the one a Credentials gives) and whether its dev host is used.
 */
public final class PushSystemId {
    public final String id;
    public final boolean isDev;

    public PushSystemId(String id, boolean isDev) {
        this.id = id;
        this.isDev = isDev;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushSystemId)) return false;
        PushSystemId other = (PushSystemId) o;
        return isDev == other.isDev && Objects2.equal(id, other.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + (isDev ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PushSystemId(id=" + id + ", isDev=" + isDev + ")";
    }
}
