/*
 * Provides the feed screen's task lookups, a startup routine and an event-batch uploader, all
 * sharing the nine untyped fields declared with the class, whose meaning depends on which
 * constructor filled them. The four-argument constructor stores a preference cache, a component
 * holder and a presenter, then registers first-load, refresh and load-more task specs. The lookup
 * methods later filter the presenter's tasks against that same cache. upload drains persisted
 * event batches through a sync queue, groups them per transport into one request, and maps the
 * HTTP outcome to a status that drives retry or cleanup. run performs a fixed sequence of startup
 * steps, while the no-argument constructor yields an empty instance that upload fills as a builder
 * for each event entry.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Log
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import drom.archy.feed.interact.IgnoringCancelException

import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

import ru.mibevia.numbers.App
import ru.mibevia.numbers.data.core.PlateData
import ru.mibevia.numbers.search.history.api.NewPhotosMethod
import ru.mibevia.numbers.target.api.GetPollMethod
import ru.mibevia.numbers.target.api.PollApi
import ru.mibevia.numbers.target.api.PollResponse
import ru.mibevia.numbers.target.data.Poll

/**
 * Each method casts the shared fields to the types it needs, so calling a method on an instance
 * built by a constructor that stored something else ends in a ClassCastException.
 */
class AppStartupTask : Task, Callbacks
{
    // Stores the cache in placeholderView, the holder in listView and the presenter in taskQueue;
    // the lookup methods rely on exactly this mapping. The remaining fields stay unset here, and
    // deviceInfo is not stored.
    constructor(
        preferenceCache: PreferenceCache,
        componentHolder: ComponentHolder3,
        presenter: PlateSearchPresenter,
        deviceInfo: DeviceInfo
    )
    {
        // The holder's owner must itself be a PlateSearchPresenter; its activeTasks() are what
        // each new spec is dispatched against below.
        val ownerPresenter = componentHolder.owner as PlateSearchPresenter
        this.placeholderView = preferenceCache
        this.listView = componentHolder
        this.taskQueue = presenter
        val firstLoadType = TypeTokens.of(FeedFirstLoadTask::class.java)
        val firstLoadCallback0 = FeedFirstLoadCallback(this, 0)
        val firstLoadCallback1 = FeedFirstLoadCallback(this, 1)
        val firstLoadCallback2 = FeedFirstLoadCallback(this, 2)
        // Callbacks are passed highest index first (2, 1, 0); each one carries this instance and
        // its own index, and indices 0 to 8 are distinct across the three specs.
        val firstLoadSpec = FeedTaskSpec(firstLoadType, 4, firstLoadCallback2, firstLoadCallback1, firstLoadCallback0)
        val specs = componentHolder.handlers as ArrayList<Any?>
        // The spec is appended to the holder's handlers list in every case; it is dispatched to
        // the owner's active tasks at once only when the client's state compares at or above
        // HashUtils.level(4).
        specs.add(firstLoadSpec)
        val client = componentHolder.client as ApiClient
        if (client.state().compareTo(HashUtils.level(4)) >= 0) {
            ComponentHolder3.dispatch(firstLoadSpec, ownerPresenter.activeTasks())
        }
        val refreshType = TypeTokens.of(FeedRefreshTask::class.java)
        val refreshCallback3 = FeedFirstLoadCallback(this, 3)
        val refreshCallback4 = FeedFirstLoadCallback(this, 4)
        val refreshCallback5 = FeedFirstLoadCallback(this, 5)
        val refreshSpec = FeedTaskSpec(refreshType, 4, refreshCallback5, refreshCallback4, refreshCallback3)
        specs.add(refreshSpec)
        // The client state is read again for each spec rather than once, so all three checks see
        // the state current at that moment.
        if (client.state().compareTo(HashUtils.level(4)) >= 0) {
            ComponentHolder3.dispatch(refreshSpec, ownerPresenter.activeTasks())
        }
        val loadMoreType = TypeTokens.of(FeedLoadMoreTask::class.java)
        val loadMoreCallback6 = FeedFirstLoadCallback(this, 6)
        val loadMoreCallback7 = FeedFirstLoadCallback(this, 7)
        val loadMoreCallback8 = FeedFirstLoadCallback(this, 8)
        // Load-more uses callback indices 6 to 8, again passed highest first, after refresh used 3
        // to 5.
        val loadMoreSpec = FeedTaskSpec(loadMoreType, 4, loadMoreCallback8, loadMoreCallback7, loadMoreCallback6)
        specs.add(loadMoreSpec)
        if (client.state().compareTo(HashUtils.level(4)) >= 0) {
            ComponentHolder3.dispatch(loadMoreSpec, ownerPresenter.activeTasks())
        }
    }

