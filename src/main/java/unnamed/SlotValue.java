package unnamed;

/** Value of a SlotEntry (marker). */
public interface SlotValue {
}
