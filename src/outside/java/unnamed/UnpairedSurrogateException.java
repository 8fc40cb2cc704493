/*
 * Reports an unpaired surrogate as an IllegalArgumentException whose message is formatted from the
 * index and length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(ConstraintWidgetUtils.format(index, length, "Unpaired surrogate at index ", " of "));
    }
}
