/*
 * Callback for an item being added, removed or updated.
 */
package unnamed;

public interface StateListener
{
    void onAdded(final StateItem p0);

    void onRemoved(final StateItem p0);

    void onUpdated(final StateItem p0);
}
