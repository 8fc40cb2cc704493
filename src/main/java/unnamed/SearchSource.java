/*
 * The three search source values, with ordinals in declaration order.
 */
package unnamed;

public enum SearchSource {
    AUTOHAM,
    CRASH,
    OLD
}
