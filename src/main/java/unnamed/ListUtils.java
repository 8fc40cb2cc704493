package unnamed;

import java.util.Collection;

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
}
