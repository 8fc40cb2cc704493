/*
 * Holds one ProviderHolder reference, fixed at construction.
 */
package unnamed;

public final class ValueHolder {
    public final ProviderHolder value;

    public ValueHolder(ProviderHolder holder) {
        this.value = holder;
    }
}
