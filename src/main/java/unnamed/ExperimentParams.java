/*
 * Pairs two experiment values; the second is kept as Object, so a reader casts it back before use.
 */
package unnamed;

/**
 * An experiment of two values.
 */
public final class ExperimentParams {
    public final ExperimentValue firstValue;
    public final Object secondValue;

    public ExperimentParams(ExperimentValue firstValue, ExperimentValue secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
