package unnamed;

public abstract class EmptyValues {
    public static final ImageProcessor EMPTY = ImageProcessor.of("", "", "", "");
}
