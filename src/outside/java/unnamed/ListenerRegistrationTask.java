/*
 * Runs one registration step for an event listener as a SafeRunnable. Mode 0 registers the
 * listener on the instance held in the owner's field f, and any other mode unregisters it there.
 * checkNotNull is applied to that instance before either call.
 */
package unnamed;

public final class ListenerRegistrationTask extends SafeRunnable {

    public final int mode;
    public final CrashlyticsCore2 owner;
    public final EventListenerAdapter listener;

    public ListenerRegistrationTask(CrashlyticsCore2 crashlyticsCore2, EventListenerAdapter eventListener, int i) {
        // The owner is passed to the base class together with true, and also kept here for
        // execute.
        super(crashlyticsCore2, true);
        this.mode = i;
        this.owner = crashlyticsCore2;
        this.listener = eventListener;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                CrashlyticsInstance crashlytics = this.owner.f;
                AndroidResourceUtils.checkNotNull(crashlytics);
                crashlytics.registerOnMeasurementEventListener(this.listener);
                return;
            default:
                CrashlyticsInstance crashlytics2 = this.owner.f;
                AndroidResourceUtils.checkNotNull(crashlytics2);
                crashlytics2.unregisterOnMeasurementEventListener(this.listener);
                return;
        }
    }
}
