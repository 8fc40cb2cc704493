package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One remote-config experiment value: the remote settings' value under its key, read as the
 * default's type (Boolean, Long or an enum constant's name); the default when absent or unreadable.
 */
public final class ExperimentValue {
    public final MutableStateFlow<Object> state;

    public ExperimentValue(RemoteFlags flags, String key, Object defaultValue) {
        this.state = StateFlowKt.MutableStateFlow(parse(flags.getString(key), defaultValue));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object parse(String raw, Object defaultValue) {
        if (raw == null) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Boolean) {
                return Boolean.parseBoolean(raw.trim());
            }
            if (defaultValue instanceof Long) {
                return Long.parseLong(raw.trim());
            }
            if (defaultValue instanceof Enum) {
                return Enum.valueOf(((Enum) defaultValue).getDeclaringClass(), raw.trim().toUpperCase(java.util.Locale.ROOT));
            }
        } catch (IllegalArgumentException unreadable) {
            return defaultValue;
        }
        return raw;
    }
}
