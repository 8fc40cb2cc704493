/*
 * Builds one shared list of six short string keys once, when the class loads.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class NotificationKeys {

    public NotificationKeys() {

    }

    public static final List<String> KEYS;

    static {
        KEYS = CollectionsKt.listOf("s", "e", "o", "nm", "m", "hd");
    }
}
