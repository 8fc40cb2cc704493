package unnamed;

/**
 * Combines FunctionBase and ThrowingFunction into one type and declares no members of its own.
 */
public interface CallbackFunction extends FunctionBase, ThrowingFunction {}
