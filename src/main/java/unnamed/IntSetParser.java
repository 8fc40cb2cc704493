/*
 * Parses the text of a JSON array into a HashSet of boxed Integers, and exposes the same routine
 * through the Parser2 interface.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONArray;

public final class IntSetParser implements Parser2 {
    public static HashSet parseIntSet(String json) {
        try {
            JSONArray array = new JSONArray(json);
            HashSet values = new HashSet();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Duplicates collapse in the set, so "[1,1,2]" yields two entries; getInt throws
                // for an element it cannot read as an int.
                values.add(Integer.valueOf(array.getInt(i)));
            }
            return values;
        } catch (Throwable undeclared) {
            // Any failure, such as a JSONException from malformed text, is rethrown unchanged and
            // without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    @Override // unnamed.Parser2
    public final Object parse(String json) {
        return parseIntSet(json);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
