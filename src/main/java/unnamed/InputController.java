package unnamed;

/**
 * The search input: the plate input with the keyboard helper and back handling, or the header's input and clear views.
 */
public final class InputController {
    public final Object input;
    public final Object helper;
    public final BackPressHandler backPressHandler;

    public InputController(android.view.View input, android.view.View clear) {
        this.input = input;
        this.helper = clear;
        this.backPressHandler = null;
    }

    public InputController(RegistrationNumberView plateInput, InputMethodHelper helper, BackPressHandler backPressHandler) {
        this.input = plateInput;
        this.helper = helper;
        this.backPressHandler = backPressHandler;
    }
}
