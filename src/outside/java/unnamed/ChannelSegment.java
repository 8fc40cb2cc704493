/*
 * A segment of a linked queue channel in which every slot takes two neighbouring cells of one
 * atomic array. The slot's element is at even index 2*i and its state at odd index 2*i+1, so the
 * array is twice the segment size. cancel moves a slot from a waiter state to one of two cancelled
 * markers and clears its element. The get, set and compare-and-set helpers read or write those two
 * cells.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends LinkedSegment {
    public final AtomicReferenceArray states;
    public final QueueChannel channel;

    public ChannelSegment(long id, ChannelSegment prev, QueueChannel channel, int i) {
        super(id, prev, i);
        this.channel = channel;
        this.states = new AtomicReferenceArray(ChannelSymbols.b * 2);
    }

    @Override
    public final int segmentSize() {
        return ChannelSymbols.b;
    }

    @Override
    public final void cancel(int index, ExecutionContext context) {
        int size = ChannelSymbols.b;
        boolean isSender;
        // Indices from size upward name the sender half; with segment size S, index S+3 is sender
        // slot 3 and index 3 is receiver slot 3.
        if (index >= size) {
            isSender = true;
        } else {
            isSender = false;
        }
        if (isSender) {
            index -= size;
        }
        int elementIndex = index * 2;
        AtomicReferenceArray array = this.states;
        array.get(elementIndex);
        // Loops until the state is settled: a failed exchange or a g or f state rereads the state
        // and tries again.
        while (true) {
            Object state = getState(index);
            boolean isWaiter = state instanceof SuspendedWaiter;
            QueueChannel channel = this.channel;
            if (isWaiter || (state instanceof ExpandedWaiter)) {
                // Senders mark the slot with j and receivers with k; only the thread whose
                // exchange succeeds clears the element and notifies the channel.
                if (casState(state, index, isSender ? ChannelSymbols.j : ChannelSymbols.k)) {
                    setElement(index, null);
                    onSlotCleared(index, !isSender);
                    if (isSender) {
                        channel.getClass();
                        return;
                    }
                    return;
                }
            } else if (state == ChannelSymbols.j || state == ChannelSymbols.k) {
                setElement(index, null);
                if (isSender) {
                    channel.getClass();
                    return;
                }
                return;
            } else if (!(state == ChannelSymbols.g || state == ChannelSymbols.f)) {
                // States i, d and l need no action; any other state is reported as unexpected.
                if (state == ChannelSymbols.i || state == ChannelSymbols.d || state == ChannelSymbols.l) {
                    return;
                }
                StateErrors.n(state, "unexpected state: ");
                return;
            }
        }
    }

    /**
     * Returns false only after a reread shows a value other than expect; while the cell still
     * holds expect, the exchange is retried.
     */
    public final boolean casState(Object expect, int index, Object update) {
        int stateIndex = index * 2 + 1;
        AtomicReferenceArray array;
        do {
            array = this.states;
            if (array.compareAndSet(stateIndex, expect, update)) {
                return true;
            }
        } while (array.get(stateIndex) == expect);
        return false;
    }

    public final Object getState(int index) {
        AtomicReferenceArray array = this.states;
        return array.get(index * 2 + 1);
    }

    /**
     * When notify is set, the channel gets the inherited e times the segment size plus the slot
     * index; m() runs in both cases.
     */
    public final void onSlotCleared(int index, boolean notify) {
        if (notify) {
            QueueChannel channel = this.channel;
            channel.getClass();
            long size = ChannelSymbols.b;
            channel.Q(e * size + index);
        }
        m();
    }

    public final void setElement(int index, Object value) {
        this.states.set(index * 2, value);
    }

    public final void setState(int index, Object value) {
        this.states.set(index * 2 + 1, value);
    }
}
