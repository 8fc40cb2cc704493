package unnamed;

/**
 * The rate-app prompt's state of the upload screen: the system services, the app's version number
 * and its build.
 */
public final class AlbumPresenter {
    public final SystemServices systemServices;
    public final int versionCode;
    public final RuntimeConfig runtimeConfig;

    public AlbumPresenter(SystemServices systemServices, int versionCode, RuntimeConfig runtimeConfig) {
        this.systemServices = systemServices;
        this.versionCode = versionCode;
        this.runtimeConfig = runtimeConfig;
    }
}
