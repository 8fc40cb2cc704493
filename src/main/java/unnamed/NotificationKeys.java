package unnamed;

/**
 * KEYS is built once, when the class loads, and holds six short keys.
 */
public abstract class NotificationKeys {

    public NotificationKeys() {

    }

    public static final KeyList KEYS;

    static {
        KEYS = KeyList.of("s", "e", "o", "nm", "m", "hd");
    }
}
