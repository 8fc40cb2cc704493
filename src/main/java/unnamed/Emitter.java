/*
 * Single-method interface whose emit takes a value and a Kotlin Continuation, returning Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Emitter {
    Object emit(Object obj, Continuation continuationContext);
}
