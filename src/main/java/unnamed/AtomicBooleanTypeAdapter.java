/*
 * Gson type adapter that turns a JSON boolean into a new AtomicBoolean and writes an AtomicBoolean
 * back out as its current boolean value.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A null or any other non-boolean token makes nextBoolean throw rather than return a
        // value.
        return new AtomicBoolean(reader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((AtomicBoolean) value).get());
    }
}
