/*
 * Supplies a view together with its AppStartup host and LifecycleDialog sink.
 */
package unnamed;

import android.view.View;

public interface ViewProvider {
    AppStartup getHost();

    View getView();

    LifecycleDialog getSink();
}
