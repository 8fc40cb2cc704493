/*
 * Gson type adapter that maps JSON numbers to Long and back, passing JSON null through unchanged
 * in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // a JSON null is consumed and read as null
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            try {
                long l = jsonReader.nextLong();
                return Long.valueOf(l);
            } catch (NumberFormatException e) {
                // A number that cannot be read as a long reaches the caller as Gson's
                // JsonSyntaxException rather than NumberFormatException.
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
            return;
        } else {
            // Any Number is written through longValue(), so a Double of 2.7 is written as 2 and a
            // Long passes through unchanged.
            long l = number.longValue();
            jsonWriter.value(l);
            return;
        }
    }
}
