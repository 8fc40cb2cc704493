/*
 * One callback type for four unrelated jobs. kind picks the branch and decides how target and
 * extra are cast, so a caller must pair each kind with matching objects. Every branch returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;

import java.io.File;
import java.util.concurrent.CancellationException;

public final class MultiActionCallback extends dg1 implements oy0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionCallback(Object target, int kind, Object extra){
        super(1);
        this.kind=kind;
        this.target=target;
        this.extra=extra;
    }

    @Override
    public Object invoke(Object param){
        Unit unit=Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Kind 0: target is an IntentHandler and extra an ActionOrigin; the notification
                // action data goes to the helper together with that origin.
                ArchyNotificationActionData it=(ArchyNotificationActionData) param;
                it.getClass();
                ((AppHelper) ((IntentHandler) target).helper).handle((ActionOrigin) extra,it);
                break;
            }
            case 1: {
                // Kind 1: param is a registry. Two handler factories are registered, for photo
                // actions built from target (factory code 1) and for detail actions built from
                // extra (factory code 2), each keyed by al2.a of its handler class.
                HandlerRegistry on=(HandlerRegistry) param;
                on.getClass();
                HandlerFactory intentHandlerRegister=new HandlerFactory(1, (PhotoActions) target);
                on.register(al2.a(PhotoActionHandler.class), intentHandlerRegister);
                HandlerFactory action=new HandlerFactory(2, (DetailActions) extra);
                on.register(al2.a(DetailActionHandler.class), action);
                break;
            }
            case 2: {
                // Kind 2 acts only when hc1.b accepts the string param and the name of the File
                // held in target.
                if(hc1.b((String) param, ((File) target).getName())){
                    ue2 storage=(ue2) extra;
                    Object check=storage.q.e(unit);
                    // A fu result from storage.q.e leads to running a zf over the storage through
                    // fp.z.
                    if(!(check instanceof fu)){
                        Unit sent=(Unit) check;
                    } else {
                        zf saver=new zf(storage,null,4);
                        Object cache=((gu)fp.z(vh0.l,saver)).a;
                    }
                }
                break;
            }
            default: {
                // Default kind: the failure goes first to target, then to the channel held by
                // extra through h with false, before the queue is drained.
                Throwable throwable = (Throwable) param;
                ((o60) target).invoke(throwable);
                lo channel = (lo) ((y52) extra).o;
                channel.h(throwable, false);
                Unit delivered;
                // Fails every pending update with the cancellation cause.
                do {
                    Object message = channel.n();
                    if (message instanceof fu) {
                        message = null;
                    }
                    if (message != null) {
                        ud1 result = ((qr1) message).b;
                        // A null throwable still fails the waiters, with a CancellationException
                        // as the cause.
                        Throwable cause = throwable == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : throwable;
                        result.L(new nx(cause, false));
                        delivered = unit;
                    } else {
                        delivered = null;
                    }
                } while (delivered != null);
                break;
            }
        }
        return unit;
    }
}
