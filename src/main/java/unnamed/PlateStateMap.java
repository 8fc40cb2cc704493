package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Adds no members; it only fixes TypeToken's type argument to a map from strings to JsonElement
 * values.
 */
public final class PlateStateMap extends TypeToken<Map<String, ? extends JsonElement>> {
}
