package unnamed;

/**
 * The host activity's plate keyboard helper, shared by its screens: it switches the keyboard's
 * letter and digit keys to what the plate slot under the cursor takes.
 */
public final class InputMethodHelper implements InputMethodApi {
    public final KeyboardInput keyboard;

    public InputMethodHelper(KeyboardInput keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onCursorPositionChanged(RegistrationNumberView plateInput, int cursorPosition) {
        CharRow mask = plateInput.getMask();
        keyboard.setLettersEnabled(mask.isValidAt('а', cursorPosition));
        keyboard.setNumbersEnabled(mask.isValidAt('0', cursorPosition));
    }
}
