/*
 * Holds a string key and a CacheValue payload as an immutable value; equality and hashing use both
 * fields, so neither may be null.
 */
package unnamed;

public final class CacheKey {
    public final String key;
    public final CacheValue payload;

    public CacheKey(String key, CacheValue payload) {
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            Class otherClass = o != null ? o.getClass() : null;
            // Compares exact classes, so a null argument, whose class is taken as null here,
            // returns false.
            if (!CacheKey.class.equals(otherClass)) {
                return false;
            } else {
                o.getClass();
                CacheKey other = (CacheKey) o;
                return this.key.equals(other.key) && this.payload.equals(other.payload);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() * 31 + this.payload.hashCode();
    }
}
