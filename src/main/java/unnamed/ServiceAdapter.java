package unnamed;

import android.content.SharedPreferences;

/**
 * One adapter serves many roles. The type chosen by the constructor decides what target holds, and
 * each method casts target to the class its role needs. Here: the ring setting read from the
 * preferences in target. (The other roles are still outside the build.)
 */
public final class ServiceAdapter {

    public final int type;

    public Object target;

    public ServiceAdapter(int size, Object target) {
        this.type = size;
        this.target = target;
    }

    public String getRingSetting() {
        return ((SharedPreferences) this.target).getString("ring", null);
    }
}
