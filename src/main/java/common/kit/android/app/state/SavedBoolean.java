package common.kit.android.app.state;

import com.norlavia.android.archy.state.DefaultedStateField;

/**
 * A flag kept in the screen's saved state under its key (register it with the StateRegistry);
 * it reads as its default while unset.
 */
public class SavedBoolean<T> extends DefaultedStateField {
    public final T defaultValue;

    public SavedBoolean(String key, T defaultValue) {
        super(key);
        this.defaultValue = defaultValue;
    }

    public T get() {
        return getOrDefault(defaultValue);
    }

    @SuppressWarnings("unchecked")
    public T getOrDefault(T defaultValue) {
        return (T) get(defaultValue);
    }
}
