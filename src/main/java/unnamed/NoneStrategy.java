/*
 * A single shared instance of this strategy kind.
 */
package unnamed;

public final class NoneStrategy implements StrategyKind {
   public static final NoneStrategy INSTANCE = new NoneStrategy();
}
