package unnamed;

import android.content.SharedPreferences;
import android.view.Window;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * requestCode selects which of the shared callback bodies runs. Here: 6, the notification-tap
 * screen's controller (owner the screen's Window, payload the TaskWrapper that handles the
 * action); 5, the start-up task that sets the web cookies (owner StateHolder3 kind 11) and fills the
 * ring preference from the ring source or the ring cookie (payload ProviderHolder kind 10). (The
 * other bodies are still outside the build.)
 */
public final class CallbackAdapter implements AppStartup, TaskRunner {

    public final Object owner;
    public final Object payload;
    // Selects which of the shared callback bodies runs.
    public final int requestCode;

    /**
     * requestCode is read only by the methods that switch on it: onActivityResult, openStream,
     * bindCars and runTask.
     */
    public CallbackAdapter(Object owner, int requestCode, Object payload) {
        this.requestCode = requestCode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void runTask() {
        switch (requestCode) {
            case 5: {
                ((StateHolder3) this.owner).registerDevice();
                ComponentHolder3 holder3 = (ComponentHolder3) ((ProviderHolder) this.payload).context;
                ServiceAdapter state = (ServiceAdapter) ((ProviderHolder) this.payload).state;
                String existing = (state).getRingSetting();
                SharedPreferences prefs =
                        (SharedPreferences) (state).target;
                // The "ring" preference is filled only when it is missing or empty. An existing
                // value is never overwritten.
                if (existing == null || existing.length() == 0) {
                    String fromCookies = ((StringSupplier) ((ProviderHolder) this.payload).name).get();
                    if (fromCookies == null) {
                        // Falls back to the first "ring" cookie stored for any known host.
                        for (Map.Entry e : (Set<Map.Entry>) RingCookies.HOSTS
                                .entrySet()) {
                            String host = (String) e.getKey();
                            StoredCookie ring = null;
                            Iterator iterator = holder3.loadCookies(host).iterator();
                            while (iterator.hasNext()) {
                                StoredCookie cookie = (StoredCookie) iterator.next();
                                if (Objects2.areEqual(cookie.name, "ring")) {
                                    ring = cookie;
                                    break;
                                }
                            }
                            if (ring != null) {
                                if (ring.value != null) {
                                    prefs
                                            .edit()
                                            .putString("ring", ring.value)
                                            .apply();
                                }
                                return;
                            }
                        }
                    } else {
                        // A value from the source is saved and also written back as a cookie for
                        // every known host.
                        prefs
                                .edit()
                                .putString("ring", fromCookies)
                                .apply();
                        RingCookies.store(holder3, RingCookies.HOSTS, fromCookies);
                    }
                }
                break;
            }
            case 6: {
                ((Window) this.owner)
                        .setWindowAnimations(0);
                ((TaskWrapper) this.payload).getValue();
                break;
            }
        }
    }
}
