package unnamed;

/**
 * Remote values, in two roles. Built over the remote flags: the onboarding experiments of the main
 * screen, read from the remote settings: the rating prompt (on or off, and after how many
 * sessions), the add-photo hint (its variant, and from which session) and the reports hint (from
 * which session); absent, every one is off. Built empty (the experiments left null): the remote
 * values the upload screen reads: its list and photo sets settings, and the search survey's least
 * number of openings.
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
                new ExperimentValue(flags, "onboard_photo_sessions", 2L),
                new ExperimentValue(flags, "onboard_photo_variant", OnboardVariant.NONE)));
        this.promoConfig = new ExperimentGroup<>(
                new ExperimentValue(flags, "onboard_reports_sessions", Long.MAX_VALUE), null);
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
