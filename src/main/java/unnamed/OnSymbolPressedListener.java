package unnamed;

/**
 * A digit or letter key of the keyboard was pressed; c is the key's text (ClickRouter kind 21).
 */
public interface OnSymbolPressedListener {
    void onKey(char c);
}
