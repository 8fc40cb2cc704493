package unnamed;

import ru.mibevia.numbers.App;

/**
 * Hands out the one app graph that App.configureInjector builds (App.appComponent).
 */
public final class AppComponentHolder {

    public static AppComponent3 get() {
        return App.appComponent;
    }
}
