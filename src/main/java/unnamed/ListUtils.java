package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Shared static helpers.
 */
public final class ListUtils {

    /**
     * The size of a collection, or the default for any other iterable (Kotlin's
     * collectionSizeOrDefault).
     */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /**
     * The first element of a list; an empty list throws NoSuchElementException (Kotlin's first).
     */
    public static Object first(List<?> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
