/*
 * Message factory that delegates to the first of its factories whose supports check accepts the
 * class.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final MessageSchema create(Class cls) {
        // Array order sets priority when several factories accept the same class. When none does,
        // CoroutineMarker.raise gets a message with the class name, and null is returned if that
        // call returns.
        for (MessageFactory factory : this.factories) {
            if (factory.supports(cls)) {
                return factory.create(cls);
            }
        }
        CoroutineMarker.raise("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean supports(Class cls) {
        for (MessageFactory factory : this.factories) {
            if (factory.supports(cls)) {
                return true;
            }
        }
        return false;
    }
}
