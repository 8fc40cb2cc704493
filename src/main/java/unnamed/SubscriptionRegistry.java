/*
 * Plain holder: a false flag, an empty listener set and an empty entry map.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class SubscriptionRegistry {
    public boolean registered = false;

    public final ArraySet listeners = new ArraySet();

    public final HashMap entries = new HashMap();
}
