package unnamed;

/**
 * Holds a provider whose value is built when it is first asked for. (Its startup-action role is
 * still outside the build.)
 */
public final class DeferredActionRunner {

    public final int index;
    public final Provider2 runner;

    public DeferredActionRunner(
        final Provider2 observableManager,
        int flag) {
        this.index = flag;
        this.runner = observableManager;
    }
}
