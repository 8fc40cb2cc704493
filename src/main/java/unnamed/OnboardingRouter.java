/*
 * Opens a section through whatever SectionRouter the screen gives at the moment of the call.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Where a tapped hint leads: the section it points at.
 */
public final class OnboardingRouter {
    public final ActivityResultRegistry registry;
    public final OnboardsPresenter presenter;
    public final ActivityCallback screen;
    public final Analytics analytics;

    public OnboardingRouter(ActivityResultRegistry registry, OnboardsPresenter presenter, ActivityCallback screen,
                            Analytics analytics) {
        this.registry = registry;
        this.presenter = presenter;
        this.screen = screen;
        this.analytics = analytics;
    }

    public void open(Section section) {
        // The router is fetched on every call rather than kept, so a router the screen replaces
        // later is picked up.
        SectionRouter router = screen.router();
        // With no router (null), the section is dropped, not queued.
        if (router != null) {
            router.open(section);
        }
    }
}
