package unnamed;

import android.util.Log;

/**
 * Shared static helpers.
 */
public final class ErrorSink {

    /**
     * An error the caller goes on after: logged.
     */
    public static void report(Throwable error) {
        Log.e("ErrorSink", String.valueOf(error), error);
    }

    /**
     * A when over an enum met a value it has no branch for.
     */
    public static void unexpectedBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
