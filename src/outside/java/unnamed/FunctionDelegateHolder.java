package unnamed;

/**
 * Implemented by types that expose their FunctionDelegate to callers.
 */
public interface FunctionDelegateHolder {
   FunctionDelegate getFunctionDelegate();
}
