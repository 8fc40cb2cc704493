package unnamed;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import ru.mibevia.numbers.App;

/**
 * The crash-report store: errors, the user id and extra values go to Sentry while the reporter
 * says crash reports are on.
 */
public final class SettingsProvider implements SettingStore {
    public final App app;
    public final Reporter reporter;

    public SettingsProvider(App app, Reporter reporter) {
        this.app = app;
        this.reporter = reporter;
    }

    public SettingStore getSettingStore() {
        return this;
    }

    @Override
    public boolean isEnabled() {
        return reporter.isEnabled();
    }

    @Override
    public void onError(Throwable throwable) {
        Sentry.captureException(throwable);
    }

    @Override
    public void putValue(Object value, String key) {
        Sentry.setExtra(key, String.valueOf(value));
    }

    @Override
    public void report(String message) {
        User user = new User();
        user.setId(message);
        Sentry.setUser(user);
    }
}
