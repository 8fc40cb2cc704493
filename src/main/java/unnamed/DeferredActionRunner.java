package unnamed;

/**
 * Holds a provider whose value is built when it is first asked for; as a startup action it builds it.
 */
public final class DeferredActionRunner implements AppStartup {

    public final int index;
    public final Provider2 runner;

    public DeferredActionRunner(
        final Provider2 observableManager,
        int flag) {
        this.index = flag;
        this.runner = observableManager;
    }

    /**
     * Both branches only force runner.getValue() and discard it. Any index other than 1 first
     * checks runner for null.
     */
    public void execute() {
        switch (this.index) {
            case 1:
                this.runner.getValue();
                return;
            default:
                this.runner.getClass();
                this.runner.getValue();
                return;
        }
    }
}
