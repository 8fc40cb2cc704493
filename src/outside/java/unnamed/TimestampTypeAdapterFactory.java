/*
 * Supplies a Timestamp adapter built on the Date adapter that the converter already has, and
 * returns null for every other raw type.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(JsonConverterFactory gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.rawType;
        // The match is on the exact class, so subclasses of Timestamp are not handled here.
        if (rawType != Timestamp.class) {
            return null;
        }
        final TypeAdapter<Date> dateAdapter = gson.getAdapter(new TypeToken<Date>(Date.class));
        return (TypeAdapter<T>) new TimestampTypeAdapter(dateAdapter);
    }

}
