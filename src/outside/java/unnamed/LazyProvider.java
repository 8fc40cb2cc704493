/*
 * Property delegate that builds one data source for a Context the first time it is asked and
 * returns that same instance afterwards. It uses double-checked locking: the volatile
 * cachedInstance is read without the lock, then checked again under lock. The first build gets
 * migrations from produceFiles for the application context and creates file-backed storage with
 * PrefsSerializer. It wraps that storage in a PlateCache with the migrations, corruption handler
 * and scheduler, then wraps the result twice in DelegatingDataSource.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class LazyProvider implements PropertyDelegate {
    public volatile DelegatingDataSource cachedInstance;
    public final String name;
    public final CorruptionHandlerAdapter serializer;
    public final Callback produceFiles;
    public final SchedulerProvider scope;
    public final Object lock;

    public LazyProvider(final String name, final CorruptionHandlerAdapter serializer, final Callback produceFiles, final SchedulerProvider scope) {
        this.name = name;
        this.serializer = serializer;
        this.produceFiles = produceFiles;
        this.scope = scope;
        this.lock = new Object();
    }

    @Override
    public final Object getInstance(Object obj, PropertyReference propertyReference) {
        Context thisRef = (Context) obj;
        thisRef.getClass();
        propertyReference.getClass();
        // Fast path: once the instance is set, callers return it without taking the lock.
        DelegatingDataSource instance = this.cachedInstance;
        if (instance == null) {
            synchronized (this.lock) {
                // Checking again under the lock keeps a second thread that was waiting from
                // building another instance.
                if (this.cachedInstance == null) {
                    // Everything is built from the application context, so one shared source
                    // serves every caller, whichever Context it passes.
                    Context applicationContext = thisRef.getApplicationContext();
                    CorruptionHandlerAdapter corruptionHandler = this.serializer;
                    Callback invoke = this.produceFiles;
                    applicationContext.getClass();
                    List migrations = (List) invoke.invoke(applicationContext);
                    SchedulerProvider schedulerProvider = this.scope;
                    ContextLambda listener = new ContextLambda(applicationContext, 1, this);
                    migrations.getClass();
                    Object shared = FileBackedStorage.shared;
                    PrefsSerializer prefsSerializer = PrefsSerializer.INSTANCE;
                    SupplierLambda fileSupplier = new SupplierLambda(7, listener);
                    SwitchFunction converter = SwitchFunction.FILE_CANONICAL_PATH_CONVERTER;
                    FileBackedStorage storage = new FileBackedStorage(prefsSerializer, converter, fileSupplier);
                    // The migrations reach PlateCache inside a single MigrationsLambda rather than
                    // as the list itself.
                    List migrationList = RuntimeUtils.singletonListOf(new MigrationsLambda(migrations, null, 7));
                    PlateCache source = new PlateCache(storage, migrationList, corruptionHandler, schedulerProvider);
                    DelegatingDataSource inner = new DelegatingDataSource(source);
                    this.cachedInstance = new DelegatingDataSource(inner);
                }
                // Reading the field inside the lock means a thread that lost the race returns the
                // instance the winner stored.
                instance = this.cachedInstance;
                instance.getClass();
            }
        }
        return instance;
    }
}
