package unnamed;

/** Key of a SlotEntry (marker). */
public interface SlotKey {
}
