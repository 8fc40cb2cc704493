package unnamed;

/**
 * Kind 2: a tapped hint opens its section through the onboarding router.
 */
public final class RouterAction {
    public final int kind;
    public final OnboardingRouter router;

    public RouterAction(int kind, OnboardingRouter router) {
        this.kind = kind;
        this.router = router;
    }

    public void route(Section section) {
        router.open(section);
    }
}
