/*
 * Keeps up to ten EdgeInsets slots, which assignMask fills by bitmask and apply replays to
 * subclass hooks. Slots 0 and 1 each fall back to the insets source when empty, and are merged and
 * sent to onCombined. The slots for flags 16, 32 and 64 go to their own optional hooks, and only
 * when set.
 */
package unnamed;

public abstract class AbstractSlots {

    public EdgeInsets[] _forSlots;

    public final InsetsSource dependencies;

    public AbstractSlots() {
        this(new InsetsSource());
    }

    public AbstractSlots(final InsetsSource alignment) {
        dependencies = alignment;
    }

    public final void apply() {
        // Before any assignMask call the array is null, and apply does nothing.
        if (_forSlots != null) {
            EdgeInsets tmpInsets = _forSlots[0];
            EdgeInsets tmpInsets1 = _forSlots[1];
            if (tmpInsets1 == null) {
                tmpInsets1 = dependencies.insets.getInsets(2);
            }

            if (tmpInsets == null) {
                tmpInsets = dependencies.insets.getInsets(1);
            }

            onCombined(EdgeInsets.combine(tmpInsets, tmpInsets1));
            if ((tmpInsets = _forSlots[ AndroidResourceUtils.toFlagIndex(16)]) != null) {
                onSlot16(tmpInsets);
            }

            if ((tmpInsets = _forSlots[ AndroidResourceUtils.toFlagIndex(32)]) != null) {
                onSlot32(tmpInsets);
            }

            if ((tmpInsets1 = _forSlots[ AndroidResourceUtils.toFlagIndex(64)]) != null) {
                onSlot64(tmpInsets1);
            }

        }
    }

    public abstract InsetsSource build();

    public abstract void setInsets(final EdgeInsets insets);

    public abstract void onCombined(final EdgeInsets insets);

    public void onSlot32(final EdgeInsets slot) {
    }

    public void onSlot16(final EdgeInsets slot) {
    }

    public void onSlot64(final EdgeInsets slot) {
    }

    public void assignMask(final int bitmask, final EdgeInsets value) {
        if (_forSlots == null) {
            _forSlots = new EdgeInsets[10];
        }

        // Every set bit of the mask selects its own slot
        for (int i = 1; i <= 512; i <<= 1) {
            // The loop walks ten bits, 1 to 512. A mask of 48 sets the slots for 16 and 32 to the
            // same value, and bits above 512 are ignored.
            if ((bitmask & i) != 0) {
                _forSlots[ AndroidResourceUtils.toFlagIndex(i)] = value;
            }
        }

    }

}
