/*
 * Builds per-position flags for an old and a new list from the matched diagonal runs of a diff.
 * Each entry packs the partner position above the low four bits. Flag 1 marks a run match with
 * equal snapshots and 2 a run match whose snapshot changed. When detectMoves is set, 8 or 4 mark
 * the same two cases for pairs found outside the runs. takeMatchingPending pulls one pending move
 * from a queue and shifts the offsets of the entries after it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MyersDiffResult {
    public final int[] newFlags;
    public final MultiRoleHolder snapshots;
    public final int oldSize;
    public final int newSize;
    public final boolean detectMoves;

    public MyersDiffResult(
        MultiRoleHolder snapshot,
        final ArrayList delresultRanges,
        final int[] oldFlags,
        final int[] newFlags,
        final boolean detectMoves
    ) {
        ArrayList newSnapshot = (ArrayList) snapshot.newSnapshot;
        ArrayList oldSnapshot = (ArrayList) snapshot.oldSnapshot;
        this.newFlags = newFlags;
        // Both arrays are cleared first, so 0 means unmatched; they must hold at least oldSize and
        // newSize entries. The old array is filled here, but only newFlags is kept.
        Arrays.fill(oldFlags, 0);
        Arrays.fill(newFlags, 0);
        this.snapshots = snapshot;
        ArrayList oldItems = (ArrayList) snapshot.oldItems;
        this.oldSize = oldItems.size();
        ArrayList newItems = (ArrayList) snapshot.newItems;
        this.newSize = newItems.size();
        this.detectMoves = detectMoves;
        DiagonalRun first = (delresultRanges.isEmpty()) ? null : (DiagonalRun) delresultRanges.get(0);
        // Zero-length runs at (0, 0) and at (oldSize, newSize) make the gaps before the first run
        // and after the last run look like any other gap.
        if (first == null || first.x != 0 || first.y != 0) {
            delresultRanges.add(0, new DiagonalRun(0, 0, 0));
        }

        delresultRanges.add(new DiagonalRun(this.oldSize, this.newSize, 0));
        int size = delresultRanges.size();
        for (int index = 0; index < size; index++) {
            DiagonalRun it = (DiagonalRun) delresultRanges.get(index);
            for (int i = 0; i < it.length; ++i) {
                int posInOld = it.x + i;
                int posInNew = it.y + i;
                int flag = Objects2.equal(oldSnapshot.get(posInOld), newSnapshot.get(posInNew)) ? 1 : 2;
                // Example: old 3 paired with new 5 and equal snapshots stores 5 << 4 | 1 = 81 in
                // oldFlags[3] and 3 << 4 | 1 = 49 in newFlags[5].
                oldFlags[posInOld] = posInNew << 4 | flag;
                newFlags[posInNew] = flag | posInOld << 4;
            }
        }

        if (this.detectMoves) {
            int rangeCount = delresultRanges.size();
            int posOld = 0;
            for (int index = 0; index < rangeCount; index++) {
                DiagonalRun diagonal = (DiagonalRun) delresultRanges.get(index);
                while (posOld < diagonal.x) {
                    if (oldFlags[posOld] == 0) {
                        // Look for an unmatched new item that is the same as this removed one.
                        int searchCount = delresultRanges.size();
                        int posNew = 0;
                        search:
                        for (int searchIndex = 0; searchIndex < searchCount; searchIndex++) {
                            DiagonalRun range = (DiagonalRun) delresultRanges.get(searchIndex);
                            // Only new positions in the gaps before each run are scanned, and the
                            // scan then jumps past the run. The first unflagged new item equal to
                            // the old one wins.
                            while (posNew < range.y) {
                                if (newFlags[posNew] == 0 && Objects2.equal(oldItems.get(posOld), newItems.get(posNew))) {
                                    int flag = Objects2.equal(oldSnapshot.get(posOld), newSnapshot.get(posNew)) ? 8 : 4;
                                    oldFlags[posOld] = posNew << 4 | flag;
                                    newFlags[posNew] = flag | posOld << 4;
                                    break search;
                                }
                                ++posNew;
                            }
                            posNew = range.y + range.length;
                        }
                    }
                    ++posOld;
                }
                posOld = diagonal.x + diagonal.length;
            }
        }
    }

    /**
     * Removes the first entry with this position and direction, then changes the offset of each
     * entry after it by -1 for an insert and +1 otherwise. When nothing matches, the iterator is
     * already used up, so nothing is shifted and null is returned.
     */
    public static PendingMove takeMatchingPending(
        ArrayDeque pendingUpdates,
        int posInBatch,
        boolean isInsert
    ) {
        Iterator iterator = pendingUpdates.iterator();
        PendingMove candidate;
        while (true) {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = (PendingMove) iterator.next();
            if (candidate.position == posInBatch && candidate.isInsert == isInsert) {
                iterator.remove();
                break;
            }
        }

        while (iterator.hasNext()) {
            PendingMove update = (PendingMove) iterator.next();
            if (isInsert) {
                update.offset--;
                continue;
            }
            update.offset++;
        }

        return candidate;
    }
}
