package unnamed;

import android.content.Intent;

/**
 * Hears the result of an intent: received, or cancelled.
 */
public interface IntentReceiver {
    void onReceive(Intent intent);

    void onCancel(Intent intent);
}
