/*
 * Gathers one stats report as a Task. It sizes four cache directories and adds the last-session
 * timings, whether the stored push token has the hmsSystemId type, and the app theme, all as
 * string or null values. Each value goes through the event's serializer before the event is
 * wrapped in a StatsPayload. That payload is then enqueued on the task queue reached through the
 * session state's container. A directory that cannot be read counts as size 0, so one failing
 * directory never stops the report.
 */
package unnamed;

import com.norlavia.android.archy.tmpfile.directory.PermissionRequiredException;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheStatsCollector
    implements Task {

    public final long lastLifespan;
    public final long lastForegroundTime;
    public final ActionEmitter sessionState;
    public final Logger2 frescoDir;
    public final DirectoryHolder tmpDir;
    public final ServiceAdapter externalDir;
    public final FileCache2 localDirs;
    public final ErrorReporter errorReporter;
    public final ViewStateHolder2 themeSettings;
    public final SessionStorage hmsService;

    public CacheStatsCollector(
        final long lastSessionLifespan,
        final long lastForegroundTime,
        final ActionEmitter sessionTrackingRepository,
        final Logger2 frescoFilesDirectory,
        final DirectoryHolder tmpFilesDirectory,
        final ServiceAdapter externalFilesDirectory,
        final FileCache2 internalFileCache,
        final ErrorReporter errorReporter,
        final ViewStateHolder2 themeSettingsRepository,
        final SessionStorage pushTokenStorage
    ) {
        this.lastLifespan = lastSessionLifespan;
        this.lastForegroundTime = lastForegroundTime;
        this.sessionState = sessionTrackingRepository;
        this.frescoDir = frescoFilesDirectory;
        this.tmpDir = tmpFilesDirectory;
        this.externalDir = externalFilesDirectory;
        this.localDirs = internalFileCache;
        this.errorReporter = errorReporter;
        this.themeSettings = themeSettingsRepository;
        this.hmsService = pushTokenStorage;
    }

    /**
     * Sizes the directory behind the holder's file reference with FileCache2.sizeOf. A
     * PermissionRequiredException is ignored and any other exception goes to errorReporter; both
     * cases yield 0.
     */
    public final int measureSize(final SizeMeasurable holder) {
        try {
            return FileCache2.sizeOf((File) holder.getFileRef().file);
        } catch (final PermissionRequiredException exception) {
            // у нас нет прав - не страшно
        } catch (final Exception exception) {
            errorReporter.report(exception);
        }
        return 0;
    }

    @Override
    public final Object run() {
        int localCache = this.measureSize(this.localDirs);
        int frescoCache = this.measureSize(this.frescoDir);
        int tmpCache = this.measureSize(this.tmpDir);
        int externalCache = this.measureSize(this.externalDir);
        HashMap params = new HashMap<>();
        params.put("lastLifespan", Long.toString(this.lastLifespan));
        params.put("lastForegroundTime", Long.toString(this.lastForegroundTime));
        params.put("cache.local.total", Integer.toString(localCache));
        params.put("cache.local.fresco", Integer.toString(frescoCache));
        params.put("cache.local.tmp", Integer.toString(tmpCache));
        params.put("cache.external.total", Integer.toString(externalCache));

        // A missing registration reports false, so isUsingHms is true only for a stored token
        // whose type name is hmsSystemId.
        PushRegistrationData registration = this.hmsService.load();
        params.put(
            "isUsingHms", String.valueOf(
                registration != null && registration.token.type.name.equals("hmsSystemId")
            )
        );

        ViewStateHolder2 themeSettings = this.themeSettings;
        String themeValue;
        // Maps the night mode by ordinal: 0 gives light, 1 gives dark, and 2 follows the current
        // system setting. Any other ordinal stores a null app_theme value, which HashMap accepts.
        switch (themeSettings.getNightMode().ordinal()) {
            case 0:
                themeValue = "light";
                break;
            case 1:
                themeValue = "dark";
                break;
            case 2:
                themeValue = themeSettings.isSystemDarkMode() ? "system_dark" : "system_light";
                break;
            default:
                themeValue = null;
        }

        params.put("app_theme", themeValue);

        Integer titleRes = 2131820652;
        Integer messageRes = 2131820654;
        HashMap allParams = new HashMap<>();
        allParams.putAll(params);

        ActionEmitter emitter = this.sessionState;
        Container recordEventUseCase = (Container) emitter.target;
        AlbumPresenter eventFactory = (AlbumPresenter) emitter.state;
        eventFactory.getClass();

        ServerTimePrefs serverTime = (ServerTimePrefs) eventFactory.serverTime;
        // The event carries the current wall-clock time and the server time delta read from
        // ServerTimePrefs, along with the factory's event source, screen and session id.
        StatsEvent triggerEvent = new StatsEvent(
            System.currentTimeMillis(),
            eventFactory.eventSource,
            (Long) serverTime.deltaDelegate.getValue(serverTime, ServerTimePrefs.properties[0]),
            (Screen) eventFactory.screen,
            (String) eventFactory.sessionId
        );
        triggerEvent.title = null;
        triggerEvent.titleRes = titleRes;
        triggerEvent.message = null;
        triggerEvent.messageRes = messageRes;
        triggerEvent.action = null;
        triggerEvent.actionRes = null;

        HashMap serializedParams = new HashMap<>();
        // Each value, including a null theme, is serialized on its own and kept under its original
        // key.
        for (Map.Entry entry : (Set<Map.Entry>) allParams.entrySet()) {
            serializedParams.put((String) entry.getKey(), triggerEvent.serializer.serialize(entry.getValue()));
        }
        triggerEvent.params = serializedParams;
        triggerEvent.subtitleRes = null;
        triggerEvent.subtitle = null;
        triggerEvent.speed = AnimationSpeed.NORMAL;
        StatsPayload statsPayload = new StatsPayload(triggerEvent);

        recordEventUseCase.getClass();
        List payloads = RuntimeUtils.singletonListOf(statsPayload);
        TaskQueue queue = (TaskQueue) ((ComponentHolder4) recordEventUseCase.holder).taskQueue;

        KindHolder kindHolder = new KindHolder((SearchFeatureHub) recordEventUseCase.feature, payloads);
        // The single payload is paired with the container's feature in a KindHolder and enqueued
        // with the two remaining arguments null; run itself always returns null.
        queue.enqueue(kindHolder, null, null);

        return null;
    }
}
