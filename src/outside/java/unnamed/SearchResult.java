/*
 * Holds a result type, an item list, a source and a label in final fields, storing the list
 * reference as passed. The static block sets EMPTY_VALUE to 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchResult {
    static {
        EMPTY_VALUE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }
    public final ResultType type;
    public final List items;
    public final ResultSource source;
    public final String label;

    public SearchResult(ResultType type, List items, ResultSource source, String label) {
        this.type = type;
        this.items = items;
        this.source = source;
        this.label = label;
    }
    public static final int EMPTY_VALUE;

}
