package unnamed;

/**
 * Stand-in for Fotoapparat's internal Flash values under the name the camera controller uses. Each
 * stands for the Fotoapparat stand-in's flash mode of the same value (io.fotoapparat.Fotoapparat).
 */
public enum FlashOption {
    OFF("off"), ON("on"), AUTO("auto"), TORCH("torch");

    public final String value;

    FlashOption(String value) {
        this.value = value;
    }
}
