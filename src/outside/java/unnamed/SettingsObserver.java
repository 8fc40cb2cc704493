/*
 * Invalidates a ContentCache when observed content changes: under the cache's lock it drops the
 * cached values and advances the shared FlagValue generation counter.
 */
package unnamed;

import android.database.ContentObserver;

import java.util.Iterator;

public final class SettingsObserver extends ContentObserver {
    public final ContentCache owner;

    public SettingsObserver(ContentCache cache) {
        // No Handler is given, so change callbacks are not posted to any looper.
        super(null);
        this.owner = cache;
    }

    @Override
    public final void onChange(boolean z) {
        ContentCache block = this.owner;
        // Both steps run under one lock, so code synchronizing on it sees the cache cleared and
        // the generation advanced together.
        synchronized (block.lock) {
            block.cachedValues = null;
            FlagValue.generation.incrementAndGet();
        }
        synchronized (block) {
            Iterator it = block.listeners.iterator();
            if (it.hasNext()) {
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
