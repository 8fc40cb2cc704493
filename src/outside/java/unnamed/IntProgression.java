package unnamed;

import java.util.Iterator;

/**
 * A progression of values of type `Int`.
 */
public class IntProgression implements Iterable, ProgressionMarker {

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            Connectivity.failArgument("Step must be non-zero.");
            throw null;
        }
        // Int.MIN_VALUE has no positive counterpart, so negating it, as toString does for downward
        // steps, would overflow.
        if (step == Integer.MIN_VALUE) {
            Connectivity.failArgument("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            throw null;
        }
        this.first = first;
        // last holds the value from getProgressionLastElement, which can differ from the argument.
        this.last = MiscUtils.getProgressionLastElement(first, last, step);
        this.step = step;
    }

    /**
     * First element in the progression.
     */
    public final int first;

    /**
     * Last element in the progression.
     */
    public final int last;

    /**
     * Step of the progression.
     */
    public final int step;

    @Override
    public final Iterator iterator() {
        return new IntRangeIterator(first, last, step);
    }

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element. Progression with a negative step is empty if its first element is less than the last element.
     */
    public boolean isEmpty() {
        // step is never 0 here, because the constructor rejects it.
        if (step > 0) {
            return first > last;
        } else {
            return first < last;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntProgression) {
            // Every empty progression equals every other one regardless of bounds, which matches
            // hashCode returning -1 for all of them.
            if (isEmpty() && ((IntProgression)other).isEmpty())
                return true;
            return  first == ((IntProgression)other).first &&
                    last == ((IntProgression)other).last &&
                    step == ((IntProgression)other).step;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty())
            return -1;
        // Example: first 1, last 9, step 4 gives 31 * (31 * 1 + 9) + 4 = 1244.
        return 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        // A negative step prints as downTo with its magnitude. For example, step -3 prints as "10
        // downTo 1 step 3".
        return step > 0 ? "" + first + ".." + last + " step " + step : "" + first + " downTo " + last + " step " + (-step);
    }
}
