package unnamed;

import android.content.Intent;

/**
 * Handles a start command; the result is what the service's onStartCommand returns.
 */
public interface IntentHandler {

    int resolveIntent(Intent intent);
}
