package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import ru.mibevia.numbers.growthbook.GrowthbookMethod;

/**
 * The remote settings: fetch asks the server (GrowthbookMethod) and replaces the stored values.
 */
public final class RemoteSettings {
    public final AppController apiClient;
    public final SharedPreferences initPreferences;
    public final RemoteFlags remoteFlags;

    public RemoteSettings(AppController apiClient, SharedPreferences preferences, SharedPreferences initPreferences) {
        this.apiClient = apiClient;
        this.initPreferences = initPreferences;
        this.remoteFlags = new RemoteFlags(preferences);
    }

    public RemoteFlags getRemoteFlags() {
        return remoteFlags;
    }

    public RemoteFlags getFeatureFlags() {
        return remoteFlags;
    }

    /**
     * Replaces the whole stored config with what the server returns. A failed or empty response
     * leaves both the stored and the in-memory values as they were.
     */
    public void fetch() throws JSONException {
        // The first call stores the current time in seconds, and every later request reuses that
        // stored value.
        long firstInitTime = initPreferences.getLong("firstInitTime", 0L);
        if (firstInitTime == 0L) {
            firstInitTime = System.currentTimeMillis() / 1000;
            initPreferences.edit().putLong("firstInitTime", firstInitTime).apply();
        }
        String body = AppController.execute(apiClient, new GrowthbookMethod(firstInitTime)).body;
        JSONObject data = new JSONObject(body);
        if (data.has("success") && data.getBoolean("success") && data.has("data")) {
            // keys are compared without regard to case
            TreeMap<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            // The data field is a JSON string and is parsed a second time here.
            JSONObject newData = new JSONObject(data.getString("data"));
            Iterator<String> i = newData.keys();
            while (i.hasNext()) {
                String key = i.next();
                values.put(key, newData.getString(key));
            }
            // clear() drops every stored key first, so keys missing from this response are
            // removed.
            SharedPreferences.Editor editor = remoteFlags.preferences.edit().clear();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
            remoteFlags.values = values;
        } else {
            Log.w("RemoteSettings", "Didn't receive values from Growthbook =(");
        }
    }
}
