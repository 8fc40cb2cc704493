package unnamed;

/**
 * A back-press rule over the input method, or a chain of rules tried in order.
 */
public final class BackPressHandler implements BackPressRule {
    public final InputMethodApi inputMethod;
    public final BackPressRule[] rules;

    public BackPressHandler(InputMethodApi inputMethod) {
        this.inputMethod = inputMethod;
        this.rules = null;
    }

    public BackPressHandler(BackPressRule[] rules) {
        this.inputMethod = null;
        this.rules = rules;
    }

    @Override
    public boolean handle() {
        if (rules == null) {
            return false;
        }
        for (BackPressRule rule : rules) {
            if (rule.handle()) {
                return true;
            }
        }
        return false;
    }
}
