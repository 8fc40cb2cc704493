package base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import unnamed.AppComponentHolder;

/**
 * A started service that grabs one T per start request on its own worker thread and saves it. The
 * subclass turns the request into T (grab); the saved T is kept as JSON under the request's key in
 * the prefs named after T, and is read back (load) through the class token. The service stops once
 * its last request is done; a failed request goes to the app's error reporter and saves nothing.
 */
public abstract class BaseService<T> extends Service {
    public final KClass<T> type;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    protected BaseService(KClass<T> type) {
        this.type = type;
    }

    /** The key the request's result is saved under. */
    protected abstract String key(Intent intent);

    /** Turns the request into its result; null saves nothing. Runs on the worker thread. */
    protected abstract T grab(Intent intent) throws Exception;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        worker.execute(() -> {
            try {
                T result = grab(intent);
                if (result != null) {
                    save(this, type, key(intent), result);
                }
            } catch (Exception e) {
                AppComponentHolder.get().getErrorReporter().onError(e);
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    public static <T> void save(Context context, KClass<T> type, String key, T value) {
        Gson gson = AppComponentHolder.get().getGson();
        Class<T> cls = JvmClassMappingKt.getJavaClass(type);
        context.getSharedPreferences(cls.getName(), 0).edit().putString(key, gson.toJson(value, cls)).apply();
    }

    /** The T saved under key, or null. */
    public static <T> T load(Context context, KClass<T> type, String key) {
        Class<T> cls = JvmClassMappingKt.getJavaClass(type);
        String json = context.getSharedPreferences(cls.getName(), 0).getString(key, null);
        return json == null ? null : AppComponentHolder.get().getGson().fromJson(json, cls);
    }
}
