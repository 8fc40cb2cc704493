/*
 * Accepts every throwable passed to it.
 */
package unnamed;

public final class AlwaysRetryableFilter implements ThrowablePredicate {

    @Override
    public final boolean accept(Throwable th) {
        // Throws NullPointerException when given null.
        th.getClass();
        return true;
    }

}
