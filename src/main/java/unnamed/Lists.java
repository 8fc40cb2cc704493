package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Collection helpers.
 */
public final class Lists {

    /**
     * A fixed-size list of the given items, in order.
     */
    public static List of(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    /**
     * Keeps the first occurrence of each element, in order.
     */
    public static Set toSet(Collection collection) {
        return new LinkedHashSet(collection);
    }

    /**
     * The first element; an empty list fails.
     */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
