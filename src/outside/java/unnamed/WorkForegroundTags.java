/*
 * Holds one log tag, built once at class load through Logger3.tagWithPrefix.
 */
package unnamed;

public abstract class WorkForegroundTags {

    public static final String TAG = Logger3.tagWithPrefix("WorkForegroundRunnable");

}
