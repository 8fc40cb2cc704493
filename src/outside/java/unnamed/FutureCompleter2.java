/*
 * Bridges a completer to a settable future. Set, setException and finalize all rely on the shared
 * completer and the completed flag. The first successful set or setException clears the tag,
 * completer and fallback references. If the object is collected while its future is still pending,
 * finalize fails that future with an exception naming the tag and resolves any fallback with null.
 */
package unnamed;

public final class FutureCompleter2 {
    public Object value;
    public CompleterRef completer;
    public boolean completed;
    public FallbackResult fallbackFuture;

    public final void set(Object obj) {
        // Marked completed before delivery, so even with no completer attached the fallback is not
        // triggered by finalize.
        this.completed = true;
        CompleterRef aAttachedCompleter = this.completer;
        if (aAttachedCompleter != null) {
            // References are cleared only if the future accepted the value; a future already done
            // keeps them.
            if (aAttachedCompleter.future.set(obj)) {
                this.value = null;
                this.completer = null;
                this.fallbackFuture = null;
            }
        }
    }

    public final void setException(Throwable e) {
        this.completed = true;
        CompleterRef aAttachedCompleter = this.completer;
        if (aAttachedCompleter != null) {
            if (aAttachedCompleter.future.setException(e)) {
                this.value = null;
                this.completer = null;
                this.fallbackFuture = null;
            }
        }
    }

    @Override
    public final void finalize() {
        CompleterRef aAttachedCompleter = this.completer;
        if (aAttachedCompleter != null) {
            SettableResult futureCallback = aAttachedCompleter.future;
            if (!futureCallback.isDone()) {
                // The message includes the tag so the abandoned future can be identified.
                futureCallback.setException(new StatusException(
                        "The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.value, 1));
            }
        }
        // The fallback resolves only when neither set nor setException was ever called.
        if (!this.completed) {
            SettableResult fallbackFuture = this.fallbackFuture;
            if (fallbackFuture != null) {
                fallbackFuture.set(null);
            }
        }
    }
}
