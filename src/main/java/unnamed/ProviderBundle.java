/*
 * A plain holder with no logic; its public fields are mutable and each stays null until assigned.
 */
package unnamed;

/**
 * The providers App bundles for the deferred initializer.
 */
public final class ProviderBundle {
    public SwitchingProvider provider25;
    public SwitchingProvider provider16;
    public SwitchingProvider provider27;
    public DelegateProvider delegateProvider;
    public SwitchingProvider provider10;
    public SwitchingProvider provider28;
    public SwitchingProvider provider18;
    public SwitchingProvider provider15;
    public SwitchingProvider provider24;
}
