/*
 * A PickResult that wraps a failure Throwable and compares by the wrapped throwable.
 */
package unnamed;

public final class ExceptionResult implements PickResult {
    public final Throwable error;


    public ExceptionResult(Throwable th) {
        // getClass() throws NullPointerException on a null argument, so error is never null, and
        // hashCode depends on that.
        th.getClass();
        this.error = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionResult)) {
            return false;
        }
        Throwable th = this.error;
        Throwable th2 = ((ExceptionResult) obj).error;
        // Two results are equal when their throwables are equal, which for plain Throwables means
        // the same instance.
        return Objects2.areEqual(th, th2);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Exception(e=" + this.error + ")";
    }
}
