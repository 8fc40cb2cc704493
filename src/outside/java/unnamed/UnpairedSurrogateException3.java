/*
 * IllegalArgumentException whose message is built from a surrogate index and a size.
 */
package unnamed;

public final class UnpairedSurrogateException3 extends IllegalArgumentException {


    public UnpairedSurrogateException3(int index, int size) {
        super((ConstraintWidgetUtils.concat(index, size, "Unpaired surrogate at index ", " of ")));
    }
}
