package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Says whether crash reporting is on, asking the given property each time.
 */
public final class Reporter {
    public final Function0 enabled;

    public Reporter(Function0 enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return (Boolean) enabled.invoke();
    }
}
