/*
 * Base for components that initialise once: construction increments the shared componentCount, and
 * initialize runs onInitialize, then increments initializedCount.
 */
package unnamed;

public abstract class InitializableComponent extends BaseSearchDelegate {
    public boolean initialized;

    public InitializableComponent(ComponentContext context) {
        super(context);
        this.state.componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) IdGenerator.log("Not initialized");
    }

    public abstract void onInitialize();

    /**
     * A repeated call logs and returns without running the hook; if onInitialize throws,
     * initialized stays false and the count is unchanged.
     */
    public final void initialize() {
        if (initialized) {
            IdGenerator.log("Can't initialize twice");
            return;
        }
        onInitialize();
        this.state.initializedCount++;
        initialized = true;
    }
}
