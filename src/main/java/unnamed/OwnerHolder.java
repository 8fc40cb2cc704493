/*
 * Keeps one Owner reference, set at construction, as an OwnerListener.
 */
package unnamed;

public final class OwnerHolder implements OwnerListener
{
    public final Owner owner;

    public OwnerHolder(final Owner owner) {
        this.owner = owner;
    }
}
