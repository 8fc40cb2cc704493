/*
 * Immutable name/value pair for a cookie. The constructor rejects a null name or value through
 * getClass(). Two instances are equal exactly when both fields are equal, and the hash code
 * combines both fields.
 */
package unnamed;

public final class ResponseCookie {
    public final String name;
    public final String value;

    public ResponseCookie(String str, String str2) {
        str.getClass();
        str2.getClass();
        this.name = str;
        this.value = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResponseCookie)) {
            return false;
        }
        ResponseCookie cookie = (ResponseCookie) other;
        if (!Objects2.areEqual(this.name, cookie.name)) {
            return false;
        }
        if (!Objects2.areEqual(this.value, cookie.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name hash is weighted by 31 before the value hash is added. Swapped pairs such as
        // ("a","b") and ("b","a") therefore usually hash differently.
        int iHashCode = this.name.hashCode() * 31;
        String str = this.value;
        return str.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return "ResponseCookie(name=" + this.name + ", value=" + this.value + ')';
    }
}
