/*
 * Holds plain lists where the library holds typed sets.
 */
package io.fotoapparat.capability;

import android.util.Size;

import java.util.List;

/**
 * Stand-in for Fotoapparat's Capabilities: what the opened camera offers (see
 * io.fotoapparat.Fotoapparat).
 */
public class Capabilities {

    public final List<String> flashModes;
    public final List<String> focusModes;
    public final List<Size> pictureResolutions;

    public Capabilities(List<String> flashModes, List<String> focusModes, List<Size> pictureResolutions) {
        this.flashModes = flashModes;
        this.focusModes = focusModes;
        this.pictureResolutions = pictureResolutions;
    }
}
