/*
 * Wraps SharedPreferences to store a single string under the "prefKey" key.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsStore {
   public final SharedPreferences prefs;

   public void savePrefKey(String value) {
      // commit writes synchronously and blocks until the value is stored.
      this.prefs.edit().putString("prefKey", value).commit();
   }

   public PrefsStore(SharedPreferences prefs) {
      this.prefs = prefs;
   }
}
