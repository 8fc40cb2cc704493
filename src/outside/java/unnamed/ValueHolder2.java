/*
 * Holds one MeasurementContext in a final field.
 */
package unnamed;

public final class ValueHolder2 {

    public final MeasurementContext delegate;

    public ValueHolder2(MeasurementContext measurementContext) {
        this.delegate = measurementContext;
    }
}
