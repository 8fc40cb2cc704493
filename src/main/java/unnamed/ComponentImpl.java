package unnamed;

/**
 * The app-wide push parts that GmsService takes when it is created; each is set from its source on
 * first use.
 */
public final class ComponentImpl {
    public final ListenerRegistry tokenListeners;
    public final TaskWrapper taskWrapperSource;
    public final MessageHandler messageHandlerSource;
    public final ErrorReporter errorReporterSource;
    public volatile TaskWrapper taskWrapper;
    public volatile String senderId;
    public volatile MessageHandler messageHandler;
    public volatile ErrorReporter errorReporter;

    public ComponentImpl(ListenerRegistry tokenListeners, TaskWrapper taskWrapperSource, MessageHandler messageHandlerSource,
                         ErrorReporter errorReporterSource) {
        this.tokenListeners = tokenListeners;
        this.taskWrapperSource = taskWrapperSource;
        this.messageHandlerSource = messageHandlerSource;
        this.errorReporterSource = errorReporterSource;
    }

    public ListenerRegistry listenerRegistry() {
        return tokenListeners;
    }
}
