package unnamed;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;
import java.util.ArrayList;

/**
 * Wraps the editable plate view: its mask as a plate, and listeners told of each change.
 */
public final class RegistrationNumberView {
    public final EditableRegistrationNumberView view;
    public final ArrayList listeners = new ArrayList<>();

    public RegistrationNumberView(EditableRegistrationNumberView view) {
        this.view = view;
    }
}
