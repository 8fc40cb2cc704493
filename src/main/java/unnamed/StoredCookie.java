package unnamed;

/**
 * One cookie as the cookie store reads it back: its name and value.
 */
public final class StoredCookie {
    public final String name;
    public final String value;

    public StoredCookie(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
