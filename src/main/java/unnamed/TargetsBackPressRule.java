package unnamed;

/**
 * Passes a back press to the targets in order until one consumes it.
 */
public final class TargetsBackPressRule implements BackPressRule {
    public final BackPressTarget[] targets;

    public TargetsBackPressRule(BackPressTarget[] targets) {
        this.targets = targets;
    }

    @Override
    public boolean handle() {
        for (BackPressTarget target : targets) {
            if (target.onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
