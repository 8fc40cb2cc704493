/*
 * Pools bitmaps for reuse, grouped by byte size, and keeps a running total that is trimmed once it
 * exceeds a fixed limit. put records a bitmap in a set that rejects duplicates, appends it to the
 * group for its size and moves that group to the head of a doubly linked list. get trims first
 * when the total is over the limit, then takes a bitmap from the grouped pool or allocates a new
 * one. All changes to the total happen under the pool's own lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.LinkedList;

public final class BitmapPool implements ObjectPool {
    public final StateHolder3 groupedPool;
    public final PoolTracker tracker;
    public final int maxSize;
    public int currentSize;

    public BitmapPool(int maxSize, MultiTypeProvider tracker) {
        this.groupedPool = new StateHolder3(8);
        this.maxSize = maxSize;
        this.tracker = tracker;
    }

    @Override
    public void put(Object value) {
        Bitmap bitmap = (Bitmap) value;
        groupedPool.getClass();
        bitmap.getClass();
        int size = BitmapUtils.sizeOf(bitmap);
        // Bitmaps larger than the whole limit are neither pooled nor counted.
        if (size <= maxSize) {
            tracker.getClass();
            StateHolder3 groupedPool = this.groupedPool;
            groupedPool.getClass();
            bitmap.getClass();
            if (StateHolder3.canReuseBitmap(bitmap)) {
                boolean added;
                // The set rejects a bitmap that is already pooled, so a repeated put does not add
                // it to a size group twice.
                synchronized (groupedPool) {
                    added = ((HashSet) groupedPool.primary).add(bitmap);
                }
                if (added) {
                    NumberPlateScreenController plateList = (NumberPlateScreenController) groupedPool.secondary;
                    int plateHash = BitmapUtils.sizeOf(bitmap);
                    synchronized (plateList) {
                        // Groups are keyed by byte size in a SparseArray; a missing group is
                        // created with an empty list and registered before use.
                        PoolNode groupNode = (PoolNode) ((SparseArray) plateList.container).get(plateHash);
                        if (groupNode == null) {
                            LinkedList platesList = new LinkedList();
                            groupNode = new PoolNode();
                            groupNode.prev = null;
                            groupNode.key = plateHash;
                            groupNode.values = platesList;
                            groupNode.next = null;
                            ((SparseArray) plateList.container).put(plateHash, groupNode);
                        }
                        LinkedList photoPool = groupNode.values;
                        // New bitmaps go to the tail of their group's list.
                        photoPool.addLast(bitmap);
                        PoolNode node;
                        // Move the group to the head of the list.
                        if ((PoolNode) plateList.state != groupNode) {
                            // The group is unlinked and relinked as the new head; when the list is
                            // empty it becomes both the head (state) and holder.
                            plateList.removeNode(groupNode);
                            node = (PoolNode) plateList.state;
                            if (node == null) {
                                plateList.state = groupNode;
                                plateList.holder = groupNode;
                            } else {
                                groupNode.next = node;
                                node.prev = groupNode;
                                plateList.state = groupNode;
                            }
                        }
                    }
                }
            }
            synchronized (this) {
                this.currentSize += size;
            }
        }
    }

    @Override
    public Object get(int i) {
        Bitmap bitmap;
        synchronized (this) {
            // Once the total is over the limit, trimToSize runs before the lookup.
            if (this.currentSize > this.maxSize) {
                this.trimToSize();
            }
            bitmap = groupedPool.acquireBitmap(i);
            if (bitmap == null) {
                tracker.getClass();
                // With nothing pooled for this size, a fresh 1-by-i ALPHA_8 bitmap is returned and
                // the total stays unchanged.
                bitmap = Bitmap.createBitmap(1, i, Bitmap.Config.ALPHA_8);
            } else {
                groupedPool.getClass();
                int size = BitmapUtils.sizeOf(bitmap);
                currentSize -= size;
                tracker.getClass();
            }
        }
        return bitmap;
    }

    public synchronized void trimToSize() {
        // Releases bitmaps until the total reaches zero or the pool runs dry, not just down to
        // maxSize; e.g. with maxSize 100 and a total of 150, everything releasable is released.
        while (currentSize > 0) {
            Bitmap bitmap = (Bitmap) groupedPool.releaseBitmap();
            if (bitmap == null) {
                break;
            }
            groupedPool.getClass();
            int size = BitmapUtils.sizeOf(bitmap);
            currentSize -= size;
            tracker.getClass();
        }
    }
}
