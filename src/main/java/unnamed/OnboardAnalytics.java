/*
 * Wraps one Analytics instance for the onboarding and adds no behaviour.
 */
package unnamed;

/**
 * The onboarding's analytics.
 */
public final class OnboardAnalytics {
    public final Analytics analytics;

    public OnboardAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }
}
