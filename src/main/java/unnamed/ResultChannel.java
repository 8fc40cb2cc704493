package unnamed;

/**
 * Kind 7: hands the plate edit screen's named state groups out of its host activity.
 */
public final class ResultChannel {
    public final int kind;
    public final Object host;

    public ResultChannel(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
