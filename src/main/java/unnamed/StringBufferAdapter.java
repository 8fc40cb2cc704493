/*
 * Gson adapter that maps a JSON string to a StringBuffer and a StringBuffer back to its string
 * value. JSON null maps to Java null both ways.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class StringBufferAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed with nextNull, so the reader moves past it before null is
        // returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return new StringBuffer(reader.nextString());
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // Any value that is not a StringBuffer throws ClassCastException here.
        StringBuffer stringBuffer = (StringBuffer) obj;
        writer.value(stringBuffer == null ? null : stringBuffer.toString());
    }
}
