/*
 * Saves and loads a list under a StoreKey, with one shared DEFAULT provider.
 */
package unnamed;

import java.util.List;

public interface ItemStore {
    MultiTypeProvider DEFAULT = new MultiTypeProvider(23);

    void save(StoreKey key, List list);
    List load(StoreKey key);
}
