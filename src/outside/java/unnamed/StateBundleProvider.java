/*
 * Builds the saved-state Bundle: a fresh Bundle, plus a copy of savedBundle when one is set,
 * followed by a check of the map held by the lazily obtained gs2. Saving completes only when that
 * map is empty, and only then is dirty cleared.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

public final class StateBundleProvider implements StateProvider {

    public final Dispatcher owner;
    public final SynchronizedLazy lazyState;
    public Bundle savedBundle;
    public boolean dirty;

    public StateBundleProvider(Dispatcher owner, ViewStateProvider initializer) {
        // Null check: a null owner throws before any field is set.
        owner.getClass();

        this.owner = owner;

        // The factory is passed to the lazy holder, and saveState reads the result through
        // getValue().
        kc1 stateFactory = new kc1(23, initializer);
        this.lazyState = new SynchronizedLazy(stateFactory);
    }

    @Override
    public Bundle saveState() {

        l32[] emptyPairs = new l32[0];
        // Starts from a Bundle built out of zero pairs.
        Bundle result = BaseAction.a(java.util.Arrays.copyOf(emptyPairs, 0));

        Bundle existing = this.savedBundle;
        if (existing != null) {
            result.putAll(existing);
        }

        gs2 gs = (gs2) this.lazyState.getValue();
        Map<String, as2> classToEntryMap = gs.b;

        // any registered entry makes saving fail
        Iterator<Map.Entry<String, as2>> iterator = classToEntryMap.entrySet().iterator();
        // Only the first entry is looked at; throw null raises NullPointerException.
        if (iterator.hasNext()) {
            Map.Entry<String, as2> entry = iterator.next();
            String key = entry.getKey();
            entry.getValue().getClass();
            throw null;
        }

        // Reached only when the map is empty.
        this.dirty = false;

        return result;
    }
}
