/*
 * Holds a fresh completion object created once per holder.
 */
package unnamed;

public final class CompletableHolder extends HolderBase {
    public final Completion completion;

    public CompletableHolder() {
        super();
        CompletionImpl c = new CompletionImpl();
        this.completion = c;
    }
}
