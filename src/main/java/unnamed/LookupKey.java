/*
 * Immutable lookup key of a name and two flags whose equality and hash cover all three fields, so
 * keys differing only in a flag are distinct.
 */
package unnamed;

public final class LookupKey {
    public final String name;
    public final boolean isDefault;
    public final boolean isLocal;

    public LookupKey(String name2, boolean isDefault2, boolean isLocal2) {
        this.name = name2;
        this.isDefault = isDefault2;
        this.isLocal = isLocal2;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with 31: a name hash h with isDefault true and isLocal false gives (31h
        // + 1) * 31 = 961h + 31. A null name throws NullPointerException here and in equals.
        return (((this.name.hashCode() * 31) + (this.isDefault ? 1 : 0)) * 31) + (this.isLocal ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LookupKey)) {
            return false;
        }
        LookupKey lookupKey = (LookupKey) other;
        return this.isDefault == lookupKey.isDefault && this.isLocal == lookupKey.isLocal && this.name.equals(lookupKey.name);
    }
}
