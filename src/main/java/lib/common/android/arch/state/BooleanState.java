package lib.common.android.arch.state;

import unnamed.BundleProperty;
import unnamed.PropertyListener;

/**
 * A screen's flag kept in its saved state under its key; the default until set.
 */
public class BooleanState extends BundleProperty {

    public BooleanState(String key, boolean defaultValue) {
        super(key, Boolean.valueOf(defaultValue), (PropertyListener) null);
    }

    public boolean get() {
        return (Boolean) valueOrDefault(defaultValue);
    }

    public void set(boolean value) {
        this.value = value;
    }
}
