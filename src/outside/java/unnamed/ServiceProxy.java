/*
 * Binder proxy for ServiceInterface that only hands binder, descriptor and code to
 * BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BaseBinderProxy implements ServiceInterface {
    public ServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
