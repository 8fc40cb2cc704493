/*
 * Receives one analytics event: its type, screen, Bundle details and numeric id.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String eventType, String screen, Bundle description, long id);
}
