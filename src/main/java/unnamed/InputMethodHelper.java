package unnamed;

/**
 * The host activity's plate keyboard helper, shared by its screens: it switches the keyboard's
 * letter and digit keys to what the plate slot the next symbol goes to takes.
 */
public final class InputMethodHelper implements InputMethodApi {
    public final KeyboardInput keyboard;

    public InputMethodHelper(KeyboardInput keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onCursorPositionChanged(RegistrationNumberView plateInput, int cursorPosition) {
        CharRow mask = plateInput.getMask();
        // A filled slot under the cursor sends the next symbol to the slot after it.
        int position = mask.isEmptyAt(cursorPosition) ? cursorPosition : cursorPosition + 1;
        keyboard.setLettersEnabled(mask.isValidAt('а', position));
        keyboard.setNumbersEnabled(mask.isValidAt('0', position));
    }
}
