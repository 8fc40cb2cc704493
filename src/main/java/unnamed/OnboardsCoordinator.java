package unnamed;

import android.view.View;

/**
 * The main screen's onboarding: at most one thing per session, and not in the session it last
 * showed in; the first rule that holds wins, in this order: the rating prompt, the add-photo hint,
 * the reports hint. It shows once the bottom navigation is laid out; a tapped reports hint opens
 * the reports section.
 */
public final class OnboardsCoordinator {
    public static final Object shared = new Object();

    public final ScreenManager screenManager;
    public final LicenseManager licenseManager;
    public final RatingOnboardRule ratingRule;
    public final PhotoOnboardRule photoRule;
    public final TimedOnboardRule timedRule;
    public final UserSession userSession;
    public final OnboardStep ratingStep;
    public final OnboardTooltip reportsHint;
    public final OnboardTooltip photoHint;
    public final ComponentGroup router;
    public final SessionNumberStore sessionStore;

    public OnboardsCoordinator(ScreenManager screenManager, LicenseManager licenseManager, RatingOnboardRule ratingRule,
                               PhotoOnboardRule photoRule, TimedOnboardRule timedRule, UserSession userSession,
                               OnboardStep ratingStep, OnboardTooltip reportsHint, OnboardTooltip photoHint,
                               ComponentGroup router, SessionNumberStore sessionStore) {
        this.screenManager = screenManager;
        this.licenseManager = licenseManager;
        this.ratingRule = ratingRule;
        this.photoRule = photoRule;
        this.timedRule = timedRule;
        this.userSession = userSession;
        this.ratingStep = ratingStep;
        this.reportsHint = reportsHint;
        this.photoHint = photoHint;
        this.router = router;
        this.sessionStore = sessionStore;
        reportsHint.anchor.post(this::showNext);
    }

    /** Shows the first onboarding whose rule holds; false when nothing is due. */
    public boolean showNext() {
        synchronized (shared) {
            int session = licenseManager.getSessionNumber();
            if (screenManager.isStateSaved() || session <= sessionStore.getLastSessionNum()) {
                return false;
            }
            if (ratingRule.shouldShow()) {
                ratingStep.show();
                ratingRule.onShown();
            } else if (photoRule.shouldShow()) {
                photoHint.show();
                photoRule.onShown();
            } else if (timedRule.shouldShow()) {
                reportsHint.show();
                View.OnClickListener open = v -> {
                    reportsHint.dialog.shown.dismiss();
                    ((RouterAction) router.second).route(Section.VIN_REPORT);
                };
                reportsHint.dialog.shown.findViewById(ru.mibevia.numbers.R.id.anchor_container).setOnClickListener(open);
                timedRule.onShown();
            } else {
                return false;
            }
            sessionStore.setLastSessionNum(session);
            return true;
        }
    }
}
