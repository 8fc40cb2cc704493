/*
 * JSON adapter that reads and writes Number values, passing null through as JSON null in both
 * directions.
 */
package unnamed;

import java.io.IOException;

public class NumberTypeAdapter2 extends ValueAdapter {
    @Override
    public final Object read(JsonInput jsonReader) {
        // 9 is the token for a JSON null
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        } else {
            return jsonReader.nextNumber();
        }
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object object) throws IOException {
        Number number = (Number) object;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // The number's toString text is written raw and unquoted, so 3.5 is emitted as 3.5.
            jsonWriter.rawValue(number.toString());
        }
    }
}
