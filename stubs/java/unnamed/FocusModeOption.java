package unnamed;

/**
 * Stand-in for Fotoapparat's internal FocusMode values under the name the camera controller uses.
 * Each stands for the Fotoapparat stand-in's focus mode of the same value (io.fotoapparat.Fotoapparat).
 */
public enum FocusModeOption {
    AUTO("auto"), CONTINUOUS_PICTURE("continuous-picture"), FIXED("fixed"), INFINITY("infinity");

    public final String value;

    FocusModeOption(String value) {
        this.value = value;
    }
}
