/*
 * Base for an action: subclasses must implement execute, while the start, stop and cancel hooks
 * default to doing nothing.
 */
package unnamed;

public abstract class ScheduledAction {

    public abstract void execute();

    public void onStart() {
    }

    public void onStop() {
    }

    public void onCancel() {
    }
}
