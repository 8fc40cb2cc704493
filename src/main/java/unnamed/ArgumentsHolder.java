package unnamed;

import android.os.Bundle;

/**
 * The screen's arguments, taken once.
 */
public final class ArgumentsHolder {
    public final Bundle bundle;

    public ArgumentsHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
