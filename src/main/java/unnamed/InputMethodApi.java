package unnamed;

/**
 * The plate keyboard of the host activity: which key groups the slot under the cursor takes.
 */
public interface InputMethodApi {

    void onCursorPositionChanged(RegistrationNumberView plateInput, int cursorPosition);
}
