package unnamed;

/** Tells whether a throwable passes a filter (AlwaysRetryableFilter accepts every one). */
public interface ThrowablePredicate {
    boolean accept(Throwable th);
}
