/*
 * Gson type adapter that reads a JSON number into a new AtomicInteger and writes an
 * AtomicInteger's current value back as a JSON number.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        try {
            int i = jsonReader.nextInt();
            return new AtomicInteger(i);
        } catch (NumberFormatException e) {
            // A number token that does not fit an int reaches the caller as Gson's
            // JsonSyntaxException rather than NumberFormatException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        AtomicInteger atomicInteger = (AtomicInteger) obj;
        // get() takes the value as it stands at the moment of writing.
        int i = atomicInteger.get();
        jsonWriter.value(i);
    }
}
