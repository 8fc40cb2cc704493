/*
 * Stores an enum preference as the constant's name string. It reads the value back by matching
 * that name against the enum class's constants, and falls back to a default when nothing matches.
 */
package unnamed;

import android.content.SharedPreferences;

public final class EnumPreference extends AbstractPreference {
    public final Enum[] enumValues;

    public EnumPreference(SharedPreferences prefs, String key, Class enumClass, Enum defaultValue) {
        super(prefs, key, defaultValue);
        Object[] enumConstants = enumClass.getEnumConstants();
        // getEnumConstants gives null for a class that is not an enum, so this call fails fast
        // here with a NullPointerException.
        enumConstants.getClass();
        this.enumValues = (Enum[]) enumConstants;
    }

    @Override
    public final Object readValue(SharedPreferences prefs, String key, Object defaultValue) {
        Enum enumValue;
        Enum defaultValue2 = (Enum) defaultValue;
        prefs.getClass();
        key.getClass();
        Enum[] enums = this.enumValues;
        if (defaultValue2 == null) {
            // A null default falls back to the first constant; an enum with no constants would
            // throw here instead.
            defaultValue2 = enums[0];
        }
        String name = prefs.getString(key, defaultValue2.name());
        Enum[] enumArr = this.enumValues;
        int length = enumArr.length;
        int i = 0;
        while (true) {
            if (i < length) {
                Enum candidate = enumArr[i];
                if (Objects2.areEqual(candidate.name(), name)) {
                    enumValue = candidate;
                    break;
                }
                i++;
            } else {
                enumValue = null;
                break;
            }
        }
        // A stored name that matches no constant yields the default: "C" against constants A and B
        // gives defaultValue2.
        return enumValue != null ? enumValue : defaultValue2;
    }

    @Override
    public final void writeValue(SharedPreferences preferences, String key, Object value) {
        Enum value2 = (Enum) value;
        preferences.getClass();
        key.getClass();
        value2.getClass();
        preferences.edit().putString(key, value2.name()).apply();
    }
}
