package unnamed;

import com.norlavia.android.pushclient.gms.service.GmsService;

/**
 * Built for each GmsService instance: binds the app-wide push parts to that service.
 */
public final class GmsServiceComponent {
    public final GmsService service;
    public final ListenerRegistry listenerRegistry;
    public final TaskWrapper taskWrapper;
    public final String senderId;
    public final MessageHandler messageHandler;
    public final ErrorReporter errorReporter;
    public volatile Object provider;
    public volatile Object invoker;

    public GmsServiceComponent(GmsService service, ListenerRegistry listenerRegistry, TaskWrapper taskWrapper, String senderId,
                               MessageHandler messageHandler, ErrorReporter errorReporter) {
        this.service = service;
        this.listenerRegistry = listenerRegistry;
        this.taskWrapper = taskWrapper;
        this.senderId = senderId;
        this.messageHandler = messageHandler;
        this.errorReporter = errorReporter;
    }
}