    // Leaves all nine fields null. upload creates instances this way only as scratch builders for
    // single event entries; methods that cast these fields would fail on such an instance.
    constructor()
    {
    }

    // Finds the position of the given item in pendingTasks by plateData, posts a TaskCallback with
    // that position through tasksRunner, then shows the list and hides the placeholder.
    fun showItem(item: FavoriteItem)
    {
        val iterator = (this.pendingTasks as LinkedList<FavoriteItem>).iterator()
        var index = 0
        // Linear scan by plateData equality, first match wins: for pendingTasks [A, B, C] and an
        // item whose plateData equals B's, index ends at 1; with no match it ends at -1, and the
        // callback is posted with -1.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            if (iterator.next().plateData == item.plateData) {
                break
            }
            index++
        }
        (tasksRunner as AppController).post(TaskCallback(index, this, item))
        (listView as RecyclerView).visibility = 0
        (placeholderView as LinearLayout).visibility = 8
    }

    // Returns the presenter's tasks that are FeedFirstLoadTask instances bound to this instance's
    // preference cache and the given key, sorted by AppStartupTask_Sorter(6).
    fun firstLoadTasks(key: Any?): List<*>?
    {
        val list = collectTasks(taskQueue as PlateSearchPresenter)
        val matching = ArrayList<Any?>()
        for (item in list) {
            val handle = item as TaskHandle
            if (handle.task() is FeedFirstLoadTask<*, *>) {
                // task() is read a second time after the type check; if that read yields null, the
                // whole lookup returns null instead of a partial list.
                val task = handle.task() ?: run {
                    Errors.logNull("null cannot be cast to non-null type drom.archy.feed.interact.FeedFirstLoadTask<*, *>")
                    return null
                }
                val firstLoadTask = task as FeedFirstLoadTask<*, *>
                // Both comparisons go through ObjectUtils.equal, so a task matches only on the
                // same cache and an equal key; a null key matches only tasks whose key is also
                // null.
                if (ObjectUtils.equal(firstLoadTask.cache, placeholderView as PreferenceCache?) &&
                    ObjectUtils.equal(firstLoadTask.key, key)
                ) {
                    matching.add(item)
                }
            }
        }
        // An empty match list is still passed through sorting, so callers receive an empty list
        // rather than null in that case.
        return ListUtils.sorted(matching, AppStartupTask_Sorter(6))
    }

    // Same filtering as firstLoadTasks for FeedLoadMoreTask, with an extra exact page match: a
    // task for page 2 is excluded when page is 3.
    fun loadMoreTasks(page: Int, key: Any?): List<*>? {
        val list = collectTasks(taskQueue as PlateSearchPresenter)
        val matching = ArrayList<Any?>()
        for (item in list) {
            val handle = item as TaskHandle
            if (handle.task() is FeedLoadMoreTask<*, *>) {
                val task = handle.task() ?: run {
                    Errors.logNull("null cannot be cast to non-null type drom.archy.feed.interact.FeedLoadMoreTask<*, *>")
                    return null
                }
                val loadMoreTask = task as FeedLoadMoreTask<*, *>
                // All three conditions must hold; the cache is compared with the one stored in
                // placeholderView by the four-argument constructor.
                if (ObjectUtils.equal(loadMoreTask.cache, placeholderView as PreferenceCache?) &&
                    ObjectUtils.equal(loadMoreTask.key, key) &&
                    loadMoreTask.page == page
                ) {
                    matching.add(item)
                }
            }
        }
        return ListUtils.sorted(
            matching,
            AppStartupTask_Sorter(7)
        )
    }

    // Same filtering as firstLoadTasks but for FeedRefreshTask, sorted with
    // AppStartupTask_Sorter(8); a null second read of task() again returns null for the whole
    // call.
    fun refreshTasks(key: Any?): List<*>? {
        val list = collectTasks(taskQueue as PlateSearchPresenter)
        val matching = ArrayList<Any?>()
        for (item in list) {
            val handle = item as TaskHandle
            if (handle.task() is FeedRefreshTask<*, *>) {
                val task = handle.task() ?: run {
                    Errors.logNull("null cannot be cast to non-null type drom.archy.feed.interact.FeedRefreshTask<*, *>")
                    return null
                }
                val refreshTask = task as FeedRefreshTask<*, *>
                if (ObjectUtils.equal(refreshTask.cache, placeholderView as PreferenceCache?) && ObjectUtils.equal(
                        refreshTask.key,
                        key
                    )
                ) {
                    matching.add(item)
                }
            }
        }
        return ListUtils.sorted(matching, AppStartupTask_Sorter(8))
    }

    // Combines stored results with ratings from the preference cache into one StorageResult tagged
    // with the ratings revision, or returns null when both sources are empty.
    fun storedResult(profile: Any?): StorageResult? {
        val preferenceCache = placeholderView as PreferenceCache
        // The profile argument must be a ProfileHolder; the cast throws otherwise, even though its
        // value is not read further.
        profile as ProfileHolder
        // Ratings are checked and read while holding the cache's monitor; ratings that are not yet
        // loaded count as an empty list rather than a failure.
        val list: List<*> = synchronized(preferenceCache) {
            if ((preferenceCache.ratings as RatingsStore).isLoaded()) {
                (preferenceCache.ratings as RatingsStore).items()
            } else {
                Collections.emptyList<Any?>()
            }
        }
        // Results are read outside the lock, and the revision below is read afterwards, so it is
        // not taken in the same locked section as the ratings list.
        val results = (preferenceCache.results as PlateResultView).items()
        // Null only when both lists are empty: one rating with no results still produces a
        // StorageResult.
        return if (list.isEmpty() && results.isEmpty()) {
            null
        } else {
            StorageResult(
                SearchDataList(results, list),
                (preferenceCache.ratings as RatingsStore).revision
            )
        }
    }

    // Sends the batch's pending events in rounds until the store reports none are left, clearing
    // or rescheduling each round by its status, and finally records the largest server-requested
    // wait.
    fun upload(batch: UploadBatch, attempt: Int)
    {
        val extras = batch.extras
        val store = this.eventStore as SyncQueue
        // The backend is looked up by the batch's backend name; a missing entry does not throw but
        // leads to status 3, so that round's events are cleaned up without being sent.
        val backend = (this.listView as Registry).get(batch.backendName)
        // Starts at zero and only grows with successful rounds, so a run with no successful round
        // records 0 at the end.
        var maxWait = 0L
        // Both the loop condition and the event fetch run as critical sections of the sync queue,
        // with query variants 0 and 1.
        while (store.runCritical(BatchQuery(this, batch, 0)) as Boolean) {
            val iterable = store.runCritical(BatchQuery(this, batch, 1)) as Iterable<*>
            // An empty fetch ends the method at once, before NextRequestUpdate at the end runs.
            if (!iterable.iterator().hasNext()) {
                return
            }
            var uploadResult: Result
            // A labelled do-while(false) acts as a block that each failure path leaves with
            // break@l1 once uploadResult is set, so the status handling after it always sees a
            // result.
            l1@ do {
                if (backend == null) {
                    Logger.debug("Uploader", "Unknown backend for %s, deleting event batch for it...", batch)
                    uploadResult = Result(-1L, 3)
                    break@l1
                }
                val events = ArrayList<EventBatch>()
                for (persisted in iterable as Iterable<PersistedEvent>) {
                    events.add(persisted.event)
                }
                // With extras present, a client-metrics event is built from the metrics store,
                // stamped from the two clocks held in tasksRunner and tracker, and added to the
                // same request after backend decoration.
                if (extras != null) {
                    val metricsStore = this.pendingTasks as SyncQueue
                    val metrics = store.runCritical(MetricsQuery(metricsStore, 0)) as ClientMetrics
                    val metricsBuilder = MetricsBuilder()
                    metricsBuilder.metadata = HashMap<String, String>()
                    metricsBuilder.eventMillis = (this.tasksRunner as Clock).time()
                    metricsBuilder.uptimeMillis = (this.tracker as Clock).time()
                    metricsBuilder.transportName = "GDT_CLIENT_METRICS"
                    val encoding = EncodingName("proto")
                    val bytes = ProtobufEncoderHolder.encoder.encode(metrics)
                    metricsBuilder.payload = EncodedPayload(encoding, bytes)
                    val metricsEvent = metricsBuilder.build()
                    events.add((backend as Backend).decorate(metricsEvent))
                }
                val cctBackend = backend as Backend
                // Events are grouped by their transport name, one request entry per group
                val eventsByTransport = HashMap<String, MutableList<EventBatch>>()
                for (event in events) {
                    val transportName = event.transportName
                    if (!eventsByTransport.containsKey(transportName)) {
                        val group = ArrayList<EventBatch>()
                        group.add(event)
                        eventsByTransport[transportName] = group
                        continue
                    }
                    eventsByTransport[transportName]!!.add(event)
                }
                val batchEntries = ArrayList<BatchEntry>()
                for (entry in eventsByTransport.entries) {
                    // Device and client fields for a group are taken from its first event only;
                    // the other events in the group are assumed to share them.
                    val first = entry.value[0]
                    val clientType = ClientInfoDefault.DEFAULT
                    val requestTimeMs = cctBackend.wallClock.time()
                    val requestUptimeMs = cctBackend.uptimeClock.time()
                    val sdkVersion = first.getInteger("sdk-version")
                    val model = first.getString("model")
                    val hardware = first.getString("hardware")
                    val device = first.getString("device")
                    val product = first.getString("product")
                    val osBuild = first.getString("os-uild")
                    val manufacturer = first.getString("manufacturer")
                    val fingerprint = first.getString("fingerprint")
                    val country = first.getString("country")
                    val locale = first.getString("locale")
                    val mccMnc = first.getString("mcc_mnc")
                    val applicationBuild = first.getString("application_build")
                    val androidInfo = AndroidInfo(
                        sdkVersion,
                        model,
                        hardware,
                        device,
                        product,
                        osBuild,
                        manufacturer,
                        fingerprint,
                        locale,
                        country,
                        mccMnc,
                        applicationBuild
                    )
                    val clientInfo = ClientInfo(androidInfo)
                    var logSource: Int?
                    var logSourceName: String?
                    try {
                        // A numeric transport name becomes logSource and a non-numeric one
                        // logSourceName, never both: "1234" gives logSource 1234, while "abc"
                        // gives logSourceName "abc".
                        logSource = entry.key.toInt()
                        logSourceName = null
                    } catch (e: NumberFormatException) {
                        logSourceName = entry.key
                        logSource = null
                    }
                    val logEvents = ArrayList<EventEntry>()
                    for (event in entry.value) {
                        val payload = event.payload
                        val encryptedBlob = event.encryptedBlob
                        val encoding = payload.encoding
                        val bytes = payload.bytes
                        // A fresh empty instance serves as the builder: placeholderView holds the
                        // event time, listView the uptime, taskQueue the timezone offset,
                        // eventStore proto bytes, tasksRunner JSON text, tracker network info,
                        // uploadScheduler the code, pollState the experiment and pendingTasks
                        // auxiliary data.
                        val builder: AppStartupTask
                        // Proto payloads keep their raw bytes; JSON payloads are decoded as UTF-8
                        // text; any other encoding is logged at warning level and the event is
                        // left out of the request.
                        if (encoding == EncodingName("proto")) {
                            builder = AppStartupTask()
                            builder.eventStore = bytes
                        } else {
                            if (encoding != EncodingName("json")) {
                                val tag = "TRuntime.".plus("CctTransportBackend")
                                if (Log.isLoggable(tag, 5)) {
                                    io.sentry.android.core.SentryLogcatAdapter.w(
                                        tag,
                                        "Received event of unsupported encoding $encoding. Skipping..."
                                    )
                                }
                                continue
                            }
                            val charset = Charset.forName("UTF-8")
                            val text = String(bytes, charset)
                            builder = AppStartupTask()
                            builder.tasksRunner = text
                        }
                        builder.placeholderView = event.eventMillis
                        builder.listView = event.uptimeMillis
                        // A missing tz-offset entry becomes 0; a present but non-numeric one makes
                        // toLong throw.
                        val tzOffset = event.metadata["tz-offset"] as String?
                        builder.taskQueue = if (tzOffset == null) 0L else tzOffset.toLong()
                        // net-type and mobile-subtype must be present; a missing value fails at
                        // the !! before any other check, and an unknown value maps to a null enum.
                        val netType = event.getInteger("net-type")!!
                        val networkType = NetTypes.byValue.get(netType) as NetTypes?
                        val mobileSubtype = event.getInteger("mobile-subtype")!!
                        val subtype = MobileSubtypes.byValue.get(mobileSubtype) as MobileSubtypes?
                        builder.tracker = NetworkConnectionInfo(networkType, subtype)
                        val code = event.code
                        if (code != null) {
                            builder.uploadScheduler = code
                        }
                        val productId = event.productId
                        if (productId != null) {
                            val experimentIds = ExperimentIds(productId)
                            val experimentPayload = ExperimentPayload(experimentIds)
                            val overrideSource = OverrideSource.EVENT_OVERRIDE
                            builder.pollState = ExperimentHolder(experimentPayload)
                        }
                        val clearBlob = event.clearBlob
                        if (clearBlob != null || encryptedBlob != null) {
                            builder.pendingTasks = AuxData(clearBlob, encryptedBlob)
                        }
                        // Builds a space-separated list of required fields that are unset, for
                        // example " eventUptimeMs timezoneOffsetSeconds".
                        var missing = if (builder.placeholderView as Long? == null) " eventTimeMs" else ""
                        if (builder.listView as Long? == null) {
                            missing = missing.plus(" eventUptimeMs")
                        }
                        if (builder.taskQueue as Long? == null) {
                            missing = missing.plus(" timezoneOffsetSeconds")
                        }
                        if (!missing.isEmpty()) {
                            ErrorLogger.fail("Missing required properties:".plus(missing))
                            // Any missing required field ends the whole upload here, with no
                            // cleanup, no retry scheduling and no NextRequestUpdate.
                            return
                        }
                        // The builder's fields are read back with the types stored above, so the
                        // field mapping in this block must stay in step with the writes.
                        val eventTimeMs = builder.placeholderView as Long
                        val eventCode = builder.uploadScheduler as Int?
                        val experiment = builder.pollState as ExperimentHolder?
                        val eventUptimeMs = builder.listView as Long
                        val sourceBytes = builder.eventStore as ByteArray?
                        val sourceJson = builder.tasksRunner as String?
                        val timezoneOffset = builder.taskQueue as Long
                        val networkInfo = builder.tracker as NetworkConnectionInfo?
                        val auxData = builder.pendingTasks as AuxData?
                        val logEvent = EventEntry(
                            eventTimeMs,
                            eventCode,
                            experiment,
                            eventUptimeMs,
                            sourceBytes,
                            sourceJson,
                            timezoneOffset,
                            networkInfo,
                            auxData
                        )
                        logEvents.add(logEvent)
                    }
                    // One batch entry per transport group, sharing one client info and the
                    // backend's current wall and uptime clock readings.
                    val batchEntry = BatchEntry(requestTimeMs, requestUptimeMs, clientInfo, logSource, logSourceName, logEvents)
                    batchEntries.add(batchEntry)
                }
                val request = BatchRequest(batchEntries)
                // The backend's endpoint is used unless decoded extras supply a URL; the API key
                // is only ever set from extras.
                var url = cctBackend.endpoint
                val apiKey: String?
                if (extras != null) {
                    try {
                        // Extras that fail to decode end this round with status 3 before any
                        // request is made.
                        val config = BackendConfig.decode(extras)
                        apiKey = config.apiKey
                        val configUrl = config.url
                        if (configUrl != null) {
                            url = Backend.parseUrl(configUrl)
                        }
                    } catch (e: IllegalArgumentException) {
                        uploadResult = Result(-1L, 3)
                        break@l1
                    }
                } else {
                    apiKey = null
                }
                // HTTP outcomes map to statuses: 200 becomes 1 and keeps the server's wait time,
                // 500 and above or 404 become 2, 400 becomes 4, any other code becomes 3, and an
                // IOException also becomes 2.
                uploadResult = try {
                    var pending: RequestBuilder? = RequestBuilder(url, request, apiKey)
                    val sender = ClickListener(1, cctBackend)
                    // remaining counts sends: after the first send it drops to 4, and after the
                    // fifth it reaches 0, so at most five requests go out; if the fifth response
                    // still redirects, its own code decides the result.
                    var remaining = 5
                    var response: Response
                    // Follows at most five redirects
                    do {
                        response = sender.send(pending!!)
                        val redirect = response.redirect as URL?
                        pending = if (redirect != null) {
                            Logger.debug(
                                "CctTransportBackend",
                                "Following redirect to: %s",
                                redirect
                            )
                            // A redirected request reuses the same body and API key; only the URL
                            // changes.
                            val body = pending.second as BatchRequest
                            val key = pending.third as String?
                            RequestBuilder(
                                redirect,
                                body,
                                key
                            )
                        } else {
                            null
                        }
                    } while (pending != null && --remaining >= 1)
                    val code = response.code
                    if (code == 200) {
                        Result(
                            response.waitMillis,
                            1
                        )
                    } else if (code >= 500 || code == 404) {
                        Result(-1L, 2)
                    } else if (code == 400) {
                        Result(-1L, 4)
                    } else {
                        Result(-1L, 3)
                    }
                } catch (e: IOException) {
                    Logger.error("CctTransportBackend", "Could not make request to the backend", e)
                    Result(-1L, 2)
                }
            } while (false)
            // Status 2 schedules a retry; status 4 counts the dropped events per transport
            val status = uploadResult.status
            // A retry marks the fetched events with the current maxWait, schedules the batch with
            // attempt plus one and returns immediately, so later rounds and the final update do
            // not run.
            if (status == 2) {
                store.runCritical(RetryMarker(this, iterable, batch, maxWait))
                (this.uploadScheduler as RequestBuilder).schedule(batch, attempt + 1, true)
                return
            }
            // Every non-retry status deletes the fetched events, including status 3 from an
            // unknown backend or bad extras.
            store.runCritical(EventCleanup(this, 16, iterable))
            if (status == 1) {
                // Keeps the largest wait across successful rounds: waits of 3000 and then 1000
                // leave maxWait at 3000.
                maxWait = Math.max(maxWait, uploadResult.waitMillis)
                if (extras != null) {
                    store.runCritical(MetricsReset(26, this))
                }
            } else if (status == 4) {
                // Counts events per transport before the cleanup call: transports "a", "a", "b"
                // give {a=2, b=1}.
                val counts = HashMap<String, Int>()
                for (persisted in iterable as Iterable<PersistedEvent>) {
                    val transportName = persisted.event.transportName
                    if (!counts.containsKey(transportName)) {
                        counts[transportName] = 1
                        continue
                    }
                    counts[transportName] = counts[transportName]!! + 1
                }
                store.runCritical(EventCleanup(this, 17, counts))
            }
        }
        // Reached only when the loop condition becomes false, never after an early return.
        store.runCritical(NextRequestUpdate(maxWait, this, batch))
    }

    // Runs the startup steps in a fixed order and always returns null; a failure in the properties
    // lookup returns early, skipping every later step.
    override fun run(): Any? {
        // Image processor setup and start are wrapped so that any Throwable is reported and
        // startup carries on.
        try {
            val imageModule = (this.taskQueue as FeatureHolder).component.imageModule()
            // Double-checked creation: the processor is built once under the module's monitor, and
            // the inner check stops a second thread from building another.
            if (imageModule.processor == null) {
                synchronized(imageModule) {
                    if (imageModule.processor == null) {
                        val cache = imageModule.cacheProvider.provide() as ThrowingHolder
                        val config = imageModule.config()
                        imageModule.processor = ImageProcessor(cache, config)
                    }
                }
            }
            imageModule.processor!!.start()
        } catch (e: Throwable) {
            val appComponent = App.component
            (Pools.instance().logging().reporter() as CompositeLogger).report(e)
        }
        val propertiesConfig = (this.placeholderView as FeatureHolder).component.propertiesModule().config
        val imageConfig = (this.taskQueue as FeatureHolder).component.imageModule().config()
        val source: PropertySource
        try {
            val value = (propertiesConfig.lazyProperties as Lazy<*>).value as CompositeProperties
            source = value.sources[0]
            // The first property source must report the expected source name; a list with no
            // sources or any other name throws and is logged as a failure, then run returns null.
            if (!ObjectUtils.equal(source.getSource(), "Growthbook")) {
                throw Exception()
            }
        } catch (exception: Exception) {
            ErrorLogger.fail("Провайдер значений с гроссбука не нашелся")
            return null
        }
        // Loading the source happens only after the name check has passed.
        source.load()
        val deepLinks = (this.tracker as FeatureHolder).provide() as DeepLinks
        val currentVersion = (deepLinks.versionSource as ResultCallbackHolder).current()
        // The stored last version is compared with the current one; the difference must be at
        // least five before anything is reported.
        val lastVersion = deepLinks.lastVersionPref as PreferenceStore
        // Reported again once the version has moved on by at least five
        if (currentVersion - (lastVersion.read(lastVersion.key) as Number).toInt() >= 5) {
            // The new version is written before the report is built: for last 10 and current 15 it
            // stores 15 and tracks one event, while current 14 does nothing.
            lastVersion.write(currentVersion)
            val keys = deepLinks.items as List<String>
            val expected = MapUtils.capacity(IterableUtils.sizeOrDefault(keys, 10))
            // Map capacity is never below 16, whatever size the key list suggests.
            val capacity = if (expected < 16) 16 else expected
            val values = LinkedHashMap<String, String>(capacity)
            for (key in keys) {
                values[key] = (deepLinks.helper as PhotoPickerHelper).valueFor(key).toString()
            }
            val analytics = deepLinks.analytics as Analytics
            val properties = HashMap<String, String>()
            val importance = AnimationSpeed.NORMAL
            val titleRes = 2131821326
            val messageRes = 2131821325
            properties.putAll(values)
            analytics.track(
                ScreenEvent(titleRes, messageRes, null, properties, null, null, null, null, null, null, importance)
            )
        }
        // Runs a query on the history database with WeakCallback(1); its result is not used here.
        Coroutines.query((this.tasksRunner as FeatureHolder).component.storageModule().storage().historyDao().db, false, true, WeakCallback(1))
        val rewards = (this.pendingTasks as FeatureHolder).component.rewardModule().rewards()
        synchronized(rewards) {
            // Rewards are refreshed only when the store has no entries, with the check and the
            // refresh done under the rewards monitor.
            if ((rewards.items as RewardStore).entries().isEmpty()) {
                rewards.refresh(false)
            }
        }
        val searchModule = (this.listView as FeatureHolder).component.searchModule()
        // Same double-checked creation as the image processor; the RequestBuilder is used as a
        // triple holding controller, API holder and analytics.
        if (searchModule.photosChecker == null) {
            synchronized(searchModule) {
                if (searchModule.photosChecker == null) {
                    val controller = searchModule.photosController()
                    val api = ThrowingHolder(searchModule.apiController(), searchModule.errorReporter())
                    val analytics = searchModule.analytics()
                    val created = RequestBuilder()
                    created.first = controller
                    created.second = api
                    created.third = analytics
                    searchModule.photosChecker = created
                }
            }
        }
        val checker = searchModule.photosChecker!!
        val photosController = checker.first as AppController
        // Each returned row becomes a (plate, seconds passed) pair; seconds may be null.
        val plateTimes = Coroutines.query(
            (photosController.actions as ActionHandler).db,
            true,
            false,
            WeakCallback(19)
        ) as List<PlateTime>
        val size = IterableUtils.sizeOrDefault(plateTimes, 10)
        val pairs = ArrayList<Pair2<String, Long?>>(size)
        for (plateTime in plateTimes) {
            val plate = plateTime.plate
            val secondsPassed = plateTime.secondsPassed
            pairs.add(Pair2<String, Long?>(plate, secondsPassed))
        }
        // With no pairs, the tracking, request and update steps are skipped together.
        if (!pairs.isEmpty()) {
            for (pair in pairs) {
                // 315360000 seconds are ten years
                if (((pair.second as Number?)?.toLong() ?: 0L) > 315360000L) {
                    val analytics = checker.third as Analytics
                    val properties = Collections.singletonMap("Число", (pair.second as Number).toLong().toString())
                    analytics.track(
                        ScreenEvent(
                            null,
                            null,
                            null,
                            properties,
                            "Новые фото",
                            "Слишком большое число",
                            null,
                            199
                        )
                    )
                }
            }
            val api = checker.second as ThrowingHolder
            val requests = ArrayList<String>()
            // Each pair becomes one JSON string with the formatted plate under "carplate" and
            // seconds under "seconds_passed", or JSON null when seconds is null.
            for (pair in pairs) {
                val json = JsonObjectWrapper()
                val plate = PlateFormatting.format(pair.first as String)
                json.add("carplate", JsonPrimitiveWrapper(plate))
                val seconds = pair.second as Number?
                json.add(
                    "seconds_passed",
                    if (seconds == null) JsonNullWrapper.instance else JsonPrimitiveWrapper(seconds)
                )
                requests.add(json.toString())
            }
            // A failed request or parse is reported and treated as no updates, so the loop below
            // does nothing.
            val updates: Iterable<*> = try {
                val body = AppController.call(
                    api.controller as AppController,
                    NewPhotosMethod(requests)
                ).body
                ThrowingHolder.parsePhotos(body)
            } catch (e: Exception) {
                (api.errorReporter as ErrorReporter).report(e)
                Collections.emptyList<Any?>()
            }
            for (update in updates as Iterable<Pair2<*, *>>) {
                val plateData = update.first as PlateData
                val count = (update.second as Number).toInt()
                val actions = photosController.actions as ActionHandler
                // A zero count runs PlateQuery with the plate; any other count writes that count
                // through PlateCountUpdate; listeners are notified with the plate data in both
                // cases.
                if (count == 0) {
                    val plate = plateData.plateData()
                    Coroutines.query(actions.db, false, true, PlateQuery(plate, 9))
                } else {
                    val plate = plateData.plateData()
                    Coroutines.query(actions.db, false, true, PlateCountUpdate(plate, count, 0))
                }
                for (listener in photosController.listeners as HashSet<Callback>) {
                    listener.invoke(plateData)
                }
            }
        }
        // Startup flags are created on first use from the onboarding prefs and config, then kept
        // on the onboarding state.
        val onboarding = (this.uploadScheduler as LambdaHolder).component.onboarding()
        var flags = onboarding.state as StartupFlags?
        if (flags == null) {
            val prefs = onboarding.prefs as SharedPreferences
            val config = onboarding.config as StoreConfig
            flags = StartupFlags(prefs, config)
            onboarding.state = flags
        }
        val flagsStore = flags.store as StoreConfig
        val checked = flags.checkedPref as PreferenceStore
        // The whole block runs only while the checked flag is false; it sets that flag at the end,
        // so later runs skip it.
        if (!(checked.read(checked.key) as Boolean)) {
            // When the count query returns 0, history decides: recent items, or page 0 of the
            // archive when there are none; otherwise a non-empty ListQuery result marks history
            // present.
            if ((Coroutines.query(flagsStore.db, true, false, WeakCallback(29)) as Number).toInt() == 0) {
                val history = (this.eventStore as FeatureHolder).component.historyModule()
                val recent = history.recent().items()
                if (!(if (recent.isEmpty()) history.archive().page(0) else recent).isEmpty()) {
                    (flags.hasHistoryPref as PreferenceStore).write(true)
                }
            } else if (!(Coroutines.query(flagsStore.db, true, false, ListQuery(4, flagsStore)) as List<*>).isEmpty()) {
                (flags.hasHistoryPref as PreferenceStore).write(true)
            }
            checked.write(true)
        }
        val provider = (this.pollState as FeatureHolder).provide() as DeferredProvider
        // Double-checked creation of the poll holder under the provider's monitor; the parser and
        // banner view are both built from the same API holder.
        if (provider.pollModule as PollStateHolder? == null) {
            synchronized(provider) {
                if (provider.pollModule as PollStateHolder? == null) {
                    val controller = provider.controller as AppController
                    val api = provider.api as ApiMethodHolder
                    val responseParser = ThrowingHolder(api, 22, PollResponse::class.java)
                    val configValue = RemoteConfigValue(26)
                    val channel = ResultChannel(responseParser, configValue)
                    val prefs = provider.prefs as SharedPreferences
                    val bannerApi = provider.api as ApiMethodHolder
                    val bannerView = PollBannerView(prefs, bannerApi)
                    provider.pollModule = PollStateHolder(controller, channel, bannerView)
                }
            }
        }
        val pollModule = provider.pollModule as PollStateHolder
        val bannerView = pollModule.bannerView as PollBannerView
        // Any exception while fetching or storing the poll is caught and ignored, so startup
        // continues to its null return.
        try {
            val response = AppController.call(pollModule.controller as AppController, GetPollMethod())
            val data: PollApi? = ((pollModule.channel as ResultChannel).parse(response) as PollResponse).data
            var poll: Poll? = null
            if (data != null) {
                poll = PollMapper.map(data)
            }
            // The stored state is reset unless the same poll is still the current one
            var samePoll = false
            if (poll != null) {
                val stepHolder = bannerView.pollTypePref as PollStepHolder
                // A poll counts as the same only when the stored type equals the new type and the
                // current poll has the same id; a null poll is never the same.
                if (stepHolder.read(stepHolder.key) as PollType? == poll.type) {
                    val current = bannerView.currentPoll()
                    samePoll = current != null && current.id == poll.id
                }
            }
            // Stored banner state is reset before the new poll and its type are written; a null
            // poll is written as well.
            if (!samePoll) {
                bannerView.reset()
            }
            (bannerView.state as PreferenceStore).write((bannerView.api as ApiMethodHolder).serialize(poll))
            (bannerView.pollTypePref as PollStepHolder).write(poll?.type)
        } catch (exception: Exception) {
        }
        return null
    }

    companion object {
        /**
         * Cancels every handle that does not report completion with the given exception; completed
         * handles are left untouched.
         */
        @JvmStatic
        fun cancelAll(list: List<*>, exception: IgnoringCancelException) {
            for (handle in list as List<TaskHandle>) {
                if (!handle.isCompleted()) {
                    handle.cancel(exception)
                }
            }
        }

        /**
         * Joins the presenter's activeTasks() with a copy of the values in its tasks map taken at
         * call time.
         */
        @JvmStatic
        fun collectTasks(presenter: PlateSearchPresenter): ArrayList<*> {
            val list = ArrayList<Any?>((presenter.tasks as ConcurrentHashMap<*, *>).values)
            return ListUtils.concat(presenter.activeTasks(), list)
        }

        /**
         * Maps a handle to a state code: null gives 1, cancelled 2, completed 4, active 3, and any
         * other handle 1.
         */
        @JvmStatic
        fun stateOf(handle: TaskHandle?): Int {
            if (handle != null) {
                // Cancellation is checked first, so a handle that is both cancelled and completed
                // reports 2.
                if (handle.isCancelled()) {
                    return 2
                }
                if (handle.isCompleted()) {
                    return 4
                }
                if (handle.isActive()) {
                    return 3
                }
            }
            return 1
        }
    }
}
