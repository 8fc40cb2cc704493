/*
 * Wraps a non-null string; equality, hash code and string form are those of the wrapped text.
 */
package unnamed;

public final class TextValue {
    public final String value;

    public TextValue(String str) {
        // Throws NullPointerException on null input, so hashCode and toString can dereference
        // value without checks.
        str.getClass();
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextValue) {
            TextValue other = (TextValue) obj;
            return ObjectUtils.areEqual(this.value, other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
