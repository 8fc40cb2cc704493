package unnamed;

/**
 * Implemented by types that expose their Kotlin function (FunctionDelegate) to callers.
 */
public interface FunctionDelegateHolder {
   kotlin.Function<?> getFunctionDelegate();
}
