/*
 * Extends IntentLauncher with starting an Intent that reports back under a request ID, and with
 * dismissing.
 */
package unnamed;

import android.content.Intent;

public interface IntentLauncher2 extends IntentLauncher {
 void launchForResult(Intent intent, int requestID);
 void dismiss();
}
