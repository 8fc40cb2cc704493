package unnamed;

/**
 * Back goes back inside the web page while it has history; only then does it close the screen.
 */
public final class BackNavigationCallback implements HandlingCallback {
    public final Scheduler scheduler;
    public final int kind;

    public BackNavigationCallback(Scheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public boolean handle() {
        return scheduler.goBack();
    }
}
