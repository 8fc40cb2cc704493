/*
 * Converts StringBuilder values to and from JSON strings. It writes a null builder as a JSON null
 * and reads a null token back as null.
 */
package unnamed;

import java.io.IOException;

public class StringBuilderAdapter extends JsonValueAdapter {
    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        StringBuilder builder = (StringBuilder) value;
        out.value(builder == null ? null : builder.toString());
    }

    @Override
    public final Object read(JsonInput in) {
        // token 9 marks a null value
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        return new StringBuilder(in.nextString());
    }
}
