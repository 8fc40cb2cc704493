/*
 * JSON adapter for UUIDs. It writes a UUID as its canonical string, or as JSON null when the UUID
 * is null, and reads either form back.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends JsonValueAdapter {

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object arg) throws IOException {
        UUID uuid = (UUID) arg;

        String stringValue = uuid == null ? null : uuid.toString();
        jsonWriter.value(stringValue);
    }

    @Override
    public final Object read(JsonTokenReader jsonReader) {
        // Token 9 marks a JSON null.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }

        String rawString = jsonReader.nextString();

        try {
            return UUID.fromString(rawString);
        } catch (IllegalArgumentException e) {
            // A malformed string becomes a JsonSyntaxException that names the text and the
            // reader's path, with the original exception kept as the cause.
            throw new JsonSyntaxException(StringUtils.concat("Failed parsing '", rawString, "' as UUID; at path ")
                    .append(jsonReader.getPath(true)).toString(), e);
        }
    }
}
