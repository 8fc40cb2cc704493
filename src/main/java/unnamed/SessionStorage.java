package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared_data_storage (and push_client_prefs) preferences. (load and save of the push
 * registration are still outside the build.)
 */
public final class SessionStorage {

    public final SharedPreferences prefs;

    public SessionStorage(SharedPreferences sharedPreferences) {
        // Uses the given preferences as they are. Every instance over the same file needs its own
        // synchronization, because these locks are per instance.
        prefs = sharedPreferences;
    }

    public SessionStorage(Context context) {
        context.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared_data_storage", Context.MODE_PRIVATE);
        sharedPreferences.getClass();
        prefs = sharedPreferences;
    }

    public synchronized void clear() {
        // commit blocks until written. Its success flag is ignored.
        prefs.edit().clear().commit();
    }
}
