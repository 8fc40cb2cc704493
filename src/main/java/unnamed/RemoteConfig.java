package unnamed;

/**
 * The onboarding experiments of the main screen, read from the remote settings: the rating prompt
 * (on or off, and after how many sessions), the add-photo hint (its variant, and from which
 * session) and the reports hint (from which session). Absent, every one is off.
 */
public final class RemoteConfig {
    public final ExperimentGroup<Object> ratingConfig;
    public final ExperimentGroup<Object> photoConfig;
    public final ExperimentGroup<ExperimentValue> promoConfig;

    public RemoteConfig(RemoteFlags flags) {
        this.ratingConfig = new ExperimentGroup<>(new ExperimentParams(
                new ExperimentValue(flags, "onboard_rating_enabled", Boolean.FALSE),
                new ExperimentValue(flags, "onboard_rating_sessions", 3L)), null);
        this.photoConfig = new ExperimentGroup<>(null, new ExperimentParams(
                new ExperimentValue(flags, "onboard_photo_sessions", 2L),
                new ExperimentValue(flags, "onboard_photo_variant", OnboardVariant.NONE)));
        this.promoConfig = new ExperimentGroup<>(
                new ExperimentValue(flags, "onboard_reports_sessions", Long.MAX_VALUE), null);
    }
}
