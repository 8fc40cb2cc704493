package unnamed;

/**
 * Remote values, in two roles. Built over the remote flags: the onboarding experiments of the main
 * screen, read from the remote settings: the rating prompt (on or off, and after how many
 * sessions; absent, it is off), the add-photo hint (its variant, and from which session) and the
 * reports hint (from which session), under the keys and defaults of the given OnboardingConfig.
 * Built empty (the experiments left null): the remote values the upload screen reads: its list and
 * photo sets settings, and the search survey's least number of openings.
 */
public final class RemoteConfig {
    public final ExperimentGroup<Object> ratingConfig;
    public final ExperimentGroup<Object> photoConfig;
    public final ExperimentGroup<ExperimentValue> promoConfig;
    public final Upload upload = new Upload();
    public final Search search = new Search();

    public RemoteConfig(RemoteFlags flags) {
        this.ratingConfig = new ExperimentGroup<>(new ExperimentParams(
                new ExperimentValue(flags, "onboard_rating_enabled", Boolean.FALSE),
                new ExperimentValue(flags, "onboard_rating_sessions", 3L)), null);
        this.photoConfig = new ExperimentGroup<>(null, new ExperimentParams(
                new ExperimentValue(flags, "AndroidUploadOnboardingSessions", 20L),
                new ExperimentValue(flags, "AndroidUploadOnboarding", SearchSource.OLD)));
        this.promoConfig = new ExperimentGroup<>(
                new ExperimentValue(flags, "AndroidReportsOnboardingSessions", 10L), null);
    }

    public RemoteConfig() {
        this.ratingConfig = null;
        this.photoConfig = null;
        this.promoConfig = null;
    }

    public static final class Upload {
        public final Search list = new Search();
        public final RemoteValue sets = new RemoteValue(Boolean.TRUE);
    }

    public static final class Search {
        public final RemoteValue value = new RemoteValue(3);
    }
}
