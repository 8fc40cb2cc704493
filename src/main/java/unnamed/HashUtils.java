package unnamed;

import android.content.SharedPreferences;

/**
 * Hash step shared by generated hashCode methods.
 */
public abstract class HashUtils {

    /**
     * Adds the string's hash to the running result and multiplies by the factor, so a chain of
     * calls starting from 17 * 31 gives the usual 31-based hash of the strings.
     */
    public static int combineHash(int result, String value, int factor) {
        return (result + value.hashCode()) * factor;
    }

    /**
     * Adds the value's hash to the running result and multiplies by the factor, as combineHash does
     * for a string.
     */
    public static int mix(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    /**
     * The same step as combineHash.
     */
    public static int combine(int result, String value, int factor) {
        return (result + value.hashCode()) * factor;
    }

    /**
     * Stores one int under the key; apply() writes it in the background.
     */
    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * The three strings one after another (a message built from its parts).
     */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * For a loop over a collection whose elements can have no instance: an element that is there
     * anyway cannot be cast to that type.
     */
    public static ClassCastException unexpectedElement(java.util.Iterator iterator) {
        iterator.next();
        return new ClassCastException();
    }
}
