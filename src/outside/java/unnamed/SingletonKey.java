/*
 * Shared key that equals any SingletonKey instance and takes its hash code from the class, so all
 * instances act as one key.
 */
package unnamed;

public final class SingletonKey extends ge1 {
    public static final SingletonKey INSTANCE = new SingletonKey();

    @Override
    public final boolean equals(Object other) {
        return other instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return SingletonKey.class.hashCode();
    }
}
