/*
 * Forwards one incoming value to a ViewController: kind, fixed at construction, picks the value's
 * type and the controller method it is applied through.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigConsumer implements ValueConsumer {
    /**
     * 0 means Configuration, 1 Integer mode, 2 ScrollPosition, and any other value
     * VisibilityState.
     */
    public final int kind;
    public final ViewController target;

    public ConfigConsumer(ViewController host, int kind) {

        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void accept(Object obj) {
        // kind decides what obj must be. Every branch does nothing while the target is inactive.
        switch (this.kind) {
            case 0:
                // A value of the wrong type for kind throws ClassCastException here, before the
                // target's state is checked.
                Configuration config = (Configuration) obj;
                ViewController vc = this.target;
                if (vc.isActive()) {
                    vc.applyConfiguration(false, config);
                }
                return;
            case 1:
                // A null mode is only unboxed, and so only throws, when the target is active.
                Integer mode = (Integer) obj;
                ViewController vc1 = this.target;
                // Only mode 80 switches the mode off; other values are ignored.
                if (vc1.isActive() && mode.intValue() == 80) {
                    vc1.setMode(false);
                }
                return;
            case 2:
                ScrollPosition scroll = (ScrollPosition) obj;
                ViewController vc2 = this.target;
                if (vc2.isActive()) {
                    vc2.setPosition(scroll.value, false);
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here, negative values included.
                VisibilityState vis = (VisibilityState) obj;
                ViewController vc3 = this.target;
                if (vc3.isActive()) {
                    boolean flag = vis.value;
                    vc3.setVisible(flag);
                }
        }
    }
}
