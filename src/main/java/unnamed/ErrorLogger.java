package unnamed;

import android.util.Log;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Logging of a setup error, and (kind 11) the options App gives SentryAndroid.init. (The tracker
 * roles of this class are still outside the build.)
 */
public final class ErrorLogger implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    public final int type;

    public ErrorLogger(int type) {
        this.type = type;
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
}
