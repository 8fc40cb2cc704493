/*
 * Abstract base that passes zeros and null to BaseTask; subclasses implement run(int).
 */
package unnamed;

public abstract class BaseWorker extends BaseTask implements Lifecycle {
    protected BaseWorker() {
        super(0, 0, null);
    }

    public abstract void run(int value);
}
