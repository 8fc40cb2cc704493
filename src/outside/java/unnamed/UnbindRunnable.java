/*
 * Clears a ServiceConnectionManager's link to its service, chosen by kind. Kind 0 unbinds when a
 * service is held, clearing service, connection and bound flag, then processes the manager's
 * queue; any other kind unlinks the death recipient from the service's binder and clears service
 * and bound flag.
 */
package unnamed;

public final class UnbindRunnable extends ExceptionReportingRunnable {
    public final int kind;
    public final Object target;
    public UnbindRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                ServiceConnectionManager manager = (ServiceConnectionManager) target;
                if (manager.service != null) {
                    manager.logger.debug("Unbind from service.");
                    manager.context.unbindService(manager.connection);
                    manager.bound = false;
                    manager.service = null;
                    manager.connection = null;
                }
                // The queue is processed even when no service was bound.
                manager.processQueue();
                return;
            }
            default: {
                BinderDeathWatcher watcher = (BinderDeathWatcher) target;
                ServiceConnectionManager manager = watcher.manager;
                manager.logger.debug("unlinkToDeath");
                // Needs manager.service non-null, since its binder is read before the field is
                // cleared.
                manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
                manager.service = null;
                manager.bound = false;
                return;
            }
        }
    }
}
