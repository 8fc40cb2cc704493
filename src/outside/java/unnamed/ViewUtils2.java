/*
 * Holds two shared transition implementations that are created when the class loads, plus a helper
 * that sets one visibility on a list of views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewUtils2 {
    public static final TransitionImplBase impl;
    public static final PlatformTransitionImpl defaultImpl = new PlatformTransitionImpl();

    static {
        TransitionImplBase instance = null;
        try {
            // Created by reflection through the no-argument constructor; any exception leaves impl
            // null, so callers must handle its absence, while defaultImpl is always set.
            instance = SupportTransitionImpl.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception ignored) {
        }
        impl = instance;
    }

    /** Sets the given visibility on every view of the list, from last to first. */
    public static void setVisibilityForAll(ArrayList<View> arrayList, int i) {
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            arrayList.get(size).setVisibility(i);
        }
    }
}
