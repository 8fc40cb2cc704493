package unnamed;

import android.content.Intent;

/**
 * Implementations receive the intent together with the request code to launch it under.
 */
public interface IntentLauncher extends Listener2 {

  void launch(Intent intent, int requestCode);
}
