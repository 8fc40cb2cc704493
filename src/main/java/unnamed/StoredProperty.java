package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/**
 * A screen value saved with the screen under its key and read back after recreation; it starts
 * from the given value.
 */
public final class StoredProperty implements BundleStateHolder {
    public final String key;
    public Object value;

    public StoredProperty(String key, PropertyListener registry, Object initial) {
        this.key = key;
        this.value = initial;
        registry.register(this);
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public void restore(Bundle bundle) {
        if (bundle != null && bundle.containsKey(this.key)) {
            this.value = bundle.getSerializable(this.key);
        }
    }

    @Override
    public void save(Bundle bundle) {
        bundle.putSerializable(this.key, (Serializable) this.value);
    }
}
