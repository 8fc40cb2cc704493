package com.norlavia.android.archy.state;

import unnamed.BundleProperty;
import unnamed.PropertyListener;

/**
 * A value kept in the screen's saved state under its key (a BundleProperty, as a
 * Serializable); get gives the default while it is unset.
 */
public class DefaultedStateField extends BundleProperty {
    public DefaultedStateField(String key) {
        super(key, (Object) null, (PropertyListener) null, 9);
    }

    public Object get(Object defaultValue) {
        return valueOrDefault(defaultValue);
    }

    public void set(Object value) {
        this.value = value;
    }
}
