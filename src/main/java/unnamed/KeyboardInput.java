package unnamed;

/**
 * The plate keyboard as its users see it: key groups switched on and off, and the key listeners.
 */
public interface KeyboardInput {
    void setNumbersEnabled(boolean numbersEnabled);

    void setLettersEnabled(boolean lettersEnabled);

    void setOnBackspacePressedListener(OnBackspacePressedListener listener);

    void setOnSymbolPressedListener(OnSymbolPressedListener listener);
}
