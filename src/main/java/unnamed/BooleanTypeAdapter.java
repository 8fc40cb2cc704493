/*
 * Gson adapter that reads a Boolean from a JSON null, string or boolean token, and writes a
 * Boolean back as its string form.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // 9 is the null token
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else if(jsonReader.peek() == JsonToken.STRING) {
            // Boolean.valueOf yields true only for "true" in any letter case, so "TRUE" reads as
            // true while "yes" or "1" read as false.
            return Boolean.valueOf(jsonReader.nextString());
        } else {
            return Boolean.valueOf(jsonReader.nextBoolean());
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
        Boolean value = (Boolean)o;
        jsonWriter.value(value == null? "null": value.toString());
    }

}
