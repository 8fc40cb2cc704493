package unnamed;

public final class SinkHolder {
    public Sink callback;
}
