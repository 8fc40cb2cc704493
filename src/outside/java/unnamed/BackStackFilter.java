/*
 * A back-stack callback bound to one host manager and a position. When the position is negative,
 * it gives the host's parent fragment manager the first chance to pop.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackFilter implements BackStackCallback {
    public final BackStackHost owner;
    public final int position;

    public BackStackFilter(BackStackHost owner, int index) {
        this.owner = owner;
        this.position = index;
    }

    @Override
    public final boolean filter(ArrayList records, ArrayList isRecordPop) {
        final BackStackHost manager = owner;
        int index = position;
        LifecycleOwner parent = manager.lifecycleOwner;
        // With a parent and a negative position, a successful immediate pop on the parent returns
        // false and leaves records untouched. Otherwise the result of the host's
        // popBackStackInternal is returned.
        if (parent != null && index < 0) {
            boolean handled = parent.getFragmentManager().popBackStackImmediate(-1, 0);
            if (handled) {
                return false;
            }
        }
        boolean handled = manager.popBackStackInternal(records, isRecordPop, index, 1);
        return handled;
    }
}
