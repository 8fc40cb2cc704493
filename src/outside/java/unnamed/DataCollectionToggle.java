/*
 * Task that applies an enabled or disabled data-collection setting to the owner's Crashlytics
 * instance when executed.
 */
package unnamed;

public final class DataCollectionToggle extends SafeRunnable {
    public final MeasurementContext owner;
    public final boolean enabled;

    public DataCollectionToggle(MeasurementContext owner, boolean enabled) {
        super(owner, true);
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void execute() {
        CrashlyticsInstance crashlytics = this.owner.crashlytics;
        // The owner's crashlytics must already be assigned when this runs; Checks.checkNotNull
        // guards that before the setter call.
        Checks.checkNotNull(crashlytics);
        crashlytics.setDataCollectionEnabled(this.enabled);
    }
}
