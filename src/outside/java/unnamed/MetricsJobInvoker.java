/*
 * Zero-argument Kotlin function bound to a SendMetricsEventJobService; the index stored at
 * construction chooses which of two actions invoke runs, so one class can stand in for several
 * lambdas.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService;

public final class MetricsJobInvoker extends Lambda implements Function0 {
    public final int index;
    public final SendMetricsEventJobService service;

    public MetricsJobInvoker(SendMetricsEventJobService service, int id) {
        // Arity zero matches Function0, whose invoke takes no arguments.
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
            // Every index other than 0, negatives included, lands here.
            default:
                ((ServiceLocator2) service.l.getValue()).manager.flush();
                return Unit.INSTANCE;
        }
    }
}
