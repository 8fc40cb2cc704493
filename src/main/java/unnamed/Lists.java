package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collection helpers.
 */
public final class Lists {

    /**
     * Keeps the first occurrence of each element, in order.
     */
    public static Set toSet(Collection collection) {
        return new LinkedHashSet(collection);
    }
}
