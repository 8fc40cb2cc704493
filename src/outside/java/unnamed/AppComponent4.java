/*
 * Lazily builds and caches app-wide objects from a context and settings: the config, a
 * notification context, the ComponentHolder3 database, an AppHelper repository and a report
 * notification channel. Each getter uses double-checked locking on this instance over a volatile
 * field, so concurrent callers share one object. The constructor calls getDatabase, which first
 * creates the notification context and the config, so all three exist once construction ends.
 */
package unnamed;

import android.content.Context;

public final class AppComponent4 {
    public final Context context;
    public final AppConfig settings;

    public volatile AppConfig config;
    public volatile CompositeInitializer dataSource;
    public volatile ComponentHolder3 database;
    public ComponentProvider3 errorFactory;
    public volatile ChannelHandle autoHistoryReport;
    public volatile ChannelHandle offlineReport;
    public volatile NotificationContext networkClient;
    public volatile ChannelHandle reportCache;
    public volatile LayerDelegate controller;
    public volatile AppHelper repository;
    public final ResultChannel holder;
    public ComponentProvider3 syncFactory;
    public ComponentProvider3 mediaFactory;
    public IndexedItem timerFactory;
    public PermissionChecker listenerFactory;

    public AppComponent4(Context context, AppConfig settings) {
        this.context = context;
        this.settings = settings;
        // Wraps the database in a ResultChannel; getAutoHistoryReport later reads holder.value
        // back as ComponentHolder3.
        this.holder = new ResultChannel(this.getDatabase());
    }

    /**
     * Creates the report channel once through the database, with id autohistory_report, the given
     * title and description texts, and default priority.
     */
    public final ChannelHandle getAutoHistoryReport() {
        if (this.autoHistoryReport == null) {
            synchronized (this) {
                if (this.autoHistoryReport == null) {
                    this.autoHistoryReport = ((ComponentHolder3) this.holder.value).createChannel(
                            new ChannelSpec("autohistory_report",
                                    "Отчёты по истории авто",
                                    "Вы получите уведомление, когда ваш отчёт будет готов",
                                    ChannelPriority.DEFAULT_LEVEL, 0)
                    );
                }
            }
        }
        return this.autoHistoryReport;
    }

    public final AppHelper getRepository() {
        if (this.repository == null) {
            synchronized (this) {
                if (this.repository == null) {
                    // The database and config are resolved before the null check on db, and each
                    // getter takes this same lock again, which is allowed because Java monitors
                    // are reentrant.
                    ComponentHolder3 db = this.getDatabase();
                    AppConfig config = this.getConfig();
                    db.getClass();
                    this.repository = new AppHelper(db, config);
                }
            }
        }
        return this.repository;
    }

    public final NotificationContext getNetworkClient() {
        if (this.networkClient == null) {
            synchronized (this) {
                if (this.networkClient == null) {
                    this.networkClient = new NotificationContext(this.context, 1);
                }
            }
        }
        return this.networkClient;
    }

    public final ComponentHolder3 getDatabase() {
        if (this.database == null) {
            synchronized (this) {
                if (this.database == null) {
                    this.database = new ComponentHolder3(this.context, this.getNetworkClient(), this.getConfig());
                }
            }
        }
        return this.database;
    }

    /**
     * The config is the settings object given to the constructor, stored on first access.
     */
    public final AppConfig getConfig() {
        if (this.config == null) {
            synchronized (this) {
                if (this.config == null) {
                    this.config = this.settings;
                }
            }
        }
        return this.config;
    }
}
