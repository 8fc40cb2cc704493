package unnamed;

/**
 * What an archy screen offers the objects built for it: its saved-state registry and named state
 * groups, its window, back-button controller, launcher for activity results and the cleaner of its
 * dialogs.
 */
public interface FragmentHost extends BackButtonControllerProvider {

    WindowHolder getComponentHost();

    Dispatcher getDispatcher();

    LifecycleCallbackGroup getBackPressController();

    IntentLauncher getIntentLauncher();

    LifecycleCleaner getLifecycleCleaner();

    AppContext getInjector(String key);
}
