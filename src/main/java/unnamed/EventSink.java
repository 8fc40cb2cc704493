package unnamed;

/**
 * Takes an analytics event (a ServiceLocator field, and the notification action listeners' sink).
 */
public interface EventSink {
    void send(ScreenEvent event);
}
