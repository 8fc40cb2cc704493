package unnamed;

import android.content.Context;

/**
 * The application context through which the system services are reached.
 */
public final class SystemServices {
    public final Context context;

    public SystemServices(Context context) {
        this.context = context;
    }
}
