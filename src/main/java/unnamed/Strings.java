package unnamed;

/** String joins of the shrunk code. */
public final class Strings {
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }
}
