/*
 * Sends a one-time screen event to the dispatcher the first time each of two onboarding steps is
 * reported. The event's two integer arguments are picked by kind: kind 0 uses one pair and any
 * other kind uses another. Each step has its own flag, so each step's event goes out at most once
 * per listener instance. The PhotoGroup argument is never read.
 */
package unnamed;

import java.util.HashMap;

public final class OnboardingStepListener implements StepObserver {
    public final int kind;

    public final AnalyticsDispatcher navigator;

    /**
     * Set by onFirstStep just before its dispatch and never reset, so every later onFirstStep call
     * on this instance does nothing.
     */
    public boolean firstShown;

    public boolean secondShown;

    public OnboardingStepListener(AnalyticsDispatcher navigator, int kind) {
        this.kind = kind;
        this.firstShown = false;
        this.secondShown = false;
        this.navigator = navigator;
    }

    @Override
    public final void onFirstStep(PhotoGroup action) {
        // Only kind 0 gets its own event values; every other kind, negative ones included, falls
        // to the default branch.
        switch (this.kind) {
            case 0: {
                if (!this.firstShown) {
                    // The flag is set before dispatch, so a nested onFirstStep call made while
                    // dispatch runs sees it already set and sends nothing.
                    this.firstShown = true;
                    this.navigator.dispatch(
                            new ScreenEvent(
                                    2131821218,
                                    2131821220,
                                    null, new HashMap<>(), null, null, null, null, null, null, AnimationSpeed.NORMAL
                            ));
                }
                break;
            }
            default: {
                if (!this.firstShown) {
                    this.firstShown = true;
                    this.navigator.dispatch(
                            new ScreenEvent(
                                    2131820877,
                                    2131820765,
                                    null, new HashMap<>(), null, null, null, null, null, null, AnimationSpeed.NORMAL
                            ));
                }
                break;
            }
        }

    }

    @Override
    public final void onSecondStep(PhotoGroup action) {
        // Both steps share the first argument for a given kind and differ only in the second, e.g.
        // for kind 0 the second argument is 2131821220 for the first step and 2131821219 for this
        // one.
        switch (this.kind) {
            case 0: {
                if (!this.secondShown) {
                    this.secondShown = true;
                    this.navigator.dispatch(
                            new ScreenEvent(
                                    2131821218,
                                    2131821219,
                                    null, new HashMap<>(), null, null, null, null, null, null, AnimationSpeed.NORMAL
                            ));
                }
                break;
            }
            default: {
                // Independent of firstShown, so the second step's event is sent even if the first
                // step never fired.
                if (!this.secondShown) {
                    this.secondShown = true;
                    this.navigator.dispatch(
                            new ScreenEvent(
                                    2131820877,
                                    2131820766,
                                    null, new HashMap<>(), null, null, null, null, null, null, AnimationSpeed.NORMAL
                            ));
                }
                break;
            }
        }

    }
}
