package unnamed;

import kotlin.Function;

/**
 * Combines Function and ThrowingFunction into one type and declares no members of its own.
 */
public interface CallbackFunction extends Function, ThrowingFunction {}
