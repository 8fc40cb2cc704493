package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Registration of the sharebus reader: the last context, module names and debug flag given.
 */
public final class Durations {
    public static Context context;
    public static Set<String> modules;
    public static boolean debug;

    public static synchronized void register(Context context, Set<String> modules, boolean debug) {
        Durations.context = context.getApplicationContext();
        Durations.modules = modules;
        Durations.debug = debug;
    }
}
