package unnamed;

/**
 * A screen's view presenter as LifecycleCallbacks sees it: its lifecycle flags (a
 * ViewLifecycleFlags) and the actions to run when it starts and stops (Action, either may be null).
 */
public class Presenter2 {
    public Object state;
    public Object onStartAction;
    public Object onStopAction;
}
