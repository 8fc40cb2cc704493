/*
 * Gson adapter that reads a JSON number as a Double and writes any Number as its double value,
 * with JSON null mapped to null in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class NullableDoubleAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Token 9 is a JSON null: consume it and yield null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Per Gson's JsonReader, a numeric string is parsed too, and any other token throws.
        return in.nextDouble();
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
            return;
        }

        // Longs also pass through doubleValue, so a value above 2^53 can lose precision:
        // 9007199254740993 is written as 9007199254740992.0.
        double doubleValue = number.doubleValue();
        out.value(doubleValue);
    }
}
