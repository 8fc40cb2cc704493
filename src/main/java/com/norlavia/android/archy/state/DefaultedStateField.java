package com.norlavia.android.archy.state;

import android.os.Bundle;

import java.io.Serializable;

/**
 * A value kept in the screen's saved state under its key; get gives the default while it is unset.
 */
public class DefaultedStateField {
    public final String key;
    private Object value;

    public DefaultedStateField(String key) {
        this.key = key;
    }

    public Object get(Object defaultValue) {
        return value != null ? value : defaultValue;
    }

    public void set(Object value) {
        this.value = value;
    }

    void restore(Bundle state) {
        if (state != null) {
            value = state.getSerializable(key);
        }
    }

    Bundle save() {
        Bundle state = new Bundle();
        state.putSerializable(key, (Serializable) value);
        return state;
    }
}
