package unnamed;

import java.util.List;

/**
 * One class plays many roles chosen by kind, and target holds the object that role works on. (The
 * other roles are still outside the build.) Kind 26 is the migrations' error reporter over the
 * setting stores.
 */
public final class Dialogs implements ErrorReporter {

    // Selects which role this instance plays.
    public final int kind;
    public Object target;

    /**
     * Stores target without any check. The object must match what the methods of that kind cast it
     * to.
     */
    public Dialogs(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A null throwable throws here even when the list is empty. Stores that are disabled are
     * skipped.
     */
    @Override
    public void onError(Throwable th) {
        th.getClass();
        for (SettingStore errorReporter : (List<SettingStore>) this.target) {
            if (errorReporter.isEnabled()) {
                errorReporter.onError(th);
            }
        }
    }
}
