package unnamed;

import android.content.Intent;

import ru.mibevia.numbers.main.MainActivity;

/**
 * The launcher's link handler: it holds the launching activity with the app's services, the web
 * screen navigator and the error reporter, and starts the screens a link leads to as one back stack.
 */
public final class PlateCacheHolder {
    public final HostActivity activity;
    public final AppServices services;
    public final Object webNavigator;
    public final ErrorReporter errorReporter;

    public PlateCacheHolder(HostActivity activity, AppServices services, Object webNavigator, ErrorReporter errorReporter) {
        this.activity = activity;
        this.services = services;
        this.webNavigator = webNavigator;
        this.errorReporter = errorReporter;
    }

    /**
     * The main screen as it starts by itself, reusing one already in the task (CLEAR_TOP); a link's
     * stack has it at the bottom.
     */
    public Intent createMainIntent() {
        return MainActivity.createHomeIntent(activity).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Starts the intents as one stack, the last on top; a single intent is started alone.
     */
    public void startIntents(Intent... intents) {
        if (intents.length == 1) {
            activity.startActivity(intents[0]);
        } else {
            activity.startActivities(intents);
        }
    }
}
