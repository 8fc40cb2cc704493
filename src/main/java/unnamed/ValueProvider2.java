/*
 * Declares a single no-argument method that supplies a value of any type.
 */
package unnamed;

public interface ValueProvider2 {
    Object provide();
}
