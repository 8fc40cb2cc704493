/*
 * Supplies a Bundle for saved state in one of two modes, chosen by which constructor is used. The
 * HostActivity mode returns an empty bundle after null-checking the activity's controller. The
 * Dispatcher mode registers this provider under a fixed key at once and later saves its collected
 * class names as a string list.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestartableStateProvider implements StateProvider {
    // 0: saves the host activity's state, 1: saves the classes to restore
    public final int kind;

    public final Object state;

    public RestartableStateProvider(HostActivity hostActivity) {
        this.kind = 0;
        this.state = hostActivity;
    }

    public RestartableStateProvider(Dispatcher dispatcher) {
        this.kind = 1;
        // A LinkedHashSet keeps the names unique and in insertion order, and that order carries
        // over to the saved list.
        this.state = new LinkedHashSet();
        dispatcher.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0: {
                final Bundle bundle = new Bundle();
                ((HostActivity)this.state).getController().getClass();
                return bundle;
            }
            default:
                final Bundle bundle = BaseAction.bundleOf(new Pair2[0]);
                final List names = CollectionUtils.toList((LinkedHashSet)this.state);
                ArrayList list;
                // putStringArrayList needs an ArrayList, so the result of toList is reused when it
                // already is one and copied otherwise.
                if (names instanceof ArrayList) {
                    list = (ArrayList)names;
                }
                else {
                    list = new ArrayList<>(names);
                }
                bundle.putStringArrayList("classes_to_restore", list);
                return bundle;
        }
    }
}
