package unnamed;

/**
 * Runs its provider once; the holder it builds registers itself on the service.
 */
public final class ProviderInvoker {
    public final IndexedProvider provider;
    public final int kind;

    public ProviderInvoker(IndexedProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    public final void invoke() {
        provider.get();
    }
}
