package ru.mibevia.numbers.scanner.ui;

import android.view.View;

/**
 * The switch-camera and take-picture buttons and the hint shown over the camera; a tap goes to the
 * toggle listener once one is set.
 */
public class ScannerButtons {
    private ToggleListener toggleListener;

    public ScannerButtons(View switchCamButton, View takePictureButton, View helpToast) {
        switchCamButton.setOnClickListener(v -> {
            if (toggleListener != null) {
                toggleListener.onSwitchCamera();
            }
        });
        takePictureButton.setOnClickListener(v -> {
            if (toggleListener != null) {
                toggleListener.onTakePicture();
            }
        });
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public interface ToggleListener {
        void onTakePicture();

        void onSwitchCamera();
    }
}
