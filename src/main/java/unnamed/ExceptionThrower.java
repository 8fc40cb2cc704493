package unnamed;

/** Throws the exceptions that Kotlin's checks raise. */
public final class ExceptionThrower {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
