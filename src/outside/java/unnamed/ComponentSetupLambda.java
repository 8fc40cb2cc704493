/*
 * Kotlin one-argument function that configures a SetupBuilder and returns Unit. It first applies
 * the configurators of two builder modules in order. It then lazily creates a BuilderAction on the
 * AppComponent, caches it there, and applies it as well.
 */
package unnamed;

import kotlin.Unit;

public final class ComponentSetupLambda extends Lambda implements Function1 {
    public final BuilderModule ole061DbBuilder;
    public final BuilderModule resBuilder;
    public final AppComponent taskManager;

    public ComponentSetupLambda(BuilderModule ole061Db, BuilderModule res, AppComponent taskManager) {
        // Arity 1, which matches the single argument invoke takes.
        super(1);
        this.ole061DbBuilder = ole061Db;
        this.resBuilder = res;
        this.taskManager = taskManager;
    }

    @Override
    public final Object invoke(Object value) {
        SetupBuilder builder = (SetupBuilder) value;
        this.ole061DbBuilder.configurator().invoke(builder);
        this.resBuilder.configurator().invoke(builder);
        AppComponent taskManager = this.taskManager;
        // both actions are created lazily under the component's lock
        if ((BuilderAction) taskManager.builderAction == null) {
            // The field is checked again under the lock, so a caller that loses the race reuses
            // the action the winner stored.
            synchronized (taskManager) {
                if ((BuilderAction) taskManager.builderAction == null) {
                    // The callback that the action wraps is created first, with the same check,
                    // lock, recheck pattern; the nested lock on the same object is reentrant.
                    if ((ComponentCallback) taskManager.componentCallback == null) {
                        synchronized (taskManager) {
                            if ((ComponentCallback) taskManager.componentCallback == null) {
                                taskManager.componentCallback = new ComponentCallback(1, taskManager);
                            }
                        }
                    }
                    ComponentCallback callback = (ComponentCallback) taskManager.componentCallback;
                    taskManager.builderAction = new BuilderAction(4, callback);
                }
            }
        }
        ((BuilderAction) taskManager.builderAction).invoke(builder);
        return Unit.a;
    }

}
