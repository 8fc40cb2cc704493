/*
 * Gson type adapter for Float values. It maps JSON null to and from Java null, reads any number as
 * a double and then narrows it, and writes any Number as a Float.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token has to be consumed with nextNull, or the reader is left stuck on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // The value is read at double precision and then narrowed. A value beyond float range
        // becomes Infinity.
        return Float.valueOf((float) reader.nextDouble());
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.nullValue();
            return;
        }
        // Other Number types are converted first, so an Integer 3 is written as 3.0.
        if (!(number instanceof Float)) {
            number = Float.valueOf(number.floatValue());
        }
        out.value(number);
    }
}
