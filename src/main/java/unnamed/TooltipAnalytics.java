package unnamed;

import ru.mibevia.numbers.R;

/**
 * Counts a shown hint: kind 0 the first (reports), kind 1 the second (add photo).
 */
public final class TooltipAnalytics {
    public final Analytics analytics;
    public final int kind;

    public TooltipAnalytics(Analytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    public void shown() {
        int action = kind == 0 ? R.string.analytics_action_onboarding_first_shown : R.string.analytics_action_onboarding_second_shown;
        analytics.track(new AnalyticsEvent(R.string.analytics_category_onboarding, action, null, null, null, null,
                null, null, null, AnimationSpeed.NORMAL));
    }
}
