/*
 * Runs a target action only while a stored boolean flag is set, and reports whether it ran.
 */
package unnamed;

public final class ConditionalRunner implements ConditionalAction {
    public final TargetAction target;
    public final BundleProperty state;


    public ConditionalRunner(TargetAction targetAction, BundleProperty bundleProperty) {
        this.target = targetAction;
        this.state = bundleProperty;
    }

    @Override
    public boolean tryRun() {
        BundleProperty bundleProperty = this.state;
        // The flag falls back to the property's own default when unset, and the cast assumes it
        // holds a Boolean.
        if (!((Boolean) bundleProperty.valueOrDefault(bundleProperty.defaultValue)).booleanValue()) {
            return false;
        }
        this.target.perform();
        return true;
    }
}
