package ru.mibevia.numbers.scanner.ui;

import android.view.View;

/**
 * The flash button: a tap asks the camera for the other flash state, and the camera reports the
 * state it took through setFlashState, which the button shows as selected.
 */
public class FlashControl {
    private final View flashButton;

    public FlashControl(View flashButton, CameraSwitchListener listener) {
        this.flashButton = flashButton;
        flashButton.setOnClickListener(v -> listener.setFlashEnabled(!flashButton.isSelected()));
    }

    public void setFlashState(boolean enabled) {
        flashButton.setSelected(enabled);
    }

    public interface CameraSwitchListener {
        void setFlashEnabled(boolean enabled);
    }
}
