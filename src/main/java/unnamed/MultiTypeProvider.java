package unnamed;

/**
 * The push host refused the credentials of a token replace request (401). (The other roles of this
 * class are still outside the build.)
 */
public final class MultiTypeProvider implements TokenUpdateResult {
    public static final MultiTypeProvider INSTANCE = new MultiTypeProvider();

    @Override
    public String toString() {
        return "Unauthorized";
    }
}
