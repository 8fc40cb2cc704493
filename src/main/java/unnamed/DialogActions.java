package unnamed;

import kotlin.jvm.functions.Function0;

/** A dialog's two optional button actions, run by ButtonClickListener after it dismisses the dialog. */
public class DialogActions {
    public Function0 firstAction;
    public Function0 secondAction;
}
