package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Single-method callback that takes a Continuation and returns any object.
 */
public interface ResultCallback {
    Object handle(Continuation handle);
}
