package unnamed;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

/**
 * The remote settings' values as growthbook_response holds them; keys are compared without regard
 * to case.
 */
public final class RemoteFlags {
    public final SharedPreferences preferences;
    public volatile TreeMap<String, String> values;

    public RemoteFlags(SharedPreferences preferences) {
        this.preferences = preferences;
        TreeMap<String, String> stored = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            stored.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        this.values = stored;
    }

    public String getString(String key) {
        return values.get(key);
    }
}
