package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) {
        // 9 is the null token
        if(jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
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
