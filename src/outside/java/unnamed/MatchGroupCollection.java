/*
 * Read-only collection view over a regex matcher's groups, held in the controller's container
 * field. Group 0, the whole match, counts toward the size. Groups are built on demand from the
 * current match state.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroupCollection extends BaseCollection {
    public final NumberPlateScreenController matcher;

    public MatchGroupCollection(NumberPlateScreenController dialog) {
        this.matcher = dialog;
    }

    @Override
    public final int getSize() {
        // groupCount excludes group 0, hence + 1: a pattern with two capturing groups gives size
        // 3.
        return ((Matcher) this.matcher.container).groupCount() + 1;
    }

    public final MatchGroup getGroup(int i) {
        Matcher matcher = (Matcher) this.matcher.container;
        IntSpan range = ObservableUtils.until(matcher.start(i), matcher.end(i));
        // A negative start means the group did not take part in the match.
        if (range.first >= 0) {
            // A group that took part has non-null text, which requireNonNull asserts.
            return new MatchGroup(Objects.requireNonNull(matcher.group(i)), range);
        }
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null is passed on to the base check; other non-group objects are rejected without a
        // search.
        if (obj != null && !(obj instanceof MatchGroup)) {
            return false;
        }
        return super.contains((MatchGroup) obj);
    }

    @Override
    public final boolean isEmpty() {
        // The size is at least 1 because group 0 is always counted, so the view is never empty.
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Iterates indices 0 to getSize() - 1, mapping each through the dispatcher bound to this
        // collection.
        return new SequenceIterator(new MappedSequence(new SequenceSource(0, new IntSpan(0, getSize() - 1, 1)), new LambdaDispatcher(22, this), 2));
    }
}
