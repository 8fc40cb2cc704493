package unnamed;

/**
 * The meaning of first and second depends on kind, which only the constructor sets. Here: the
 * plain pair of the (first, kind, second) constructor, e.g. kind 6, the VIN section's content and
 * its intro views. Or, from the no-argument constructor, the upload screen's handled flag: set when
 * a result closes the screen (result codes 1341 and 1339), after which the upload observer no longer
 * follows the upload. (The other roles are still outside the build.)
 */
public final class KindHolder {
    public final int kind;
    public Object first;
    public Object second;
    public boolean handled;

    public KindHolder() {
        this.kind = 0;
    }

    public KindHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
