/*
 * A SafeRunnable that hands its stored Bundle to the host's EventLogger when it runs. requestType
 * 0 sets a conditional user property, 1 sets third-party consent, and any other value sets default
 * event parameters.
 */
package unnamed;

import android.os.Bundle;

public final class ConditionalPropertyTask extends SafeRunnable {
    public final int requestType;
    public final MeasurementContext host;
    public final Bundle extras;

    public ConditionalPropertyTask(MeasurementContext host, Bundle params, int requestType) {
        super(host, true);
        this.requestType = requestType;
        this.host = host;
        this.extras = params;
    }

    @Override
    public final void execute() {
        EventLogger logger;
        // The first two branches also pass the inherited creationTime; the default branch sends
        // only the bundle.
        switch (this.requestType) {
            case 0:
                logger = this.host.eventLogger;
                // Every branch checks the logger for null before calling it.
                AndroidResourceUtils.checkNotNull(logger);
                logger.setConditionalUserProperty(this.extras, this.creationTime);
                break;
            case 1:
                logger = this.host.eventLogger;
                AndroidResourceUtils.checkNotNull(logger);
                logger.setConsentThirdParty(this.extras, this.creationTime);
                break;
            default:
                logger = this.host.eventLogger;
                AndroidResourceUtils.checkNotNull(logger);
                logger.setDefaultEventParameters(this.extras);
                break;
        }
    }
}
