package unnamed;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

/**
 * Holds a service or listener and what it needs. Over the keyboard helper and the plate input it
 * is the plate view's cursor listener.
 */
public final class ServiceHolder3 implements EditableRegistrationNumberView.OnCursorPositionChangedListener {
    public final Object first;
    public final Object second;

    public ServiceHolder3(Object first) {
        this(first, null);
    }

    public ServiceHolder3(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onCursorPositionChanged(int cursorPosition) {
        ((InputMethodApi) first).onCursorPositionChanged((RegistrationNumberView) second, cursorPosition);
    }
}
