package unnamed;

/**
 * The meaning of first and second depends on kind, which only the constructor sets. Here: the
 * plain pair of the (first, kind, second) constructor, e.g. kind 6, the VIN section's content and
 * its intro views. (The other roles are still outside the build.)
 */
public final class KindHolder {
    public final int kind;
    public Object first;
    public Object second;

    public KindHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
