/*
 * Declares the callbacks a subclass implements to hear of list data changes, either to the whole
 * set or to position ranges and single moves.
 */
package unnamed;

public abstract class DataChangeObserver {
    public abstract void onChanged();

    public abstract void onRangeChanged(int positionStart, int itemCount, Object payload);

    public abstract void onRangeInserted(int positionStart, int itemCount);

    public abstract void onRangeRemoved(int positionStart, int itemCount);

    public abstract void onRangeMoved(int fromPosition, int toPosition);
}
