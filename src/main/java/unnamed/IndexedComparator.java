package unnamed;

import java.util.Comparator;

/**
 * Kind 10 orders the level progress marks (Pair2 of a photo count and its row's bottom) by photo
 * count, lowest first.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((Number) ((Pair2) a).first).intValue(), ((Number) ((Pair2) b).first).intValue());
    }
}
