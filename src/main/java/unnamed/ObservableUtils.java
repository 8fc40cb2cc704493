package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Range and set helpers.
 */
public abstract class ObservableUtils {

    /**
     * The range from start up to, but not including, end.
     */
    public static Range normalize(int start, int end) {
        return new Range(start, end - 1);
    }

    /**
     * The elements of first followed by those of second that first lacks.
     */
    public static Set union(Set first, Set second) {
        LinkedHashSet result = new LinkedHashSet(first);
        result.addAll(second);
        return result;
    }

    /**
     * The elements of first that second lacks.
     */
    public static Set difference(Set first, Set second) {
        LinkedHashSet result = new LinkedHashSet(first);
        result.removeAll(second);
        return result;
    }
}
