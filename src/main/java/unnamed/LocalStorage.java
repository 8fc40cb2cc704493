/*
 * Lazily builds and caches the first-start store over the component's "firstStart" preferences,
 * its remote flags and its event tracker; the component is set once at construction and is read
 * only when the store is first built.
 */
package unnamed;

/**
 * The graph's local stores that the initializers read.
 */
public final class LocalStorage {
    public final AppComponent3 component;
    public FirstStartStorage firstStartStorage;

    public LocalStorage(AppComponent3 component) {
        this.component = component;
    }

    public FirstStartStorage getFirstStartStorage() {
        // Read once into a local so the null check and the return use the same value; after the
        // first build, every call returns that same instance.
        FirstStartStorage firstStartStorage = this.firstStartStorage;
        if (firstStartStorage != null) {
            return firstStartStorage;
        }
        return this.firstStartStorage = new FirstStartStorage(PreferencesFactory.getSharedPreferences(component, "firstStart", 0),
                component.getRemoteSettings().getRemoteFlags(), component.getEventTracker());
    }
}
