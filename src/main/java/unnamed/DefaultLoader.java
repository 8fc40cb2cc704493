/*
 * A stateless StateEvent offered as one shared singleton instance.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DefaultLoader implements StateEvent {

    @NonNull
    public static final DefaultLoader INSTANCE = new DefaultLoader();

}
