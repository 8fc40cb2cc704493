/*
 * Writes one value into a Bundle under the given key, as when saving state.
 */
package unnamed;

import android.os.Bundle;

public interface StateWriter {
    void putValue(Bundle bundle, String key);
}
