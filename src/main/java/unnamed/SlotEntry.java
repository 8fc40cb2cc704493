/*
 * Immutable holder pairing a SlotKey and a SlotValue with an integer slot.
 */
package unnamed;

public final class SlotEntry {
    public final SlotKey key;
    public final int slot;
    public final SlotValue value;

    public SlotEntry(SlotKey key, int i, SlotValue value) {
        this.key = key;
        this.slot = i;
        this.value = value;
    }
}
