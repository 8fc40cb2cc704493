package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The logcat store: extra values are kept until the next error, which prints them and the error.
 * Logcat mode reports itself as disabled, so the migration reporter passes it over.
 */
public final class DefaultSettings implements SettingStore {
    public final Map extras = new LinkedHashMap<>();

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onError(Throwable throwable) {
        for (Object entry : extras.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Log.d("LogcatErrorTracker", "extra -> " + e.getKey() + " = " + e.getValue());
        }
        extras.clear();
        Log.e("LogcatErrorTracker", throwable.toString(), throwable);
    }

    @Override
    public void putValue(Object value, String key) {
        extras.put(key, value);
    }

    @Override
    public void report(String message) {
        Log.d("LogcatErrorTracker", "user -> ".concat(message));
    }
}
