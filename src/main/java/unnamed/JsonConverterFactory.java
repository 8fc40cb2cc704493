package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson to and from JSON for the stored values (the cached reports).
 */
public final class JsonConverterFactory {
    public final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * A null json gives null.
     */
    public Object fromJsonByType(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
