/*
 * Builds a fresh scope on each doWork call from the provider registered under key, then returns
 * the result of the doWork method of that scope's worker, on the background thread WorkManager
 * uses for this Worker. The provider's type picks one of three components: a push component that
 * assembles a PushRegistrar once, a photo upload component read through getters, or the app
 * component. Lazy component fields are filled once under the component's lock with double-checked
 * tests. The push branch shares one SearchPaging and one JsonConverterFactory across the objects
 * it builds by caching them on the component.
 */
package drom.inject.workmanager;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashMap;

import unnamed.AppComponent;
import unnamed.AppWorkerScope;
import unnamed.AppealClient;
import unnamed.CacheSource;
import unnamed.ConfigProvider;
import unnamed.ConverterWrapper;
import unnamed.DeferredActionRunner;
import unnamed.ErrorHandler;
import unnamed.EventsScheduler;
import unnamed.InjectorRegistry;
import unnamed.JsonConverterBuilder;
import unnamed.JsonConverterFactory;
import unnamed.MultiModeDelegate;
import unnamed.MultiscopeHolder;
import unnamed.PhotoUploadComponent;
import unnamed.PhotoUploadWorkerScope;
import unnamed.PushRegistrar;
import unnamed.PushWorkerScope;
import unnamed.ResourceTextProvider;
import unnamed.RouterFactory;
import unnamed.ScreenState;
import unnamed.SearchPaging;
import unnamed.ServerTimePrefs;
import unnamed.TaggedHolder;
import unnamed.TaskWrapper;
import unnamed.WorkerComponent;
import unnamed.WorkerComponentProvider;
import unnamed.WorkerKey;

public abstract class ArchyInjectWorker<SCOPE extends MultiscopeHolder> extends Worker {

    /**
     * Registry key that picks which WorkerComponentProvider doWork receives.
     */
    public final WorkerKey key;

    public ArchyInjectWorker(WorkerKey key, Context context, WorkerParameters params) {
        super(context, params);
        this.key = key;
    }

