/*
 * Pairs an intent launcher with a lifecycle coroutine scope; both are fixed at construction as
 * final fields.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * Opens a result's link.
 */
public final class ResultLinkOpener {
    public final IntentLauncher launcher;
    public final LifecycleCoroutineScope scope;

    public ResultLinkOpener(IntentLauncher launcher, LifecycleCoroutineScope scope) {
        this.launcher = launcher;
        this.scope = scope;
    }
}
