package unnamed;

import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.Objects;

/**
 * One class serving many roles. The constructor sets type and target, and each method casts target
 * to the class its role needs, so calling a method on an instance built for another role throws
 * ClassCastException. Here type 17: the detail screen's plate action text; type 19: the remote
 * settings' "firstInitTime" preference (the other roles are still outside the build).
 */
public final class MultiTypeDelegate {

    public final int type;
    public Object target;

    public MultiTypeDelegate(TextView textView) {
        this.type = 17;
        Objects.requireNonNull(textView);
        this.target = textView;
    }

    /**
     * Type 19 wraps the "firstInitTime" preference; null preferences are rejected.
     */
    public MultiTypeDelegate(SharedPreferences preferences) {
        this.type = 19;
        Objects.requireNonNull(preferences);
        this.target = new BooleanPref(preferences, "firstInitTime", (Integer)null, 3);
    }
}
