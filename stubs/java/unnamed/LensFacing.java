package unnamed;

/**
 * Stand-in for Fotoapparat's internal LensPosition values under the name the camera controller
 * uses. Each stands for the Fotoapparat stand-in's lens of the same value (io.fotoapparat.Fotoapparat).
 */
public enum LensFacing {
    BACK("back"), FRONT("front");

    public final String value;

    LensFacing(String value) {
        this.value = value;
    }
}
