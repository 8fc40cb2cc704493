/*
 * Composite factory that delegates to the first entry in factories that supports the requested
 * class. supports is true when any entry supports the class. getFactory calls
 * CoroutineMarker.throwInvalid when no entry does.
 */
package unnamed;

public final class FactoryRegistry implements MessageFactory {
    /**
     * Must be assigned before use; iterating a null array throws NullPointerException.
     */
    public MessageFactory[] factories;

    @Override
    public final oi2 getFactory(Class cls) {
        for (MessageFactory messageFactory : this.factories) {
            if (messageFactory.supports(cls)) {
                return messageFactory.getFactory(cls);
            }
        }
        CoroutineMarker.throwInvalid("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean supports(Class cls) {
        for (MessageFactory messageFactory : this.factories) {
            if (messageFactory.supports(cls)) {
                return true;
            }
        }
        return false;
    }
}
