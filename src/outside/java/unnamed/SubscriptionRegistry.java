package unnamed;

import java.util.HashMap;

/**
 * Starts unregistered, with an empty listener list and no entries.
 */
public final class SubscriptionRegistry {
    public boolean registered = false;

    public final WeakReferenceList listeners = new WeakReferenceList();

    public final HashMap entries = new HashMap();
}
