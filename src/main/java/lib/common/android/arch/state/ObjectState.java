package lib.common.android.arch.state;

import android.os.Parcelable;

import unnamed.BundleProperty;
import unnamed.PropertyListener;

/**
 * A screen's value kept in its saved state as a Parcelable under its key; null until set.
 */
public class ObjectState<T extends Parcelable> extends BundleProperty {

    public ObjectState(String key) {
        super(key, (Parcelable) null, (PropertyListener) null);
    }

    public T get() {
        return (T) value;
    }

    public void set(T value) {
        this.value = value;
    }
}
