package unnamed;

import androidx.activity.result.ActivityResultRegistry;

/**
 * The onboarding's screen state: the activity's result registry its routes start screens through.
 */
public final class OnboardsPresenter {
    public final ActivityResultRegistry registry;

    public OnboardsPresenter(ActivityResultRegistry registry) {
        this.registry = registry;
    }
}
