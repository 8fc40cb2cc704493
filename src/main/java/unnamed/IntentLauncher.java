/*
 * Single-method callback that starts an Intent under a request code, leaving the means to the
 * implementer.
 */
package unnamed;

import android.content.Intent;

public interface IntentLauncher {

  void launch(Intent intent, int requestCode);
}
