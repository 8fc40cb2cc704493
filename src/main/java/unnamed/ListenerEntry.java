package unnamed;

/**
 * A registered notification action listener: the action's event goes to eventSink.
 */
public final class ListenerEntry {
    public final EventSink eventSink;

    public ListenerEntry(EventSink eventSink) {
        this.eventSink = eventSink;
    }
}
