/*
 * Single-method contract turning a RawInput into a DatabaseOpenHelper.
 */
package unnamed;

public interface Transformer {
    DatabaseOpenHelper transform(RawInput rawInput);
}
