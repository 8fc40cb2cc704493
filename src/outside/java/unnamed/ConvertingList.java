/*
 * Read-only list view that converts an element of the source list on every get, without caching,
 * and whose size always matches the source.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class ConvertingList extends AbstractList {
    public final List source;
    public final ElementConverter converter;

    /**
     * Modifying calls fall through to AbstractList, which throws UnsupportedOperationException.
     */
    public ConvertingList(List source, ElementConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object get(int i) {
        Object element = source.get(i);
        element = converter.convert(element);
        return element;
    }

    @Override
    public final int size() {
        return source.size();
    }
}
