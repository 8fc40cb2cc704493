package unnamed;

import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService;

public final class MetricsJobInvoker extends LambdaBase implements Invokable {
    public final int index;
    public final SendMetricsEventJobService service;

    public MetricsJobInvoker(SendMetricsEventJobService service, int id) {
        super(0);
        this.index = id;
        this.service = service;
    }

    /**
     * Index 0 returns the shared instance for the service. Any other index flushes the manager and
     * returns Unit.
     */
    @Override
    public final Object invoke() {
        SendMetricsEventJobService service = this.service;
        switch (index) {
            case 0:
                return ServiceLocator2.sharedLock.getOrCreate(service);
            default:
                ((ServiceLocator2) service.l.getValue()).manager.flush();
                return Unit.INSTANCE;
        }
    }
}
