/*
 * Binds two remote settings from the given config, with kind choosing the keys and defaults. Kinds
 * 1 to 5 name their own keys, and any other kind falls back to the search poll keys.
 */
package unnamed;

public final class OnboardingConfig extends Event {
    public final SharedState featureFlag;
    public final Object sessionLimit;

    // kind selects which group of remote settings this instance reads
    public OnboardingConfig(RemoteConfig remoteConfig, int kind) {
        super(remoteConfig);
        switch (kind) {
            case 1: {
                // In kind 1 the first field holds a long setting (default 20) and the second an
                // enum setting that defaults to SearchSource.OLD, parsed by StringParser.
                this.featureFlag = longSetting(20L, "AndroidUploadOnboardingSessions");
                StringParser parser = new StringParser(0);
                this.sessionLimit = enumSetting("AndroidUploadOnboarding", SearchSource.OLD, parser);
                break;
            }
            case 2:
                this.featureFlag = stringSetting("AndroidReportsOnboarding", "new");
                this.sessionLimit = longSetting(10L, "AndroidReportsOnboardingSessions");
                break;
            case 3:
                this.featureFlag = stringSetting("AndroidCarplateScannerOnboarding", "new");
                this.sessionLimit = longSetting(4L, "AndroidCarplateScannerOnboardingSessions");
                break;
            case 4:
                this.featureFlag = stringSetting("AndroidNpsSearchType", "new");
                // Long.MAX_VALUE is passed as the default for this long setting.
                this.sessionLimit = longSetting(Long.MAX_VALUE, "Android_NpsSearch");
                break;
            case 5:
                this.featureFlag = longSetting(Long.MAX_VALUE, "Android_NpsAddPhotos");
                // Kind 5 nests a complete kind 1 instance in the second field, so it also carries
                // the upload onboarding settings.
                this.sessionLimit = new OnboardingConfig(remoteConfig, 1);
                break;
            default:
                this.featureFlag = longSetting(Long.MAX_VALUE, "AndroidSearchPollCriterion");
                this.sessionLimit = longSetting(Long.MAX_VALUE, "AndroidSearchPollRepeat");
                break;
        }
    }
}
