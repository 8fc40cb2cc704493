/*
 * Fills a size-limited cache from one of two sources, chosen by the constructor. With a database
 * connection, the entries are compiled statements keyed by SQL text, 25 at most. With a config
 * registry, they are cached configs keyed by name, 20 at most. transform computes the entry for a
 * key. In statement mode release closes the statement it is given, and in registry mode it passes
 * the call to the base class.
 */
package unnamed;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bounded cache that, depending on the mode, compiles statements of a database connection
 * or looks up cached configs of a config registry.
 */
public final class ModeSwitchingTask extends BoundedCache {
    /**
     * 0 for the database constructor and 1 for the config registry; transform and release treat
     * every value other than 0 as the registry.
     */
    public final int mode;

    public ModeSwitchingTask(final DatabaseConnection dao) {
        super(25);
        this.mode = 0;
        this.dao = dao;
    }

    public ModeSwitchingTask(final ConfigRegistry roomUserPref) {
        super(20);
        this.mode = 1;
        this.dao = roomUserPref;
    }

    /**
     * Holds the DatabaseConnection in mode 0 and the ConfigRegistry in mode 1; each branch casts
     * it to match.
     */
    public final Object dao;

    @Override
    public final Object transform(final Object key) {
        switch (this.mode) {
            case 0:
                ((String) key).getClass();
                // The getClass() call before this line rejects a null key with
                // NullPointerException; the SQL text itself is what gets compiled.
                return ((DatabaseConnection) this.dao).database.compileStatement((String) key);
            default:
                final String s = (String) key;
                // The key passes checkNotEmptyString and the registry's worker-thread check before
                // any lookup.
                AndroidResourceUtils.checkNotEmptyString(s);
                final ConfigRegistry roomUserPref = (ConfigRegistry) this.dao;
                roomUserPref.checkOnWorkerThread();
                AndroidResourceUtils.checkNotEmptyString(s);
                if (!TextUtils.isEmpty(s)) {
                    final ConfigEntry user = (ConfigEntry) roomUserPref.configsByKey.get(s);
                    // A missing entry, or one with version 0, returns null without touching the
                    // config cache.
                    if (user != null && user.getVersion() != 0) {
                        if (roomUserPref.configsByKey.containsKey(s) && roomUserPref.configsByKey.get(s) != null) {
                            roomUserPref.applyConfig(s, (ConfigEntry) roomUserPref.configsByKey.get(s));
                        } else {
                            roomUserPref.loadConfig(s);
                        }
                        final BoundedCache cache = roomUserPref.configCache;
                        final LinkedHashMap map;
                        // Snapshot of the cache entries taken under its lock
                        synchronized ((CacheLock) cache.lock) {
                            final Set set = ((EntryMap) cache.entries).map.entrySet();
                            final int size = set.size();
                            map = new LinkedHashMap<>(size);
                            final Iterable iterable = ((EntryMap) cache.entries).map.entrySet();
                            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                                map.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // The lookup runs on the copy after the lock is released; a name that is
                        // not in the config cache returns null.
                        return (CachedConfig) map.get(s);
                    }
                }
                return null;
        }
    }

    @Override
    public void release(Object object, Object object2, Object object3) {
        try {
            switch (this.mode) {
                case 0:
                    // In statement mode the second argument is the statement to close; the key is
                    // only checked for null.
                    final AutoCloseable sqlStatement = (SqlStatement) object2;
                    ((String) object).getClass();
                    sqlStatement.close();
                    return;
                default:
                    super.release(object, object2, object3);
                    return;
            }
        } catch (Throwable thrown) {
            // Any throwable from close, checked or not, is rethrown unchanged through sneakyThrow,
            // because release declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
