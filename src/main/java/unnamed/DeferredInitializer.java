package unnamed;

/**
 * Start-up work that App runs after the early initializer: the first start is recorded in the
 * firstStart preferences. kind selects the role; providers are the bindings it was given.
 */
public final class DeferredInitializer {
    public final FirstStartStorage firstStartStorage;
    public final int kind;
    public final ProviderBundle providers;

    public DeferredInitializer(FirstStartStorage firstStartStorage, int kind, ProviderBundle providers) {
        this.firstStartStorage = firstStartStorage;
        this.kind = kind;
        this.providers = providers;
    }

    public void run() {
        firstStartStorage.onStarted();
    }
}
