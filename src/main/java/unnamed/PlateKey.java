/*
 * Immutable value key for a plate split into four non-null string parts. Equality compares the
 * parts pairwise, hashCode mixes all four, and toString joins them.
 */
package unnamed;

public final class PlateKey {
    public final String firstLetters;
    public final String number;
    public final String secondLetters;
    public final String region;

    public PlateKey(String firstLetters, String number, String secondLetters, String region) {
        // Each part must be non-null, or construction throws NullPointerException before any field
        // is set.
        firstLetters.getClass();
        number.getClass();
        secondLetters.getClass();
        region.getClass();
        this.firstLetters = firstLetters;
        this.number = number;
        this.secondLetters = secondLetters;
        this.region = region;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlateKey)) {
            return false;
        }
        PlateKey that = (PlateKey)other;
        // Parts are checked in order, and the first mismatch returns false without checking the
        // rest.
        if (!Objects2.equal(this.firstLetters, that.firstLetters)) {
            return false;
        }
        if (!Objects2.equal(this.number, that.number)) {
            return false;
        }
        if (!Objects2.equal(this.secondLetters, that.secondLetters)) {
            return false;
        }

        return Objects2.equal(this.region, that.region);
    }

    @Override
    public final int hashCode() {
        // Starts from firstLetters' hash times 31, folds in number and secondLetters through
        // HashUtils.combine, and adds region's hash last.
        int result = firstLetters.hashCode() * 31;
        result = HashUtils.combine(result, number, 31);
        result = HashUtils.combine(result, secondLetters, 31);
        return result + region.hashCode();
    }

    @Override
    public final String toString() {
        // Parts are joined with no separator, e.g. "A", "123", "BC", "77" prints "A123BC77", so
        // differently split keys can print alike.
        return firstLetters + number + secondLetters + region;
    }

}
