/*
 * Packs several unrelated helpers into one class. Each constructor fixes type, and type decides
 * which methods apply and how the shared slots first, second, startTime and payload are read. With
 * type 2, collectStats fills an ordered map by calling the put* helpers and the static cache
 * reporters in turn. Type 3 carries an event's name, origin, parameter Bundle and time, and
 * fromEvent and toBundle convert it to and from ju3. Type 4 drives processEvent, which merges
 * extra-parameter events into a main event kept across calls, and type 1 backs cleanUpLeaks for a
 * connection pool.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Debug;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import ru.mibevia.numbers.App;

public final class DiagnosticsReporter {
    /**
     * Shared zero-length array used as the type-0 payload when the count fits in startTime, so no
     * words are allocated.
     */
    public static final long[] EMPTY_LONGS = new long[0];
    // Selects which of the roles below this instance plays
    public final int type;
    /**
     * Slot use per type. Type 0: source, sink, positions 0-63 in startTime and later positions in
     * payload. Type 1: runner.d(), the closer task, a five-minute span in nanoseconds and a queue.
     * Type 2: App, DispatcherSet, start time and TitleProvider. Type 3: name, origin, time and
     * Bundle. Type 4: cached main event, its id, its remaining child count and the ts3.
     */
    public Object first;
    public Object second;
    public long startTime;
    public final Object payload;

    /**
     * Type-0 setup. The count from source.f() decides whether startTime alone suffices or an extra
     * long[] is needed; getClass throws for a null source before anything is stored.
     */
    public DiagnosticsReporter(dw2 source, gn0 sink) {
        this.type = 0;
        source.getClass();
        this.first = source;
        this.second = sink;
        int bitLength = source.f();
        // Bits at and above the element count start out set
        if (bitLength <= 64) {
            // For a count of 5, -1L << 5 clears positions 0-4 and sets 5-63. A count of exactly 64
            // needs the 0L case because Java masks the shift, so -1L << 64 would stay -1L.
            this.startTime = bitLength != 64 ? -1L << bitLength : 0L;
            this.payload = EMPTY_LONGS;
        } else {
            this.startTime = 0L;
            // startTime stays 0 for positions 0-63. For a count of 100, 99 >>> 6 = 1 gives one
            // word. Because 100 & 63 = 36, words[0] = -1L << 36, which leaves positions 64-99
            // clear. A multiple of 64, such as 128, skips the mask, so every word stays 0.
            int lastWordIndex = bitLength - 1 >>> 6;
            long[] words = new long[lastWordIndex];
            if ((bitLength & 63) != 0) {
                lastWordIndex--;
                words[lastWordIndex] = -1L << bitLength;
            }
            this.payload = words;
        }
    }

    /**
     * Writes three image-cache entries: bitmap memory and encoded memory through describeCache,
     * and the disk cache through its stats object. The factory is checked through m51.i before any
     * of these reads.
     */
    public static void putCacheStats(LinkedHashMap stats) {
        k91 factory = k91.z;
        m51.i(factory, "ImagePipelineFactory was not initialized!");
        xm1 bitmapCache = factory.f();
        Objects.requireNonNull(bitmapCache);
        stats.put("stats.fresco.cache.bitmap-memory", describeCache(bitmapCache));

        xm1 encodedCache = factory.h();
        Objects.requireNonNull(encodedCache);
        stats.put("stats.fresco.cache.encoded-memory", describeCache(encodedCache));

        rc0 fileCache = (rc0) ((mc0) ((nc0) factory.o).get()).a.getValue();
        StringBuilder file = new StringBuilder();
        pc0 fileStats = fileCache.j;
        long fileCount;
        // Only the count is read under the stats object's lock. The size from a() and the enabled
        // flag are read outside it, so the three values may come from different moments.
        synchronized (fileStats) {
            fileCount = fileStats.c;
        }
        file.append("count = " + fileCount + ", ");
        file.append("size = " + StatFormatter.format(fileCache.j.a()) + ",  ");
        file.append("isEnabled = " + fileCache.g.isEnabled());

        stats.put("stats.fresco.cache.file", file.toString());
    }

    /**
     * Produces text like "count = 3, size = ..., size (in-use) = ..., count (eviction queue) = 1,
     * size (eviction queue) = ...". The figures come from cache.n and cache.m. Each read takes the
     * cache lock separately, so together they are not one atomic snapshot.
     */
    public static String describeCache(xm1 cache) {
        StringBuilder res = new StringBuilder();
        int count;
        synchronized (cache) {
            count = ((aa) cache.n).h();
        }
        res.append("count = " + count + ", ");
        int size;
        synchronized (cache) {
            size = ((aa) cache.n).m();
        }
        res.append("size = " + StatFormatter.format(size) + ", ");
        res.append("size (in-use) = " + StatFormatter.format(cache.f()) + ", ");
        int evictionCount;
        synchronized (cache) {
            evictionCount = ((aa) cache.m).h();
        }
        res.append("count (eviction queue) = " + evictionCount + ", ");
        res.append("size (eviction queue) = ");
        int evictionSize;
        synchronized (cache) {
            evictionSize = ((aa) cache.m).m();
        }
        return res.append(StatFormatter.format(evictionSize)).toString();
    }

    /**
     * Copies a ju3's name (l), origin (n), Bundle (m.a()) and time (o) into a type-3 instance;
     * toBundle maps the same fields back.
     */
    public static DiagnosticsReporter fromEvent(ju3 event) {
        return new DiagnosticsReporter(event.l, event.n, event.m.a(), event.o);
    }

    /**
     * Needs type 2, because first is cast to App. Any orientation other than landscape or portrait
     * is reported as UNKNOWN.
     */
    public void putConfigInfo(LinkedHashMap stats) {
        Context context = (App) this.first;
        Configuration configuration = context.getResources().getConfiguration();
        Objects.requireNonNull(configuration);
        Function<Integer, String> orientationMapper = o -> {
            switch (o) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    return "LANDSCAPE";
                case Configuration.ORIENTATION_PORTRAIT:
                    return "PORTRAIT";
                default:
                    return "UNKNOWN";
            }
        };
        stats.put("device.config.orientation", orientationMapper.apply(configuration.orientation));

        stats.put("device.config.font-scale", configuration.fontScale);

        stats.put("device.config.height-dp", configuration.screenHeightDp);
        stats.put("device.config.width-dp", configuration.screenWidthDp);
        stats.put("device.config.smallest-width-dp", configuration.smallestScreenWidthDp);

        // Both mode entries are skipped when the UiModeManager service is absent. The mode type is
        // read from the manager, not from configuration.uiMode.
        UiModeManager modeManager = context.getSystemService(UiModeManager.class);
        if (modeManager != null) {
            Function<Integer, String> uiModeMapper = o -> {
                switch (o) {
                    case Configuration.UI_MODE_TYPE_APPLIANCE:
                        return "APPLIANCE";

                    case Configuration.UI_MODE_TYPE_CAR:
                        return "CAR";

                    case Configuration.UI_MODE_TYPE_DESK:
                        return "DESK";

                    case Configuration.UI_MODE_TYPE_NORMAL:
                        return "NORMAL";

                    case Configuration.UI_MODE_TYPE_TELEVISION:
                        return "TELEVISION";

                    case Configuration.UI_MODE_TYPE_VR_HEADSET:
                        return "VR_HEADSET";

                    case Configuration.UI_MODE_TYPE_WATCH:
                        return "WATCH";

                    default:
                        return "UNDEFINED";
                }
            };
            int uiMode = modeManager.getCurrentModeType();
            stats.put("device.config.ui-mode", uiModeMapper.apply(uiMode));

            Function<Integer, String> nightModeMapper = o -> {
                switch (o) {
                    case UiModeManager.MODE_NIGHT_AUTO:
                        return "AUTO";
                    case UiModeManager.MODE_NIGHT_NO:
                        return "NO";
                    case UiModeManager.MODE_NIGHT_YES:
                        return "YES";
                    default:
                        return "UNDEFINED";
                }
            };
            stats.put("device.config.night-mode", nightModeMapper.apply(modeManager.getNightMode()));
        }
    }

    public void putDisplayInfo(LinkedHashMap stats) {
        DisplayMetrics displayMetrics = ((App) this.first).getResources().getDisplayMetrics();
        Objects.requireNonNull(displayMetrics);
        stats.put("device.display.density", displayMetrics.density);
        stats.put("device.display.density-dpi", displayMetrics.densityDpi);
        stats.put("device.display.density-scaled", displayMetrics.scaledDensity);

        stats.put("device.display.width", displayMetrics.widthPixels);
        stats.put("device.display.height", displayMetrics.heightPixels);
    }

    /**
     * Type 2 only. Extra info and restriction status each sit in their own try block, so failing
     * to read one drops only that entry. Each is added only when non-null, after the airplane-mode
     * entry.
     */
    public void putNetworkInfo(LinkedHashMap stats) {
        Context context = (App) this.first;
        ConnectivityManager connManager = context.getSystemService(ConnectivityManager.class);
        Function<Integer, String> restrictMapper = o -> {
            switch (o) {
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                    return "DISABLED";

                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                    return "ENABLED";

                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                    return "WHITELISTED";

                default:
                    return "UNKNOWN";
            }
        };

        String extraInfo = null;
        Integer restrictStatus = null;
        if (connManager != null) {
            try {
                NetworkInfo network = connManager.getActiveNetworkInfo();
                if (network != null) {
                    extraInfo = network.getExtraInfo();
                }
            } catch (Throwable e) {
                // the info is left out when it cannot be read
            }
            try {
                restrictStatus = connManager.getRestrictBackgroundStatus();
            } catch (Throwable e) {
                // the status is left out when it cannot be read
            }
        }

        // A missing setting defaults to 0 and so counts as false. This read is outside the try
        // blocks, so its exceptions reach collectStats.
        stats.put("device.airplane-mode",
                Settings.Global.getInt(context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON,
                        0) != 0);

        if (extraInfo != null) {
            stats.put("device.network.info", extraInfo);
        }
        if (restrictStatus != null) {
            stats.put("device.network.restrict-bg", restrictMapper.apply(restrictStatus));
        }
    }

    /**
     * Type 2 only. Nothing is written without a PowerManager, and the background-restricted entry
     * also needs an ActivityManager.
     */
    public void putPowerInfo(LinkedHashMap stats) {
        Context context = (App) this.first;
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        if (powerManager != null) {
            stats.put("device.power.interactive", powerManager.isInteractive());
            stats.put("device.power.power-save", powerManager.isPowerSaveMode());
            stats.put("device.power.idle-mode", powerManager.isDeviceIdleMode());
            stats.put("device.power.supports-susperf", powerManager.isSustainedPerformanceModeSupported());

            Function<Integer, String> locPowerSaveMapper = o -> {
                switch (o) {
                    case PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF:
                        return "ALL_DISABLED_WHEN_SCREEN_OFF";
                    case PowerManager.LOCATION_MODE_FOREGROUND_ONLY:
                        return "FOREGROUND_ONLY";
                    case PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF:
                        return "GPS_DISABLED_WHEN_SCREEN_OFF";
                    case PowerManager.LOCATION_MODE_NO_CHANGE:
                        return "NO_CHANGE";
                    default:
                        return "UNKNOWN";
                }
            };
            stats.put("device.power.location-power-save",
                    locPowerSaveMapper.apply(powerManager.getLocationPowerSaveMode()));

            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
            if (activityManager != null) {
                stats.put("device.power.is-background-restricted", activityManager.isBackgroundRestricted());
            }
        }
    }

    /**
     * Builds the type-2 diagnostics map, whose keys keep insertion order. Any Exception stops
     * collection at that point. The partial map is then returned with the exception stored under
     * runtime-stat-exception and also logged.
     */
    public LinkedHashMap<String, Object> collectStats() {
        LinkedHashMap<String, Object> stats = new LinkedHashMap<>();

        try {
            // startTime must come from SystemClock.elapsedRealtime(). For example, a start of
            // 1,000 ms and a current reading of 61,000 ms give 60,000 ms before formatting.
            stats.put("app.uptime", StatFormatter.format(SystemClock.elapsedRealtime() - this.startTime));
            stats.put("device.id", ((DispatcherSet) this.second).getDeviceId());

            putConfigInfo(stats);
            putDisplayInfo(stats);
            putPowerInfo(stats);

            InputMethodManager inputMethodManager = ((App) this.first).getSystemService(InputMethodManager.class);
            if (inputMethodManager != null) {
                stats.put("device.input.active", inputMethodManager.isActive());
                stats.put("device.input.fullscreen-mode", inputMethodManager.isFullscreenMode());
            }

            stats.put("stats.gc", Debug.getRuntimeStats());

            BackgroundStats backgroundStats = (BackgroundStats) PlateStorageHolder.getInstance().background;
            stats.put("stats.bg.nodes", backgroundStats.getNodeCount());
            stats.put("stats.bg.pool", backgroundStats.getPoolSize());

            putCacheStats(stats);
            putNetworkInfo(stats);

            String userRing = ((TitleProvider) this.payload).account.getRing();
            stats.put("user.info.ring", userRing == null ? "null" : userRing);
            return stats;
        } catch (Exception err) {
            stats.put("runtime-stat-exception", err);
            io.sentry.android.core.SentryLogcatAdapter.e("Error", err.toString());
            return stats;
        }
    }

    /**
     * Type 1. Removes each reference whose referent was cleared and logs it through sb2.a as a
     * leaked connection, then returns how many remain. Removing the last one returns 0 at once and
     * sets pool.q to now minus five minutes in nanoseconds: now = 400,000,000,000 gives
     * 100,000,000,000.
     */
    public int cleanUpLeaks(zi2 pool, long now) {
        TimeZone utc = dq3.a;
        ArrayList references = pool.p;

        int i = 0;
        while (i < references.size()) {
            Reference reference = (Reference) references.get(i);

            if (reference.get() != null) {
                i++;
                continue;
            }

            wi2 leak = (wi2) reference;
            String message = "A connection to " + pool.c.a.h + " was leaked. Did you forget to close a response body?";
            sb2 platform = sb2.a;
            sb2.a.j(leak.a, message);

            // The index is not advanced, because the next element has shifted into position i.
            references.remove(i);
            if (references.isEmpty()) {
                pool.q = now - startTime;
                return 0;
            }
        }

        return references.size();
    }

    /**
     * Rebuilds a ju3 from a type-3 instance. The Bundle copy constructor gives the event its own
     * Bundle, so later puts on it do not reach payload.
     */
    public ju3 toBundle() {
        return new ju3((String) this.first, new gu3(new Bundle((Bundle) this.payload)), (String) this.second, this.startTime);
    }

    /**
     * Type 4. Caches a main event in first, its _eid in second and its expected child count in
     * startTime, and these persist across calls. Events without _eid go straight to the final
     * rebuild. A main event (has _eid, name not _ep) is cached and stored. An _ep child takes its
     * name from _en and gains the main event's parameters. Returns null when the child has no name
     * or its main event cannot be found.
     */
    public zy3 processEvent(String appId, zy3 event) {
        String eventName = event.r();
        Collection params = event.s();
        ts3 measurement = (ts3) this.payload;
        vz3 service = (vz3) measurement.m;
        m44 component = measurement.n;
        component.O();

        Long eventId = (Long) ly3.C("_eid", event);
        boolean isComplexEvent = eventId != null;
        if (isComplexEvent) {
            if (eventName.equals("_ep")) {
                component.O();
                eventName = (String) ly3.C("_en", event);
                if (TextUtils.isEmpty(eventName)) {
                    dy3 log = service.t;
                    vz3.k(log);
                    log.s.b(eventId, "Extra parameter without an event name. eventId");
                    return null;
                }
                // The cache is reused only when it is present and its id matches this child's
                // _eid. Otherwise the main event and its pending count are loaded from
                // main_event_params.
                if ((zy3) this.first == null || (Long) this.second == null
                        || eventId.longValue() != ((Long) this.second).longValue()) {
                    ut3 store = component.n;
                    m44.H(store);
                    vz3 storeService = (vz3) store.m;
                    store.x();
                    store.y();
                    Pair<zy3, Long> mainEvent = null;
                    Cursor cursor = null;
                    try {
                        // Only the first row is used. A bad blob, a missing row or an SQLite error
                        // each leave mainEvent null, and finally closes the cursor on every path.
                        cursor = store.P().rawQuery("select main_event, children_to_process from main_event_params where app_id=? and event_id=?", new String[]{appId, eventId.toString()});
                        if (cursor.moveToFirst()) {
                            byte[] blob = cursor.getBlob(0);
                            Long childrenToProcess = cursor.getLong(1);
                            try {
                                zy3 main = (zy3) ((xy3) ly3.U(zy3.p(), blob)).d();
                                mainEvent = Pair.create(main, childrenToProcess);
                            } catch (IOException e) {
                                dy3 log = storeService.t;
                                vz3.k(log);
                                log.r.d("Failed to merge main event. appId, eventId", dy3.E(appId), eventId, e);
                            }
                        } else {
                            dy3 log = storeService.t;
                            vz3.k(log);
                            log.z.a("Main event not found");
                        }
                    } catch (SQLiteException e) {
                        dy3 log = storeService.t;
                        vz3.k(log);
                        log.r.b(e, "Error selecting main event");
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (mainEvent == null || mainEvent.first == null) {
                        dy3 log = service.t;
                        vz3.k(log);
                        log.s.c(eventName, "Extra parameter without existing main event. eventName, eventId", eventId);
                        return null;
                    }
                    // Caches the loaded event, its stored count and its own _eid, so later
                    // children with the same id skip the query.
                    this.first = mainEvent.first;
                    this.startTime = mainEvent.second;
                    component.O();
                    this.second = (Long) ly3.C("_eid", (zy3) this.first);
                }
                // Each child consumes one expected child. With _epc 2, the first child leaves 1
                // and rewrites the row; the second leaves 0 and triggers the delete.
                this.startTime--;
                if (this.startTime <= 0L) {
                    ut3 store = component.n;
                    m44.H(store);
                    vz3 storeService = (vz3) store.m;
                    store.x();
                    dy3 log = storeService.t;
                    vz3.k(log);
                    log.z.b(appId, "Clearing complex main event info. appId");
                    try {
                        // The delete matches app_id only, so it removes every main event row
                        // stored for that app.
                        store.P().execSQL("delete from main_event_params where app_id=?", new String[]{appId});
                    } catch (SQLiteException e) {
                        dy3 errorLog = storeService.t;
                        vz3.k(errorLog);
                        errorLog.r.b(e, "Error clearing complex main event");
                    }
                } else {
                    ut3 store = component.n;
                    m44.H(store);
                    store.F(appId, eventId, this.startTime, (zy3) this.first);
                }

                // Takes the main event's parameters whose names the child lacks, then appends the
                // child's own. If main has a and b and child has b and c, params becomes a, b, c,
                // with b taken from the child.
                ArrayList uniqueParams = new ArrayList<>();
                for (dz3 param : (Iterable<dz3>) ((zy3) this.first).s()) {
                    component.O();
                    if (ly3.B(param.q(), event) == null) {
                        uniqueParams.add(param);
                    }
                }
                if (uniqueParams.isEmpty()) {
                    dy3 log = service.t;
                    vz3.k(log);
                    log.s.b(eventName, "No unique parameters in main event. eventName");
                } else {
                    uniqueParams.addAll(params);
                    params = uniqueParams;
                }
            } else {// This is a complex event.
                // _epc, defaulting to 0 when absent, sets how many _ep children to expect; only a
                // positive count is written to the table.
                this.second = eventId;
                this.first = event;
                component.O();
                Serializable extraCount = ly3.C("_epc", event);
                this.startTime = extraCount != null ? (Long) extraCount : 0L;
                if (this.startTime <= 0L) {
                    dy3 log = service.t;
                    vz3.k(log);
                    log.s.b(eventName, "Complex event with zero extra param count. eventName");
                } else {
                    ut3 store = component.n;
                    m44.H(store);
                    store.F(appId, eventId, this.startTime, event);
                }
            }
        }
        // Sets the name, which for _ep children is the _en value, then applies w and then v with
        // the chosen params. Before each of these two direct calls, f() runs and n is cleared
        // whenever n is set.
        xy3 builder = (xy3) event.e();
        builder.k(eventName);
        if (builder.n) {
            builder.f();
            builder.n = false;
        }
        zy3.w((zy3) builder.m);
        if (builder.n) {
            builder.f();
            builder.n = false;
        }
        zy3.v((zy3) builder.m, params);
        return (zy3) builder.d();
    }

    @Override
    public String toString() {
        // Only type 3 has its own text form; other types fall back to Object's toString.
        switch (this.type) {
            case 3:
                String origin = (String) this.second;
                String name = (String) this.first;
                String params = ((Bundle) this.payload).toString();
                return StringBuilders.of("origin=", origin, ",name=", name, ",params=").append(params).toString();
            default:
                return super.toString();
        }
    }

    /**
     * first and second start null, so the first _ep child processed always queries the table.
     */
    public DiagnosticsReporter(ts3 measurement) {
        this.type = 4;
        this.payload = measurement;
    }

    public DiagnosticsReporter(String name, String origin, Bundle params, long time) {
        this.type = 3;
        this.first = name;
        this.second = origin;
        this.payload = params;
        this.startTime = time;
    }

    public DiagnosticsReporter(App app, long startTime, DispatcherSet dispatchers, TitleProvider kv) {
        this.type = 2;
        dispatchers.getClass();
        this.first = app;
        this.startTime = startTime;
        this.second = dispatchers;
        this.payload = kv;
    }

    /**
     * The five-minute span in nanoseconds feeds cleanUpLeaks. The aj2 task is named dq3.b followed
     * by "ConnectionPool connection closer", and payload starts as an empty queue.
     */
    public DiagnosticsReporter(x63 runner) {
        this.type = 1;
        runner.getClass();
        this.startTime = TimeUnit.MINUTES.toNanos(5);
        this.first = runner.d();
        String taskName = StringConcat.concat(new StringBuilder(), dq3.b, " ConnectionPool connection closer");
        this.second = new aj2(this, taskName);
        this.payload = new ConcurrentLinkedQueue<>();
    }
}
