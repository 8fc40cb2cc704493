/*
 * Signals an unpaired surrogate, with a message built from the index and size.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int index, int size) {
        super(ConstraintWidgetUtils.format(index, size, "Unpaired surrogate at index ", " of "));
    }
}
