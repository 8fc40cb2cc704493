package unnamed;

/**
 * Holds two callbacks; both stay null until they are set.
 */
public final class CallbackPair implements ClickBinder {
    public Invokable firstCallback;
    public Invokable secondCallback;
}
