/*
 * Keeps one value under a fixed Bundle key, with a fallback default, and moves it in and out of a
 * Bundle through the BundleStateHolder calls restore and save. The int type chooses which typed
 * Bundle getter or putter is used. Each typed constructor sets it only after the shared
 * three-argument constructor has stored key and default and, when a listener is given, handed the
 * object to register. save writes the current value or else the default, and removes the key when
 * both are null. restore replaces the value with what the Bundle holds, or with null, and getValue
 * and setValue work on that same field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;

public class BundleProperty implements BundleStateHolder {
    /**
     * Names the Bundle entry and is the only input to equals and hashCode.
     */
    public final String key;
    // Selects the Bundle accessor used for the value; any code above 9 means String.
    public int type;
    /**
     * Returned by getValue and written by save while value is null; constructors taking an int
     * flag replace it with null when bit 2 is set.
     */
    public final Object defaultValue;
    /**
     * Null means unset: hasValue is then false and getValue falls back to defaultValue.
     */
    public Object value;

    /**
     * Lets the caller pick any type code directly; as in the other constructors, the code is
     * assigned only after the delegated constructor has registered the object.
     */
    public BundleProperty(String str, Object obj, PropertyListener propertyListener, int i) {
        this(str, obj, propertyListener);
        this.type = i;
    }

    public final boolean hasValue() {
        return this.value != null;
    }

    @Override
    public final void restore(Bundle bundle) {
        Object obj = null;
        // A null Bundle or a missing key clears value at the end, so getValue then yields the
        // default rather than a stale value.
        if (bundle != null && bundle.containsKey(this.key)) {
            switch (this.type) {
                case 0:
                    String str = this.key;
                    if (bundle.containsKey(str)) {
                        // A property is restored on registration, before its constructor sets the
                        // type (see below), so the stored value is taken as it is.
                        obj = bundle.get(str);
                        break;
                    }
                    break;
                case 1:
                    String str2 = this.key;
                    if (bundle.containsKey(str2)) {
                        obj = bundle.getCharSequence(str2);
                        break;
                    }
                    break;
                case 2:
                    String str3 = this.key;
                    if (bundle.containsKey(str3)) {
                        // Primitive reads are boxed; save accepts any Number for this type, so an
                        // Integer default is also written back as a float.
                        obj = Float.valueOf(bundle.getFloat(str3));
                        break;
                    }
                    break;
                case 3:
                    String str4 = this.key;
                    if (bundle.containsKey(str4)) {
                        obj = bundle.getIntArray(str4);
                        break;
                    }
                    break;
                case 4:
                    String str5 = this.key;
                    if (bundle.containsKey(str5)) {
                        obj = bundle.getIntegerArrayList(str5);
                        break;
                    }
                    break;
                case 5:
                    String str6 = this.key;
                    if (bundle.containsKey(str6)) {
                        obj = Integer.valueOf(bundle.getInt(str6));
                        break;
                    }
                    break;
                case 6:
                    String str7 = this.key;
                    if (bundle.containsKey(str7)) {
                        obj = Long.valueOf(bundle.getLong(str7));
                        break;
                    }
                    break;
                case 7:
                    String str8 = this.key;
                    if (bundle.containsKey(str8)) {
                        obj = bundle.getParcelableArrayList(str8);
                        break;
                    }
                    break;
                case 8:
                    String str9 = this.key;
                    if (bundle.containsKey(str9)) {
                        obj = bundle.getParcelable(str9);
                        break;
                    }
                    break;
                case 9:
                    String str10 = this.key;
                    if (bundle.containsKey(str10)) {
                        Object serializable = bundle.getSerializable(str10);
                        // A null stored under a type-9 key raises NullPointerException here
                        // instead of leaving value null.
                        Objects.requireNonNull(serializable);
                        obj = serializable;
                        break;
                    }
                    break;
                // Codes outside 0..9, such as the 10 set by the String constructor, are read as a
                // String.
                default:
                    String str11 = this.key;
                    if (bundle.containsKey(str11)) {
                        obj = bundle.getString(str11);
                        break;
                    }
                    break;
            }
            this.value = obj;
            return;
        }
        this.value = null;
    }

    @Override
    public final void save(Bundle bundle) {
        // value wins over defaultValue; for example, with value null, default 5 and type 5, the
        // int 5 is stored.
        Object valueOrDefault = valueOrDefault(this.defaultValue);
        if (valueOrDefault == null) {
            String key2 = this.key;
            // With nothing to store, any earlier entry under this key is dropped rather than left
            // behind.
            bundle.remove(key2);
            return;
        }
        switch (this.type) {
            case 0:
                // Each case casts to its own Bundle type, so a value or default of another type
                // makes save throw ClassCastException.
                bundle.putBoolean(this.key, ((Boolean) valueOrDefault).booleanValue());
                return;
            case 1:
                String key3 = this.key;
                CharSequence charSequence = (CharSequence) valueOrDefault;
                bundle.putCharSequence(key3, charSequence);
                return;
            case 2:
                // Any Number is narrowed: a Double 2.5 is saved as 2.5f and an Integer 3 as 3.0f.
                bundle.putFloat(this.key, ((Number) valueOrDefault).floatValue());
                return;
            case 3:
                String key4 = this.key;
                int[] iArr = (int[]) valueOrDefault;
                bundle.putIntArray(key4, iArr);
                return;
            case 4:
                String key5 = this.key;
                ArrayList arrayList = (ArrayList) valueOrDefault;
                bundle.putIntegerArrayList(key5, arrayList);
                return;
            case 5:
                bundle.putInt(this.key, ((Number) valueOrDefault).intValue());
                return;
            case 6:
                bundle.putLong(this.key, ((Number) valueOrDefault).longValue());
                return;
            case 7:
                String key6 = this.key;
                ArrayList arrayList2 = (ArrayList) valueOrDefault;
                bundle.putParcelableArrayList(key6, arrayList2);
                return;
            case 8:
                String key7 = this.key;
                Parcelable parcelable = (Parcelable) valueOrDefault;
                bundle.putParcelable(key7, parcelable);
                return;
            case 9:
                String key8 = this.key;
                Serializable serializable = (Serializable) valueOrDefault;
                bundle.putSerializable(key8, serializable);
                return;
            default:
                String key9 = this.key;
                String str = (String) valueOrDefault;
                bundle.putString(key9, str);
                return;
        }
    }

    /**
     * Returns value when it is non-null, otherwise the argument; getValue and save both pass
     * defaultValue.
     */
    public final Object valueOrDefault(Object obj) {
        if (hasValue()) {
            return this.value;
        }
        return obj;
    }

    public final Object getValue() {
        return valueOrDefault(this.defaultValue);
    }

    /**
     * Null is allowed and makes getValue fall back to the default again; the Bundle is untouched
     * until save runs.
     */
    public final void setValue(Object value) {
        this.value = value;
    }

    /**
     * Equality ignores type, value and default, so two properties with the same key are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.key.equals(((BundleProperty) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    /**
     * Bit 2 of i discards the given Boolean so the default is null; no listener is passed, so
     * nothing registers the object.
     */
    public BundleProperty(String str, Boolean bool, int i) {
        this(str, (i & 2) != 0 ? (Object) null : (Object) bool, (PropertyListener) null);
        this.type = 0;
    }

    public BundleProperty(String str, Boolean bool, PropertyListener propertyListener) {
        this(str, (Object) bool, propertyListener);
        this.type = 0;
    }

    public BundleProperty(String str, Integer num, PropertyListener propertyListener) {
        this(str, (Object) num, propertyListener);
        this.type = 5;
    }

    /**
     * Bit 2 drops the default and bit 4 drops the listener; i = 6 yields a null default and no
     * registration, while i = 4 keeps the default but skips registration.
     */
    public BundleProperty(String str, Integer num, PropertyListener propertyListener, int i) {
        this(str, (i & 2) != 0 ? (Object) null : (Object) num, (i & 4) != 0 ? null : propertyListener);
        this.type = 5;
    }

    /**
     * The listener registers this object before the calling constructor assigns type. At
     * registration time type therefore still holds 0, which restores whatever value is stored.
     */
    public BundleProperty(String str, Object obj, PropertyListener propertyListener) {
        this.key = str;
        this.defaultValue = obj;
        if (propertyListener != null) {
            propertyListener.register(this);
        }
    }

    public BundleProperty(String str, String str2, PropertyListener propertyListener) {
        this(str, (Object) str2, propertyListener);
        this.type = 10;
    }

    /**
     * Uses the same flag bits as the Integer variant, for a Parcelable list stored as type 7.
     */
    public BundleProperty(String str, ArrayList arrayList, PropertyListener propertyListener, int i) {
        this(str, (i & 2) != 0 ? (Object) null : (Object) arrayList, (i & 4) != 0 ? null : propertyListener);
        this.type = 7;
    }

    public BundleProperty(String str, Serializable serializable, PropertyListener propertyListener) {
        this(str, (Object) serializable, propertyListener);
        this.type = 9;
    }

    public BundleProperty(String str, Serializable serializable, int i) {
        this(str, (i & 2) != 0 ? (Object) null : (Object) serializable, (PropertyListener) null);
        this.type = 9;
    }

    /**
     * Takes the flag first; bit 2 drops the PlateData default, and the value is saved as a
     * Parcelable (type 8) with no listener.
     */
    public BundleProperty(int i, String str, PlateData plateData) {
        this(str, (i & 2) != 0 ? (Object) null : (Object) plateData, (PropertyListener) null);
        this.type = 8;
    }

    public BundleProperty(String str, Parcelable parcelable, PropertyListener propertyListener) {
        this(str, (Object) parcelable, propertyListener);
        this.type = 8;
    }
}