    @Override
    public final Result doWork() {
        // Reading the registry field triggers its class initialization.
        HashMap factories = InjectorRegistry.factories;
        WorkerKey key = this.key;
        WorkerComponentProvider provider = (WorkerComponentProvider) InjectorRegistry.create(key);
        MultiscopeHolder scope;
        // Type codes: 0 for the push scope, 1 for the photo upload scope, and any other value for
        // the app scope.
        switch (provider.type) {
            case 0:
                {
                    WorkerComponent component = (WorkerComponent) provider.component;
                    // The registrar is assembled once under the component's lock; later doWork
                    // calls reuse the cached instance without locking.
                    if (component.pushRegistrar == null) {
                        synchronized (component) {
                            if (component.pushRegistrar == null) {
                                AppealClient appealClient = component.parent.appealModule.getAppealClient();
                                SearchPaging searchPaging = component.cachedSearchPaging;
                                // cachedSearchPaging is shared, so the registrar and the
                                // searchPaging field below hold the same instance whichever path
                                // creates it first.
                                if (searchPaging == null) {
                                    ScreenState screenState = component.screenState;
                                    searchPaging = new SearchPaging(screenState);
                                    component.cachedSearchPaging = searchPaging;
                                }
                                Resources resources = component.resources;
                                ServerTimePrefs serverTimePrefs = (ServerTimePrefs) component.serverTimePrefsProvider.get();
                                JsonConverterFactory converterFactory = component.jsonConverterFactory;
                                // Builds the converter factory with enabled set to false only when
                                // none is cached, then stores it on the component.
                                if (converterFactory == null) {
                                    JsonConverterBuilder builder = new JsonConverterBuilder();
                                    builder.enabled = false;
                                    converterFactory = builder.build();
                                    component.jsonConverterFactory = converterFactory;
                                }
                                ConverterWrapper converterWrapper = new ConverterWrapper(converterFactory, 1);
                                ResourceTextProvider textProvider = new ResourceTextProvider(resources, serverTimePrefs, converterWrapper);
                                DeferredActionRunner actionRunner = component.deferredActionRunner;
                                // After the block above this field is non-null, so the registrar
                                // gets the same factory that backs the text provider's
                                // ConverterWrapper.
                                JsonConverterFactory sharedConverterFactory = component.jsonConverterFactory;
                                if (sharedConverterFactory == null) {
                                    JsonConverterBuilder builder = new JsonConverterBuilder();
                                    builder.enabled = false;
                                    sharedConverterFactory = builder.build();
                                    component.jsonConverterFactory = sharedConverterFactory;
                                }
                                TaskWrapper taskWrapper = component.taskWrapper;
                                // The registrar receives a new TaskWrapper tagged 2 around the
                                // component's wrapper, not the component's wrapper directly.
                                TaskWrapper wrappedTask = new TaskWrapper(2, taskWrapper);
                                MultiModeDelegate modeDelegate = component.multiModeDelegate;
                                TaggedHolder taggedHolder = new TaggedHolder(modeDelegate, 0);
                                component.pushRegistrar = new PushRegistrar(appealClient, searchPaging, textProvider, actionRunner, sharedConverterFactory, wrappedTask, taggedHolder);
                            }
                        }
                    }
                    PushRegistrar pushRegistrar = component.pushRegistrar;
                    // Fills searchPaging from the shared cachedSearchPaging, creating it from
                    // screenState only when the registrar block has not already done so.
                    if (component.searchPaging == null) {
                        synchronized (component) {
                            if (component.searchPaging == null) {
                                SearchPaging searchPaging = component.cachedSearchPaging;
                                if (searchPaging == null) {
                                    ScreenState screenState = component.screenState;
                                    searchPaging = new SearchPaging(screenState);
                                    component.cachedSearchPaging = searchPaging;
                                }
                                component.searchPaging = searchPaging;
                            }
                        }
                    }
                    SearchPaging searchPaging = component.searchPaging;
                    EventsScheduler eventsScheduler = component.getEventsScheduler();
                    scope = new PushWorkerScope(pushRegistrar, searchPaging, eventsScheduler);
                    break;
                }
            case 1:
                {
                    PhotoUploadComponent component = (PhotoUploadComponent) provider.component;
                    RouterFactory routerFactory = component.getRouterFactory();
                    TaskWrapper taskWrapper = component.getTaskWrapper();
                    ConfigProvider configProvider = component.getConfigProvider();
                    // Only this branch and the app branch pass the worker itself into the scope.
                    scope = new PhotoUploadWorkerScope(this, routerFactory, taskWrapper, configProvider);
                    break;
                }
            default:
                {
                    AppComponent component = (AppComponent) provider.component;
                    JsonConverterFactory converterFactory = component.getJsonConverterFactory();
                    // Double-checked copy from taskWrapperSource under the component's lock.
                    if ((TaskWrapper) component.taskWrapper == null) {
                        synchronized (component) {
                            if ((TaskWrapper) component.taskWrapper == null) {
                                component.taskWrapper = (TaskWrapper) component.taskWrapperSource;
                            }
                        }
                    }
                    TaskWrapper taskWrapper = (TaskWrapper) component.taskWrapper;
                    ErrorHandler errorHandler = component.getErrorHandler();
                    ConfigProvider configProvider = component.getConfigProvider();
                    // createCacheSource is called on each doWork, so each app scope receives the
                    // CacheSource returned by that call.
                    CacheSource cacheSource = component.createCacheSource();
                    DeferredActionRunner actionRunner = component.getDeferredActionRunner();
                    scope = new AppWorkerScope(converterFactory, this, taskWrapper, errorHandler, configProvider, cacheSource, actionRunner);
                    break;
                }
        }
        // The scope is built per call and not kept, so each run starts from whatever the
        // component's cached fields hold at that moment.
        return scope.getWorker().doWork();
    }
}
