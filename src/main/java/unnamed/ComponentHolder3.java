package unnamed;

import com.norlavia.android.pushclient.gms.service.GmsService;

/**
 * The GmsService role: holds what the push service uses. (The other roles are still outside the
 * build.)
 */
public class ComponentHolder3 {
    public final Object first;
    public final Object second;
    public Object third;
    public Object fifth;
    public Object sixth;
    public final String actualSubscription;

    public ComponentHolder3(GmsService service, ListenerRegistry listenerRegistry, TaskWrapper taskWrapper, String senderId, MessageHandler messageHandler, ErrorReporter errorReporter) {
        super();
        this.first = service;
        this.second = listenerRegistry;
        this.third = taskWrapper;
        this.actualSubscription = senderId;
        this.fifth = messageHandler;
        this.sixth = errorReporter;
        // Registers this holder on the service as the last step, after every field is set.
        service.pushComponents = this;
    }
}
