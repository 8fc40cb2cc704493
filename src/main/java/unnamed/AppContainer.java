package unnamed;

import android.content.Context;

/**
 * The screens' services of the graph: the launcher handles, the media config and the background
 * dispatcher. (The other roles of this class are still outside the build.)
 */
public final class AppContainer {
    public final Context context;
    public final MediaConfig mediaConfig = new MediaConfig(1280);
    public final Dispatcher dispatcher = Dispatcher.background();

    public AppContainer(Context context) {
        this.context = context;
    }

    public AppContainer launchers() {
        return this;
    }

    public ServiceHandle create(IntentLauncher2 launcher) {
        return new ServiceHandle(launcher);
    }

    public MediaConfig mediaConfig() {
        return mediaConfig;
    }

    public Dispatcher dispatcher() {
        return dispatcher;
    }
}
