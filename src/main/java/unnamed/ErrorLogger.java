package unnamed;

import android.util.Log;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Logging of a setup error, (kind 11) the options App gives SentryAndroid.init, and (type 1) the
 * logcat error tracker. (The Crashlytics tracker role of this class is still outside the build.)
 */
public final class ErrorLogger implements Sentry.OptionsConfiguration<SentryAndroidOptions>, SettingStore {
    public final int type;
    public final Object state;

    public ErrorLogger(int type) {
        this.type = type;
        this.state = null;
    }

    /**
     * The tree shows no option that kind 11 sets; the options read from the manifest stand.
     */
    @Override
    public void configure(SentryAndroidOptions options) {
    }

    public static void log(String message) {
        Log.e("ErrorLogger", message);
    }

    @Override // unnamed.SettingStore
    public final void report(String str) {
        Log.d("LogcatErrorTracker", "user -> ".concat(str));
    }

    @Override // unnamed.SettingStore
    public final void onError(Throwable th) {
        // A null throwable fails here.
        Object obj = this.state;
        th.getClass();
        Map map = (Map) obj;
        // Extras print in insertion order, then are cleared, so each batch appears once,
        // before the next recorded exception.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            Log.d("LogcatErrorTracker", "extra -> " + key + " = " + value);
        }
        map.clear();
        // Logged at error level through Sentry's logcat adapter, with the stack trace
        // attached.
        io.sentry.android.core.SentryLogcatAdapter.e("LogcatErrorTracker", th.toString(), th);
    }

    @Override // unnamed.SettingStore
    public final void putValue(Object obj, String str) {
        // A null key fails first.
        str.getClass();
        Object obj2 = this.state;
        ((Map) obj2).put(str, obj);
    }

    @Override // unnamed.SettingStore
    public final boolean isEnabled() {
        // Logcat mode always reports false.
        return false;
    }

    public ErrorLogger(LogcatConfig config) {
        this.type = 1;
        // Logcat mode; extras collect here until the next onError.
        this.state = new LinkedHashMap<>();
    }
}
