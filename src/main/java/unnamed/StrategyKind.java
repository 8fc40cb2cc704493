package unnamed;

/**
 * Marker for a strategy kind (NoneStrategy).
 */
public interface StrategyKind {
}
