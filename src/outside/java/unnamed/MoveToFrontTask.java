/*
 * Runnable that puts a history item into an owner's plate list. In mode 0 it moves the item to the
 * front: an existing item with equal plateData is removed, the new item is added first, and a
 * ListChange carrying the old index is dispatched. Any other mode calls addItem.
 */
package unnamed;

import java.util.Iterator;

public final class MoveToFrontTask implements Runnable {
    public final int mode;
    public final ListOwner owner;
    public final HistoryItem item;

    public MoveToFrontTask(ListOwner owner, HistoryItem item, int kind) {
        this.mode = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        int kind = this.mode;
        HistoryItem item = this.item;
        ListOwner owner = this.owner;
        switch (kind) {
            case 0:
                PlateList2 list = owner.list;
                Iterator iterator = list.items.iterator();

                // Linear search for the first item with equal plateData; index ends at -1 when
                // there is none. For example, a match at position 2 removes that item, and the
                // ListChange carries 2.
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((HistoryItem) iterator.next()).plateData.equals(item.plateData)) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    list.items.remove(index);
                }

                // Added first whether or not a match was removed, so the list keeps one item per
                // plate only when it already had at most one.
                list.items.addFirst(item);

                list.notifier.dispatch(new ListChange(index, list, item, 0));
                break;
            default:
                owner.list.addItem(item);
                break;
        }
    }
}
