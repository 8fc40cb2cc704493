package unnamed;

/**
 * A remote-config entry of the main screen's onboarding: its primary and secondary experiment.
 */
public final class ExperimentGroup<T> {
    public final T primary;
    public final Object secondary;

    public ExperimentGroup(T primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
