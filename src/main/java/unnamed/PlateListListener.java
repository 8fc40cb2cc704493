package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The plate edit screen's plate callbacks. Kind 0: a plate was touched, so the keyboard comes up
 * (and is remembered as shown). Kind 1: the keyboard is put away. Kind 2: the plates changed, so
 * the add button is updated.
 */
public final class PlateListListener implements Function0 {
    public final PlateListObserver observer;
    public final int kind;

    public PlateListListener(PlateListObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        PlateListObserver o = this.observer;
        switch (this.kind) {
            case 0:
                o.keyboardShowing.value = Boolean.TRUE;
                o.view.keyboard.showKeyboard();
                break;
            case 1:
                o.keyboardShowing.value = Boolean.FALSE;
                o.view.keyboard.hideKeyboard();
                break;
            default:
                o.updateAddButton();
                break;
        }
        return Unit.INSTANCE;
    }
}
