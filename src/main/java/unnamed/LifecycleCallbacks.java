/*
 * Forwards start and stop events to a Presenter2. onStart marks its ViewLifecycleFlags as started
 * and neither resumed nor paused, then runs the optional start action. onStop only runs the
 * optional stop action and leaves the flags as they are.
 */
package unnamed;

public final class LifecycleCallbacks implements Callbacks, Listener {
    public final Presenter2 view;

    public LifecycleCallbacks(Presenter2 view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        Presenter2 view = this.view;
        ViewLifecycleFlags state = (ViewLifecycleFlags) view.state;
        state.isStarted = true;
        state.isResumed = false;
        state.isPaused = false;
        Action onStartAction = (Action) view.onStartAction;
        if (onStartAction != null) {
            onStartAction.invoke();
        }
    }

    @Override
    public void onStop() {
        Action onStopAction = (Action) view.onStopAction;
        if (onStopAction != null) {
            onStopAction.invoke();
        }
    }
}
