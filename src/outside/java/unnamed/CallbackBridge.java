/*
 * An AppHelper that forwards each accept(int, float) call to ListenerOwner.notifyChange for the
 * owner given at construction, which AppHelper also receives.
 */
package unnamed;

public final class CallbackBridge extends AppHelper {
    public final ListenerOwner owner;

    public CallbackBridge(ListenerOwner listenerOwner) {
        super(listenerOwner);
        this.owner = listenerOwner;
    }

    @Override // unnamed.AppHelper
    public final void accept(int i, float f) {
        ListenerOwner.notifyChange(this.owner, i, f);
    }
}
