package unnamed;

/**
 * The two saved "hint shown" flags ScrollHintListener reads and sets, each hint being sent at most
 * once while its flag stays true.
 */
public final class ScrollStateHolder {
    public BundleProperty firstHintShown;
    public BundleProperty secondHintShown;
}
