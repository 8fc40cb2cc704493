/*
 * Read-only list view over one of two sources, chosen by kind. Kind 0 exposes the groups of a
 * regex matcher, reached through the controller's container, as strings. Kind 1 exposes a list in
 * reverse order. Each override switches on kind. Groups that did not match read as "", and for
 * kind 0 the contains, indexOf and lastIndexOf overrides answer false or -1 for non-String
 * arguments. Kind 1 iterates with ListViewIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

public final class GroupOrListView extends AbstractFixedList {
    /**
     * 0 for matcher groups, 1 for a reversed list; it is fixed by the constructor used.
     */
    public final int kind;
    /**
     * Holds a NumberPlateScreenController when kind is 0, or a List when kind is 1.
     */
    public final Object backing;

    public GroupOrListView(List list) {
        super(0);
        kind = 1;
        // Throws NullPointerException if list is null.
        list.getClass();
        backing = list;
    }

    @Override
    public final int size2() {
        switch (kind) {
            case 0:
                // Group 0 is the whole match, hence one more than groupCount; for example, a
                // pattern with two groups gives size 3.
                return ((Matcher) ((NumberPlateScreenController) backing).container).groupCount() + 1;
            default:
                return ((List) backing).size();
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (kind) {
            case 0:
                return !(element instanceof String) ? false : super.contains((String) element);
            default:
                return super.contains(element);
        }
    }

    @Override
    public final Object get(int index) {
        switch (kind) {
            case 0:
                String group = ((Matcher) ((NumberPlateScreenController) backing).container).group(index);
                // A group that did not take part in the match yields null, which is mapped to the
                // empty string.
                return group == null ? "" : group;
            default:
                List list = (List) backing;
                if (index < 0 || index > kw.v(this)) {
                    int v = kw.v(this);
                    throw new IndexOutOfBoundsException(ConstraintWidgetUtils.buildIndexMessage(index, "Element index ", " must be in range [").append(new jb1(0, v, 1)).append("].").toString());
                }
                // Elements are read from the end of the backing list.
                return list.get(kw.v(this) - index);
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (kind) {
            case 0:
                return !(element instanceof String) ? -1 : super.indexOf((String) element);
            default:
                return super.indexOf(element);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                return new ListViewIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (kind) {
            case 0:
                return !(element instanceof String) ? -1 : super.lastIndexOf((String) element);
            default:
                return super.lastIndexOf(element);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {
            case 1:
                return new ListViewIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    public GroupOrListView(NumberPlateScreenController groupView) {
        super(0);
        kind = 0;
        backing = groupView;
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (kind) {
            case 1:
                return new ListViewIterator(this, index);
            default:
                return super.listIterator(index);
        }
    }
}
