/*
 * Subclasses inherit a final applyChanges that validates the host ViewContext's task executor and
 * then drains it.
 */
package unnamed;

public abstract class DetachableAction extends Event {
    public DetachableAction(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    public final void applyChanges() {
        TaskExecutor taskExecutor = ((ViewContext) this.host).taskExecutor;
        ViewContext.validate(taskExecutor);
        taskExecutor.drain();
    }
}
