/*
 * Plain ClickBinder holder for two no-argument callbacks, with no logic of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CallbackPair implements ClickBinder {
    public Function0 firstCallback;
    public Function0 secondCallback;
}
