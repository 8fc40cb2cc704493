package unnamed;

/**
 * Four values of one role, chosen by kind. Kind 5 is a built request: headers, URL, body and verb
 * (AppController.execute, read by Dispatcher.sendHttpRequest).
 */
public final class CompositeHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public CompositeHolder(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
