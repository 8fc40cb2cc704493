package unnamed;

/** Kind 1: once the chosen stars are filled, the star survey shows its message for a chosen star. */
public final class HideRunnable implements Runnable {
    public final NpsPromptObserver observer;
    public final int kind;

    public HideRunnable(NpsPromptObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.observer.host.setMessageText(this.observer.name);
    }
}
