/*
 * Value object for one captured group: its text and the index range it came from.
 */
package unnamed;

public final class MatchGroup {
    public final String value;
    public final IntSpan range;

    public MatchGroup(String str, IntSpan intSpan) {
        this.value = str;
        this.range = intSpan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) obj;
        // Both fields are dereferenced here, so equals and hashCode assume that value and range
        // are non-null.
        if (!this.value.equals(matchGroup.value) || !this.range.equals(matchGroup.range)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the value's hash plus the range's hash.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
