/*
 * Builds a saved-state Bundle for one of three sources, chosen by id. Id 0 snapshots a ChatItem's
 * component registry. Id 1 calls ChatItem.drainPending until it returns false, moves the lifecycle
 * to ON_STOP and returns an empty bundle. Any other id delegates to SavedStateSource.exportState.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class StateBundleProvider2 implements StateProvider {
    public final int id;
    public final Object loader;

    public StateBundleProvider2(int i, Object loader) {
        this.id = i;
        this.loader = loader;
    }

    @Override // unnamed.StateProvider
    public final Bundle saveState() {
        int i = this.id;
        Object obj = this.loader;
        switch (i) {
            case 0:
                ChatItem item = (ChatItem) obj;
                Bundle bundle = new Bundle();
                ComponentRegistry registry = item.registry;
                registry.getClass();
                // Codes and keys come from one map as two lists in its iteration order, so index i
                // in each list describes the same registration.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.registered.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.registered.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
                // The pending-result bundle is cloned so that later changes to the registry's
                // bundle leave the saved copy unchanged.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.pendingResult.clone());
                return bundle;
            case 1:
                ChatItem current = (ChatItem) obj;
                // The empty body is intentional: each loop test calls drainPending again until it
                // reports false.
                while (ChatItem.drainPending(current.pendingCount())) {
                }
                current.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
            default:
                return ((SavedStateSource) obj).exportState();
        }
    }
}
