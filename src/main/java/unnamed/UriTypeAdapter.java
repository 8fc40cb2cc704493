/*
 * Gson adapter between JSON strings and java.net.URI values, writing each URI in its ASCII form
 * and a null URI as JSON null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            String value = in.nextString();
            // The string "null" is read the same way as a JSON null.
            if ("null".equals(value)) {
                return null;
            } else {
                return new URI(value);
            }
        } catch (URISyntaxException e) {
            // Malformed text is rethrown as Gson's unchecked JsonIOException wrapping the
            // URISyntaxException.
            throw new JsonIOException(e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        URI uri = (URI) value;
        out.value(uri == null ? null : uri.toASCIIString());
    }
}
