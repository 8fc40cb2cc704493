/*
 * Fans error reports, info messages and events out to a list of loggers, skipping any logger whose
 * isEnabled() is false at the time of the call. onError first forwards a wrapped background error
 * as an event, then lets each error filter veto the report. If no filter vetoes it, onError pushes
 * the collected stats as extras, passes the throwable to every enabled logger, and then pushes
 * device info as extras.
 */
package unnamed;

import com.norlavia.android.bg.BgTaskException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.mibevia.numbers.App;

public final class CompositeLogger implements ErrorReporter {
    public final App app;
    public final List<SettingStore> loggers;
    public final DispatcherSet config;
    public final List<ErrorFilter> errorFilters;
    public final DiagnosticsReporter statsProvider;
    public final ServiceHolder3 analytics;

    public CompositeLogger(
            App app,
            ServiceHolder3 analytics,
            DiagnosticsReporter statsProvider,
            DispatcherSet config,
            List<SettingStore> loggers,
            List<ErrorFilter> errorFilters) {
        super();
        this.app = app;
        this.analytics = analytics;
        this.statsProvider = statsProvider;
        this.config = config;
        this.loggers = loggers;
        this.errorFilters = errorFilters;
    }

    /**
     * Sends each map entry to every enabled logger as putValue(value, key), with the value first;
     * an empty map sends nothing.
     */
    public final void forwardExtras(Map extras) {
        Iterator entries = extras.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            Iterator loggerIterator = loggers.iterator();

            while (loggerIterator.hasNext()) {
                SettingStore settingStore = (SettingStore) loggerIterator.next();
                if (settingStore.isEnabled()) {
                    settingStore.putValue(value, key);
                }
            }
        }
    }

    @Override
    public final void logInfo(String message) {
        Iterator iterator = this.loggers.iterator();
        while (iterator.hasNext()) {
            SettingStore obj = (SettingStore) iterator.next();
            if (obj.isEnabled()) {
                obj.logInfo(message);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // The attached error of a BgTaskException is logged as an event even when a filter then
        // suppresses the report.
        if (throwable instanceof BgTaskException) {
            BackgroundError backgroundError = ((BgTaskException) throwable).error;
            logEvent(backgroundError);
        }
        Iterator it2 = errorFilters.iterator();
        // Runs the filters in list order; the report goes ahead only after every filter has
        // accepted it.
        do {
            if (it2.hasNext()) {
                ErrorFilter filter = (ErrorFilter) it2.next();
                // any filter may suppress reporting of this error
                if (!filter.accept(throwable)) {
                    return;
                }
            } else {
                // Stats go out before the error is reported and device info after it, so loggers
                // receive the extras in that order.
                Map stats = statsProvider.collectStats();
                forwardExtras(stats);
                Iterator<SettingStore> collection = loggers.iterator();
                while (collection.hasNext()) {
                    SettingStore logger = collection.next();
                    SettingStore i = logger.isEnabled() ? logger : null;
                    if (i != null) {
                        // Each enabled logger gets both onError and recordException for the same
                        // throwable.
                        i.onError(throwable);
                        i.recordException(throwable);
                    }
                }
                Map deviceInfo = analytics.collectDeviceInfo();
                forwardExtras(deviceInfo);
                return;
            }
        } while (true);
    }

    @Override
    public void logEvent(BackgroundError bgError) {
        Iterator iterator = this.loggers.iterator();
        while (iterator.hasNext()) {
            SettingStore obj = (SettingStore) iterator.next();
            if (obj.isEnabled()) {
                obj.logEvent(bgError);
            }
        }
    }
}
