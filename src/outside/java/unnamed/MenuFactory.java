/*
 * Builds a MenuController for a menu, its owner and a CrashLogger.
 */
package unnamed;

import android.view.Menu;

public interface MenuFactory {
    MenuController create(Menu menu, MenuOwner owner, CrashLogger crashLogger);
}
