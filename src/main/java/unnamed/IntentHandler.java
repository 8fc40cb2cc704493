package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Handles a start command; the result is what the service's onStartCommand returns.
 */
public interface IntentHandler {

    int resolveIntent(Intent intent);

    /**
     * The intent that opens the app from its launcher, as a notification's tap opens it.
     */
    static Intent launchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
