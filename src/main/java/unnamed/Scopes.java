/*
 * create returns the given lifecycle scope itself, seen as a plain CoroutineScope.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scopes of a lifecycle.
 */
public final class Scopes {
    public static CoroutineScope create(LifecycleCoroutineScope scope) {
        return scope;
    }
}
