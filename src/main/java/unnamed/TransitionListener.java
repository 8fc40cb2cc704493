/*
 * Gives every ResultListenerHost callback an empty body, so a subclass overrides only the methods
 * it uses.
 */
package unnamed;

public abstract class TransitionListener implements ResultListenerHost {

    @Override
    public void addListener(final ResultListener listener) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void clearListener(final ResultListener listener) {
    }
}
