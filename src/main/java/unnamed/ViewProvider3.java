/*
 * Exposes a View and an AppStartup controller through two getters.
 */
package unnamed;

import android.view.View;

public interface ViewProvider3 {

    View getView();

    AppStartup getController();
}
