package unnamed;

/**
 * A notification channel as a push subscription names it: only its id is read.
 */
public final class NotificationChannelId {
    public final String id;

    public NotificationChannelId(String id) {
        this.id = id;
    }
}
