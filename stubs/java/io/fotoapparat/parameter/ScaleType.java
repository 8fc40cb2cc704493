package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's ScaleType: how the preview fills the CameraView.
 */
public enum ScaleType {
    CenterCrop
}
