/*
 * Maps a CallArgument to a result and may throw any exception.
 */
package unnamed;

public interface ThrowingFunction2 {
    Object call(CallArgument argument) throws Exception;
}
