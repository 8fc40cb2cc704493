package unnamed;

import android.os.Bundle;

/**
 * A piece of screen state that writes itself into a Bundle and reads itself back.
 */
public interface BundleStateHolder {

    void restore(Bundle bundle);

    void save(Bundle bundle);
}
