package unnamed;

/**
 * Kind 27: builds the push service's holder from its component. (The other kinds are still outside
 * the build.)
 */
public final class IndexedProvider {

    public final int kind;
    public final GmsServiceComponent owner;

    public IndexedProvider(int i, GmsServiceComponent owner) {
        this.kind = i;
        this.owner = owner;
    }

    public final Object get() {
        GmsServiceComponent owner = this.owner;
        return new ComponentHolder3(owner.service, owner.listenerRegistry, owner.taskWrapper, owner.senderId, owner.messageHandler, owner.errorReporter);
    }
}
