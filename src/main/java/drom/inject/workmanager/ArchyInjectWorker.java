package drom.inject.workmanager;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import unnamed.InjectorRegistry;
import unnamed.Provider3;

/**
 * Builds a fresh scope for this worker from the factory registered under key on every doWork, then
 * returns the result of that scope's job, run on the thread WorkManager gave this worker. (Minimal: the
 * component switch of the given version, which builds the scopes from the app's components, is
 * still outside the build.)
 */
public abstract class ArchyInjectWorker<SCOPE extends Provider3> extends Worker {

    public final KClass key;

    public ArchyInjectWorker(KClass key, Context context, WorkerParameters params) {
        super(context, params);
        this.key = key;
    }

    @Override
    public final Result doWork() {
        Function1 factory = (Function1) InjectorRegistry.create(key);
        SCOPE scope = (SCOPE) factory.invoke(this);
        return scope.provide().doWork();
    }
}
