/*
 * Contract for objects that return their current state packed in a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateProvider {
  Bundle saveState();
}
