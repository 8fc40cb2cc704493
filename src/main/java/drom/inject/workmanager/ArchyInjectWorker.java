package drom.inject.workmanager;

import android.content.Context;

import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import unnamed.InjectorRegistry;
import unnamed.Provider3;

/**
 * Builds a fresh scope from the provider registered under key on every doWork, then returns the
 * result of that scope's worker.
 */
public abstract class ArchyInjectWorker<SCOPE extends Provider3> extends Worker {

    public final KClass key;

    public ArchyInjectWorker(KClass key, Context context, WorkerParameters params) {
        super(context, params);
        this.key = key;
    }

    @Override
    public final Result doWork() {
        // The injector entry under key gives a factory that builds the scope for this worker.
        Function1 factory = (Function1) InjectorRegistry.create(this.key);
        SCOPE scope = (SCOPE) factory.invoke(this);
        // Calls the inner worker directly, so it runs on the thread WorkManager gave this worker.
        // Its Result is returned unchanged.
        return scope.getWorkerComponent().execute();
    }
}
