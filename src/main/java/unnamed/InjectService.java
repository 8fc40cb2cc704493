package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Service whose work comes from an injected controller: the injector entry registered under key
 * gives a factory that builds the controller for this service. Start commands go to the
 * controller, and it follows the service's creation and destruction.
 */
public abstract class InjectService extends Service {
    public final KClass key;
    public Object controller;

    public InjectService(KClass key) {
        this.key = key;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Function1 factory = (Function1) InjectorRegistry.create(key);
        this.controller = factory.invoke(this);
        if (this.controller instanceof ServiceLifecycleObserver) {
            ((ServiceLifecycleObserver) this.controller).onCreate();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return ((IntentHandler) this.controller).resolveIntent(intent);
    }

    @Override
    public void onDestroy() {
        if (this.controller instanceof ServiceLifecycleObserver) {
            ((ServiceLifecycleObserver) this.controller).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
