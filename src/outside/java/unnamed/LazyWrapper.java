/*
 * Supplier that builds a component once, on the first get, from a job key plus the hub, presenter,
 * remote config and two view references taken from a ModuleInstaller. The build runs in a
 * LazyInitializer bound to this wrapper, in synchronized lazy mode, so concurrent get calls all
 * receive the single result.
 */
package unnamed;

public final class LazyWrapper implements Supplier {

    public final JobKey parent;
    public final SearchFeatureHub host;
    public final PlateSearchPresenter config;
    public final RemoteConfigValue source;
    public final ViewReference first;
    public final ViewReference second;
    public final LazyValue lazyResult;

    public LazyWrapper(JobKey jobKey, ModuleInstaller installer) {
        SearchFeatureHub hub = installer.hub;
        PlateSearchPresenter presenter = installer.plateSearchPresenter;
        RemoteConfigValue remoteConfig = installer.remoteConfig;
        ViewReference startView = installer.startView;
        ViewReference endView = installer.endView;

        // Null checks run at construction, so a missing installer part fails here rather than
        // later inside the lazy build.
        hub.getClass();
        presenter.getClass();
        remoteConfig.getClass();
        startView.getClass();
        endView.getClass();
        this.parent = jobKey;
        this.host = hub;
        this.config = presenter;
        this.source = remoteConfig;
        this.first = startView;
        this.second = endView;

        LazyInitializer lambdaFunction = new LazyInitializer(this, 0);
        this.lazyResult = CursorUtil.lazyOf(LazyMode.SYNCHRONIZED, lambdaFunction);
    }

    @Override
    public final Object get() {
        // The first call runs the initializer; later calls return the cached value cast to
        // BuiltComponent.
        return (BuiltComponent) this.lazyResult.getValue();
    }
}
