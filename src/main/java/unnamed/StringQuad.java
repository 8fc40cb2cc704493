package unnamed;

/**
 * Four strings held together (EmptyValues.EMPTY, all empty). Named apart from ImageProcessor, which
 * elsewhere is Fresco's image format.
 */
public final class StringQuad {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public StringQuad(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static StringQuad of(String first, String second, String third, String fourth) {
        return new StringQuad(first, second, third, fourth);
    }
}
