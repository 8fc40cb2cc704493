package unnamed;

/**
 * Shared static helpers.
 */
public final class PlateMapper {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The user id a push request carries for an identity: a BAZA user's id, none otherwise.
     */
    public static Integer convert(UserIdentity identity) {
        if (identity instanceof BazaIdentity) {
            return ((BazaIdentity) identity).norlaviaId;
        }
        return null;
    }
}
