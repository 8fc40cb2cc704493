package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One value of a screen's saved state (a list of plate masks, an Integer or a Boolean under its
 * key). It registers with the screen's state registry, so it is written with the activity's state
 * and read back after recreation.
 */
public final class BooleanPreference implements BundleStateHolder {
    public final String key;
    public final Object defaultValue;
    public Object value;
    public boolean restored;

    public BooleanPreference(String key, Object defaultValue, PropertyListener registry, int flags) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        registry.register(this);
    }

    /** True when a value came back from saved state. */
    public boolean hasSavedValue() {
        return this.restored;
    }

    public Object getOrDefault(Object fallback) {
        return this.value != null ? this.value : fallback;
    }

    @Override
    public void restore(Bundle bundle) {
        if (bundle == null || !bundle.containsKey(this.key)) {
            return;
        }
        Object saved = bundle.get(this.key);
        this.value = saved;
        this.restored = true;
    }

    @Override
    public void save(Bundle bundle) {
        Object v = this.value;
        if (v instanceof ArrayList) {
            bundle.putParcelableArrayList(this.key, (ArrayList<Parcelable>) v);
        } else if (v instanceof Integer) {
            bundle.putInt(this.key, (Integer) v);
        } else if (v instanceof Boolean) {
            bundle.putBoolean(this.key, (Boolean) v);
        }
    }
}
