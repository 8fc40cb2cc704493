package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument action (a Kotlin Function0): invoke() runs it and returns its result (Unit for the
 * plain actions).
 */
public interface Action extends Function0<Object> {
    @Override
    Object invoke();
}
