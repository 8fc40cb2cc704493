/*
 * Holds two raw HashMaps, byId and byName, each created empty per instance.
 */
package unnamed;

import java.util.HashMap;

public final class LookupCache extends BaseState {
    public final HashMap byId = new HashMap();
    public final HashMap byName = new HashMap();
}
