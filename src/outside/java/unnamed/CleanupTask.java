/*
 * Disposable that undoes a registration chosen by kind. Kind 0 removes a PendingTask from a
 * DelayedCallbackHolder's handler. Any other kind detaches a WatchListener from the PathWatcher
 * registered under a path string, and stops that watcher once its last listener is gone.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CleanupTask implements Disposable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is the first object, then the kind, then the second object.
     */
    public CleanupTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DelayedCallbackHolder delayedCallbackHolder = (DelayedCallbackHolder) this.first;
                PendingTask pendingTask = (PendingTask) this.second;
                delayedCallbackHolder.handler.removeCallbacks(pendingTask);
                return;

            default:
                String str = (String) this.first;
                WatchListener watchListener = (WatchListener) this.second;
                // Lookup, removal and the possible stop run as one step for all code locking on
                // PathWatcher.LOCK. Example: with two listeners on one path, the first dispose
                // leaves the watcher running and the second removes and stops it. An unknown path
                // does nothing.
                synchronized (PathWatcher.LOCK) {
                    LinkedHashMap linkedHashMap = PathWatcher.watchers;
                    PathWatcher pathWatcher = (PathWatcher) linkedHashMap.get(str);
                    if (pathWatcher != null) {
                        pathWatcher.listeners.remove(watchListener);
                        if (pathWatcher.listeners.isEmpty()) {
                            linkedHashMap.remove(str);
                            pathWatcher.stopWatching();
                        }
                    }
                }
                return;
        }
    }
}
