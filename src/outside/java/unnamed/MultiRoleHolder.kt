/*
 * Bundles many unrelated roles in one class: the constructor used fixes [kind] and fills the four
 * slots, and each method casts those slots back to the types its role stored there. So a method is
 * meant only for instances built by the matching constructor. The roles include a notification
 * builder, a fragment store (an added list and an active map), a plate repository with listener
 * sets, an HTTP call dispatcher and a dependency-graph sorter. Others are socket streams, a
 * gallery screen, an emoji metadata index and a content loader that runs once. The dispatcher's
 * state changes all run under the holder's own monitor, shared with the lazy executor getter.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.IconCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.norlavia.android.metrics.analytics.dranics.database.DranicsDatabase_Impl
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import ru.mibevia.numbers.app.LauncherActivity
import ru.mibevia.numbers.data.core.PlateData
import ru.mibevia.numbers.main.MainActivity

/**
 * Holder shared by several unrelated roles; [kind] tells which role an instance plays
 * and the four slots carry that role's collaborators.
 */
class MultiRoleHolder : Callbacks, Observer, StreamPair, ActionCallback, CancelListener, IntentContract {
    /**
     * Builds a platform notification from the spec (kind 26): primary holds the context, secondary
     * the builder, tertiary the spec and quaternary a bundle of extras that the builder's own
     * extras are kept apart from.
     */
    constructor(spec: NotificationSpec) {
        kind = 26
        ArrayList<Any?>()
        quaternary = Bundle()
        tertiary = spec
        val context = spec.context
        val invisibleActions = spec.invisibleActions
        primary = context
        // The builder is tied to the spec's channel id from the start; a non-empty id also changes
        // the sound and light settings further down.
        val builder = Notification.Builder(context, spec.channelId)
        secondary = builder
        val notification = spec.notification
        // Fields are copied from the legacy notification; flag bit 2 sets ongoing, 8
        // only-alert-once, 0x10 auto-cancel, and 0x80 is passed as the full-screen flag alongside
        // a null intent.
        builder.setWhen(notification.`when`).setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(spec.contentTitle).setContentText(spec.contentText)
            .setContentInfo(null).setContentIntent(spec.contentIntent)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0)
            .setNumber(spec.number).setProgress(spec.progressMax, spec.progress, false)
        val largeIcon = spec.largeIcon
        // A null large icon is passed through as null, which leaves the builder with no large
        // icon.
        builder.setLargeIcon(if (largeIcon == null) null else largeIcon.d(context))
        builder.setSubText(spec.subText).setUsesChronometer(false).setPriority(spec.priority)
        val actions = spec.actions
        val actionCount = actions.size
        // Each visible action becomes one platform action, added in list order, so the order of
        // spec.actions is the order shown.
        for (index in 0 until actionCount) {
            val action = actions[index] as NotificationActionSpec
            // An icon is taken from iconRes only when the action has none yet and iconRes is
            // non-zero; the result is stored back on the action, so the invisible-action pass
            // below sees it already set.
            if (action.icon == null) {
                val iconRes = action.iconRes
                if (iconRes != 0) {
                    action.icon = IconCompat.a(iconRes)
                }
            }
            val icon = action.icon
            val allowGeneratedReplies = action.allowGeneratedReplies
            val extras = action.extras
            val platformIcon: Icon? = if (icon != null) icon.d(null) else null
            val actionBuilder = Notification.Action.Builder(platformIcon, action.title, action.actionIntent)
            // The action's own extras are copied, so the support keys written below do not land in
            // the bundle the action holds.
            val actionExtras = if (extras != null) Bundle(extras) else Bundle()
            // Each of these flags is written both into the extras under a support key and onto the
            // action builder, so readers of either place see the same value.
            actionExtras.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies)
            actionExtras.putInt("android.support.action.semanticAction", 0)
            actionBuilder.setSemanticAction(0)
            // Each version block adds to the one before, so a device at level 31 runs both the 29
            // and the 31 step.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                Api29Support.configureAction(actionBuilder)
            }
            if (sdk >= 31) {
                Api31Support.configureAction(actionBuilder)
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface)
            actionBuilder.addExtras(actionExtras)
            builder.addAction(actionBuilder.build())
        }
        // Spec extras are merged into the holder's own bundle; a null spec bundle leaves it empty
        // at this point.
        val extras = spec.extras
        if (extras != null) {
            (quaternary as Bundle).putAll(extras)
        }
        builder.setShowWhen(spec.showWhen)
        builder.setLocalOnly(spec.localOnly)
        // Group, sort key, category and public version are set to null or false explicitly rather
        // than taken from the spec.
        builder.setGroup(null)
        builder.setSortKey(null)
        builder.setGroupSummary(false)
        builder.setCategory(null)
        builder.setColor(spec.color)
        builder.setVisibility(spec.visibility)
        builder.setPublicVersion(null)
        builder.setSound(notification.sound, notification.audioAttributes)
        val people = spec.people
        // Null and empty people lists both skip this loop; each entry must be a String or the cast
        // fails.
        if (people != null && !people.isEmpty()) {
            val peopleCount = people.size
            for (index in 0 until peopleCount) {
                builder.addPerson(people[index] as String)
            }
        }
        // Invisible actions are not added to the builder; they are stored as bundles under
        // "invisible_actions" in the "android.car.EXTENSIONS" bundle, keyed by their index as text
        // ("0", "1", and so on).
        if (invisibleActions.size > 0) {
            if (spec.extras == null) {
                spec.extras = Bundle()
            }
            // An existing extensions bundle is reused, so any keys already in it are kept
            // alongside the new actions.
            var carExtensions = spec.extras!!.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before the actions are written; both it and the original then get
            // the same action bundles, one for the spec and one for the holder's bundle.
            val retainedCarExtensions = Bundle(carExtensions)
            val actionBundles = Bundle()
            for (index in 0 until invisibleActions.size) {
                val key = index.toString()
                val action = invisibleActions[index] as NotificationActionSpec
                val actionBundle = Bundle()
                if (action.icon == null) {
                    val iconRes = action.iconRes
                    if (iconRes != 0) {
                        action.icon = IconCompat.a(iconRes)
                    }
                }
                val icon = action.icon
                val actionExtras = action.extras
                // An action with no icon after the lookup above is stored with icon 0.
                actionBundle.putInt("icon", if (icon != null) icon.b() else 0)
                actionBundle.putCharSequence("title", action.title)
                actionBundle.putParcelable("actionIntent", action.actionIntent)
                val extrasCopy = if (actionExtras != null) Bundle(actionExtras) else Bundle()
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies)
                actionBundle.putBundle("extras", extrasCopy)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                actionBundles.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", actionBundles)
            retainedCarExtensions.putBundle("invisible_actions", actionBundles)
            if (spec.extras == null) {
                spec.extras = Bundle()
            }
            // This writes into the spec itself, so the spec passed in comes out holding the car
            // extensions.
            spec.extras!!.putBundle("android.car.EXTENSIONS", carExtensions)
            (quaternary as Bundle).putBundle("android.car.EXTENSIONS", retainedCarExtensions)
        }
        // Extras are set only after the car extensions were written, so the built notification
        // carries them.
        builder.setExtras(spec.extras)
        builder.setRemoteInputHistory(null)
        builder.setBadgeIconType(0)
        builder.setSettingsText(null)
        builder.setShortcutId(null)
        builder.setTimeoutAfter(0L)
        builder.setGroupAlertBehavior(0)
        // With a channel id present, sound, defaults, lights and vibration are all cleared,
        // leaving those settings to the channel.
        if (!TextUtils.isEmpty(spec.channelId)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
        }
        // Any entry in extraEntries makes construction throw, so callers must pass a spec whose
        // extraEntries is empty.
        val entries = spec.extraEntries.iterator()
        if (entries.hasNext()) {
            throw ErrorFactory.fromIterator(entries)
        }
        if (Build.VERSION.SDK_INT >= 29) {
            Api29Support.setContextualActions(builder, spec.allowSystemActions)
            Api29Support.finishSetup(builder)
        }
    }

    /**
     * Inactive fragments stay in the active map with a null value, and each one adds a null here,
     * so the list is as long as the map.
     */
    fun getActiveFragments(): ArrayList<FragmentNode?> {
        val list = ArrayList<FragmentNode?>()
        for (state in (secondary as HashMap<String?, FragmentStateHolder?>).values) {
            if (state != null) {
                list.add(state.fragment)
                continue
            }
            list.add(null)
        }
        return list
    }

    /**
     * Returns null when no row matches the plate text; missing attributes give a null name and
     * code, a missing counter gives count 0 and a missing comment a null text.
     */
    fun findPlateDetails(data: PlateData): PlateDetails? {
        val dao = primary as PlateDao
        val plate = data.plateData()
        val row = dao.findPlate(plate) ?: return null
        try {
            val parsed = PlateData.stringToPlateData(row.plate)
            val attributes = row.attributes
            val name = if (attributes != null) attributes.name else null
            val code = if (attributes != null) attributes.code else null
            val counter = row.counter
            val count = if (counter != null) counter.count else 0
            val comment = row.comment
            val text = if (comment != null) comment.text else null
            return PlateDetails(parsed, name, code, count, text)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The empty check skips the lock; otherwise a copy is made under the list's monitor, the same
     * one addFragment locks, so callers can iterate without holding it.
     */
    fun getAddedFragments(): List<*> {
        if ((primary as ArrayList<*>).isEmpty()) {
            return Collections.EMPTY_LIST
        }
        synchronized(primary as ArrayList<*>) {
            return ArrayList(primary as ArrayList<*>)
        }
    }

    fun buildMainIntent(): Intent {
        return MainActivity.createIntent(primary as LauncherActivity, Bundle()).setFlags(67108864)
    }

    /**
     * Packs the selected, cropped and described image lists plus the send flag and source into one
     * result intent, then hands it to the host with result code -1 to finish the screen.
     */
    fun deliverResult(source: Int, needToSend: Boolean) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("result_selected_images", (tertiary as ImageSelection).getSelectedImages())
        intent.putParcelableArrayListExtra("result_cropped_images", (secondary as GenericHolder).getCroppedImages())
        intent.putParcelableArrayListExtra("result_image_descriptions", (quaternary as CompositeController).getImageDescriptions())
        intent.putExtra("result_is_need_to_send", needToSend)
        intent.putExtra("result_from", source)
        (primary as ScreenHost).finishWithResult(intent, -1)
    }

    /**
     * A who already mapped to a live state is left as is; a who mapped to null (made inactive
     * earlier) is replaced, so a fragment can be made active again.
     */
    fun makeActive(state: FragmentStateHolder) {
        val fragment = state.fragment
        val who = fragment.who
        val active = secondary as HashMap<String?, FragmentStateHolder?>
        if (active.get(who) != null) {
            return
        }
        active.put(fragment.who, state)
        if (FragmentManagerCore.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment)
        }
    }

    /**
     * The entry is set to null rather than removed, which keeps the key so getActiveFragments
     * still reports it; the log line appears only if a live state was there before.
     */
    fun makeInactive(state: FragmentStateHolder) {
        val fragment = state.fragment
        if (fragment.retaining) {
            (quaternary as FragmentNonConfig).removeRetained(fragment)
        }
        if ((secondary as HashMap<String?, FragmentStateHolder?>).put(fragment.who, null) != null &&
            FragmentManagerCore.isLoggingEnabled(2)
        ) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment)
        }
    }

    /**
     * The history lookup runs first; the entry is updated either way, and the second history run
     * is made only when the lookup found no row for this plate.
     */
    fun recordPlate(data: PlateData) {
        val historyDao = secondary as PlateHistoryDao
        val plate = data.plateData()
        val existing = DbRunner.run(historyDao.database, true, true, PlateHistoryQuery(plate, historyDao, 1)) as PlateHistoryRow?
        val dao = primary as PlateDao
        if (existing != null) {
            dao.updateEntry(data.plateData())
        } else {
            dao.updateEntry(data.plateData())
            DbRunner.run(historyDao.database, false, true, PlateHistoryQuery(historyDao, data.plateData()))
        }
        // Record listeners live in tertiary, apart from the update listeners in quaternary, so
        // each set hears only its own event.
        for (listener in tertiary as HashSet<(PlateData) -> Unit>) {
            listener.invoke(data)
        }
    }

    /** Runs [reload] once; later calls return as soon as the first run has completed. */
    suspend fun ensureLoaded() {
        // Fast path without the lock once loading has finished; the check is repeated under the
        // lock because another caller may have completed while this one waited.
        if ((secondary as CompletionSignal).isDone()) {
            return
        }
        val lock = primary as SuspendLock
        lock.acquire()
        try {
            if (!(secondary as CompletionSignal).isDone()) {
                // If reload throws, complete is never called and the finally block still releases
                // the lock, so the next call tries again.
                reload()
                (secondary as CompletionSignal).complete(Unit)
            }
        } finally {
            lock.release(null)
        }
    }

    /**
     * Starts the intents from the launcher, routing through another tracked activity when one
     * exists or when the app has more than one task.
     */
    fun startIntents(vararg intents: Intent) {
        val launcher = primary as LauncherActivity
        val iterator = (secondary as ActivityTracker).activities.iterator()
        var activity: Activity? = null
        while (iterator.hasNext()) {
            // When several tracked activities differ from the launcher, the one met last in
            // iteration order is used.
            val candidate = iterator.next() as Activity
            if (candidate !== launcher) {
                activity = candidate
            }
        }
        if (activity == null) {
            val systemService = launcher.getSystemService("activity")
            // A missing activity manager is counted as one task, which takes the direct-start path
            // below.
            val manager: ActivityManager? = if (systemService is ActivityManager) systemService else null
            val taskCount: Int
            if (manager == null) {
                taskCount = 1
            } else {
                val list = ArrayList<ActivityManager.RecentTaskInfo>()
                for (task in manager.appTasks) {
                    val taskInfo = task.taskInfo
                    // Tasks with a negative id are left out of the count.
                    if (taskInfo.id < 0) {
                        continue
                    }
                    list.add(taskInfo)
                }
                taskCount = list.size
            }
            // With no other task alive the intents can be started directly.
            if (taskCount <= 1) {
                intents[0].setFlags(268435456)
                launcher.startActivities(intents, null)
                return
            }
        }
        // Here activity is null only when more than one task was counted, and the launcher is used
        // as the sender.
        val activities = PendingIntent.getActivities(activity ?: launcher, 0, intents, 1140850688)
        try {
            activities.send()
            return
        } catch (e: PendingIntent.CanceledException) {
            (quaternary as ErrorReporter).report(e)
            launcher.startActivities(intents, null)
            return
        }
    }

    override fun isShown(): Boolean {
        return ((tertiary as CompositeController).controller as GalleryState).isVisible()
    }

    /**
     * A fragment already in the list goes to StateErrors.raise with the "Fragment already added: "
     * message instead of being added twice; the added flag is set only on a real add.
     */
    fun addFragment(fragment: FragmentNode) {
        if (!(primary as ArrayList<FragmentNode>).contains(fragment)) {
            synchronized(primary as ArrayList<*>) {
                (primary as ArrayList<FragmentNode>).add(fragment)
            }
            fragment.added = true
            return
        }
        StateErrors.raise(fragment, "Fragment already added: ")
    }

    override fun close() {
        (tertiary as CompositeController).close()
    }

    override fun setListener(listener: GalleryListener?) {
        ((tertiary as CompositeController).controller as GalleryState).listener = listener
    }

    /**
     * Runs the plate update block on the DAO's database, then notifies the update listeners in
     * quaternary with the same data.
     */
    fun updatePlate(data: PlateData) {
        val dao = primary as PlateDao
        val plate = data.plateData()
        DbRunner.run(dao.database, false, true, SqlBlock(plate, 6))
        for (listener in quaternary as HashSet<(PlateData) -> Unit>) {
            listener.invoke(data)
        }
    }

    override fun getSource(): StreamSource {
        return tertiary as SocketSource
    }

    /**
     * Records the click, then clears the saved image position and description flag so the gallery
     * does not open with state left from an earlier visit.
     */
    override fun openGallery(view: SimpleDraweeView?, urls: Array<String>?, position: Int) {
        val analytics = quaternary as Analytics
        analytics.track(
            ClickEvent(2131820672, 2131820677, null, null, null, null, null, null, null, EventImportance.NORMAL)
        )
        (primary as SavedValue<Any?>).value = null
        (secondary as SavedValue<Any?>).value = null
        (tertiary as CompositeController).openGallery(view, urls, position)
    }

    override fun openGallery(urls: Array<String>?, position: Int) {
        openGallery(null, urls, position)
    }

    /** Depth-first visit that appends [node] after everything it depends on. */
    fun visitNode(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // A node already in the result is skipped, so a node reached by several paths appears
        // once.
        if (result.contains(node)) {
            return
        }
        // Meeting a node still on the current path means a cycle: with A to B and B to A, visiting
        // A reaches B, which reaches A while A is still being visited.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // A node with no entry in the map has no dependencies and is appended at once.
        val edges = (secondary as CompactMap).get(node) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                visitNode(edges[index], result, visiting)
            }
        }
        // Removing the node only after its edges are done lets a diamond pass: with A to B, A to C
        // and B to C, the result is C, B, A with no cycle error.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * A non-empty item list is reloaded inside a transaction; a null or empty list takes the plain
     * load, and either result is published to the repository's state.
     */
    suspend fun reload() {
        val repository = quaternary as ContentRepository
        val items = tertiary as List<*>?
        val result: LoadResult
        if (items != null && !items.isEmpty()) {
            val runner = repository.transactionRunner()
            result = runner.runInTransaction(ContentReloadTask(repository, this, null)) as LoadResult
        } else {
            result = ContentRepository.loadContent(repository, false) as LoadResult
        }
        (quaternary as ContentRepository).state.publish(result)
    }

    @Synchronized
    fun executorService(): ExecutorService {
        if ((primary as ThreadPoolExecutor?) == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = NetUtil.libraryName + " Dispatcher"
            val factory = NamedThreadFactory(name, false)
            primary = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, factory)
        }
        return primary as ThreadPoolExecutor
    }

    override fun getSink(): StreamSink {
        return quaternary as SocketSink
    }

    /**
     * Clears the view's animation, ends the parent's pending transition for that view so it can be
     * detached, then completes the effect.
     */
    override fun onCancel() {
        val view = primary as View
        view.clearAnimation()
        (secondary as ViewGroup).endViewTransition(view)
        (tertiary as AnimationEffect).complete()
        if (FragmentManagerCore.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + (quaternary as OperationRecord) + " has been cancelled.")
        }
    }

    override fun onConfirm() {
        // When primary has no current value the screen is closed: the host is looked up through
        // components.host, then owner, then rootOwner, and each value found is cached back on
        // components.
        if ((primary as ValueRef).current() == null) {
            val components = (secondary as ValueRef).components
            var host = components.host as ScreenHost?
            if (host == null) {
                var owner = components.owner as ScreenOwner?
                if (owner == null) {
                    owner = components.rootOwner as ScreenOwner?
                    components.owner = owner
                }
                // Throws if neither owner nor rootOwner is set.
                host = owner!!.getHost()
                components.host = host
            }
            host.close()
            return
        }
        (tertiary as ValueRef).current()
        (quaternary as ValueRef).current()
    }

    /**
     * Unknown and inactive who values both give null.
     */
    fun findActiveFragment(who: String?): FragmentNode? {
        val state = (secondary as HashMap<String?, FragmentStateHolder?>).get(who)
        if (state != null) {
            return state.fragment
        }
        return null
    }

    /** Returns a running call, then a ready call, that targets [host]. */
    fun findCallForHost(host: String?): QueuedCall? {
        // Running calls are searched before ready ones; hosts are compared by string equality.
        val running = (tertiary as ArrayDeque<QueuedCall>).iterator()
        while (running.hasNext()) {
            val call = running.next()
            if ((call.call.request.url as RequestUrl).host == host) {
                return call
            }
        }
        val ready = (secondary as ArrayDeque<QueuedCall>).iterator()
        while (ready.hasNext()) {
            val call = ready.next()
            if ((call.call.request.url as RequestUrl).host == host) {
                return call
            }
        }
        return null
    }

    override fun toString(): String {
        // Only kind 10 prints its socket; all other kinds use the default object text.
        return when (kind) {
            10 -> (primary as Socket).toString()
            else -> super.toString()
        }
    }

    fun findFragmentByWho(who: String?): FragmentNode? {
        // Each live state's fragment is checked first, and on a mismatch the search recurses into
        // that fragment's child store, so the first match in map order is returned.
        for (state in (secondary as HashMap<String?, FragmentStateHolder?>).values) {
            if (state != null) {
                var fragment: FragmentNode? = state.fragment
                // A null who throws here as soon as one live state exists.
                if (who!! != state.fragment.who) {
                    fragment = state.fragment.childManager.fragmentStore.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    override fun createIntent(context: Context, request: IntentRequest, value: String?): Intent {
        val fallback = secondary as CompositeController
        // The current mode picks the factory; DefaultMode and any unmatched mode both use the
        // secondary controller.
        val mode = (primary as AppSettings).currentMode()
        if (mode is DefaultMode) {
            return fallback.createIntent(context, request, value)
        }
        if (mode is AlternateMode) {
            return (tertiary as DelegatingHandler).createIntent(context, request, value)
        }
        if (mode is ExternalMode) {
            return (quaternary as ExternalIntentFactory).createIntent(context, request, value)
        }
        return fallback.createIntent(context, request, value)
    }

    /**
     * Unlike getActiveFragments, null entries left by makeInactive are skipped.
     */
    fun getActiveStates(): ArrayList<FragmentStateHolder> {
        val list = ArrayList<FragmentStateHolder>()
        for (state in (secondary as HashMap<String?, FragmentStateHolder?>).values) {
            if (state != null) {
                list.add(state)
            }
        }
        return list
    }

    /**
     * Stores the four slots and kind as given, for roles with no setup of their own.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Kind 1: context, filter and callback, with the five column names kept in quaternary.
     */
    constructor(context: Context?, filter: String?, callback: MediaQueryCallback?) {
        kind = 1
        primary = context
        secondary = filter
        tertiary = callback
        quaternary = arrayOf("bucket_id", "bucket_display_name", "datetaken", "_id", "_data")
    }

    /**
     * Kind 15: two DAOs and two empty listener sets, tertiary heard by recordPlate and quaternary
     * by updatePlate.
     */
    constructor(dao: PlateDao, historyDao: PlateHistoryDao) {
        kind = 15
        primary = dao
        secondary = historyDao
        tertiary = HashSet<(PlateData) -> Unit>()
        quaternary = HashSet<(PlateData) -> Unit>()
    }

    constructor(host: ScreenHost, cropped: GenericHolder, selection: ImageSelection, controller: CompositeController) {
        kind = 2
        primary = host
        secondary = cropped
        tertiary = selection
        quaternary = controller
    }

    constructor(context: Context?, parent: MultiRoleHolder?, analytics: Analytics, reporter: ErrorReporter) {
        kind = 29
        primary = context
        secondary = parent
        tertiary = analytics
        quaternary = reporter
    }

    /**
     * Kind 12 sets up graph storage, 13 the ready, running and running-sync call deques (the
     * executor stays null until first asked for), 17 the added list and active map, and every
     * other kind the coroutine task setup.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                primary = ListPool(10)
                secondary = CompactMap(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
            }
            // Per-host and total limits in finishCall apply to the ready and running deques made
            // here.
            13 -> {
                secondary = ArrayDeque<QueuedCall>()
                tertiary = ArrayDeque<QueuedCall>()
                quaternary = ArrayDeque<HttpCall>()
            }
            // Quaternary stays null for this kind, so it must be set before makeInactive meets a
            // retaining fragment.
            17 -> {
                primary = ArrayList<FragmentNode>()
                secondary = HashMap<String?, FragmentStateHolder?>()
                tertiary = HashMap<Any?, Any?>()
            }
            else -> {
                val background = DispatcherSet.background
                val parentJob = JobFactory.newSupervisor()
                val mainScope = ScopeFactory.create(ContextOps.combine(background, parentJob))
                // The worker scope runs on a single-thread executor, so its tasks run one at a
                // time on one thread.
                val service = Executors.newSingleThreadExecutor()
                val workerScope = ScopeFactory.create(ContextOps.combine(ExecutorContext(service), JobFactory.newSupervisor()))
                val handler = DelegatingHandler(14, mainScope)
                val store = ScopedStore(handler, mainScope)
                val registry = TaskRegistry(0)
                registry.store = store
                registry.scope = workerScope
                registry.pending = ConcurrentHashMap<Any, Any>()
                registry.active = ConcurrentHashMap<Any, Any>()
                registry.lock = ReentrantLock()
                val scheduler = TaskScheduler(registry, workerScope)
                primary = mainScope
                secondary = store
                tertiary = registry
                quaternary = scheduler
            }
        }
    }

    constructor(client: ApiClient, logger: RequestLogger?, utils: CoreUtils, options: RequestOptions) {
        kind = 27
        primary = client
        secondary = logger
        tertiary = utils
        quaternary = options
    }

    /**
     * The two preference values read and write "feedback_last_time_shown" (default null) and
     * "feedback_loaded_photo" (default 0).
     */
    constructor(preferences: SharedPreferences, repository: FeedbackRepository, settings: AppSettings, notifier: FeedbackNotifier) {
        kind = 16
        primary = repository
        secondary = notifier
        tertiary = PreferenceValue(preferences, "feedback_last_time_shown", null, 3)
        quaternary = PreferenceValue(preferences, "feedback_loaded_photo", 0, 2)
    }

    constructor(host: ScreenHost, router: NavigationRouter?, coordinator: DataCoordinator, analytics: Analytics) {
        kind = 14
        primary = host
        secondary = router
        tertiary = coordinator
        quaternary = analytics
    }

    constructor(launcher: LauncherActivity?, tracker: ActivityTracker, config: LaunchConfig?, reporter: ErrorReporter) {
        kind = 25
        primary = launcher
        secondary = tracker
        tertiary = config
        quaternary = reporter
    }

    /**
     * Kind 0: the database plus one insertion adapter and two shared statements built on it.
     */
    constructor(database: DranicsDatabase_Impl?) {
        kind = 0
        primary = database
        secondary = InsertionAdapter(database, 0)
        tertiary = SharedStatement(database, 0)
        quaternary = SharedStatement(database, 1)
    }

    /**
     * Kind 10: source and sink are built around this holder, so getSource and getSink return the
     * same two objects for the socket's whole life.
     */
    @Throws(IOException::class)
    constructor(socket: Socket?) {
        kind = 10
        primary = socket
        secondary = AtomicInteger()
        tertiary = SocketSource(this)
        quaternary = SocketSink(this)
    }

    constructor(
        options: GalleryOptions?,
        screen: ScreenContext?,
        navigator: GalleryNavigator?,
        registry: StateRegistry,
        imageLoader: GalleryImageLoader?,
        router: GalleryRouter?,
        controller: CompositeController?,
        analytics: Analytics?
    ) {
        // Both saved values are registered before the controller is built, and the controller's
        // callbacks get this holder, so openGallery can reset those values.
        kind = 19
        val positionValue = SavedValue("current_image_position", null as Int?, null as ValueCodec?, 6)
        primary = positionValue
        val descriptionValue = SavedValue("show_input_description", false, 4)
        secondary = descriptionValue
        quaternary = analytics
        registry.register(positionValue)
        registry.register(descriptionValue)
        tertiary = CompositeController(
            options,
            screen,
            registry,
            imageLoader,
            GalleryCallbacks(this, screen, router, navigator, controller)
        )
    }

    /**
     * All four slots stay null for instances built this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 24: indexes emoji metadata, keeping the table in primary, one code point per entry in
     * secondary and a root node holding every entry in tertiary.
     */
    constructor(typeface: Typeface?, metadata: MetadataTable) {
        kind = 24
        quaternary = typeface
        primary = metadata
        tertiary = EmojiNode(1024)
        // Length of the vector stored in field 6 of the metadata table.
        val listOffset = metadata.offsetOf(6)
        val listLength: Int
        if (listOffset != 0) {
            val fieldPosition = listOffset + metadata.position
            val vectorPosition = (metadata.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
            listLength = (metadata.buffer as ByteBuffer).getInt(vectorPosition)
        } else {
            listLength = 0
        }
        // Two chars are reserved per entry, enough for a code point needing a surrogate pair;
        // three entries give a six-char array.
        secondary = CharArray(listLength * 2)
        val countOffset = metadata.offsetOf(6)
        val count: Int
        if (countOffset != 0) {
            val fieldPosition = countOffset + metadata.position
            val vectorPosition = (metadata.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
            count = (metadata.buffer as ByteBuffer).getInt(vectorPosition)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val entry = EmojiEntry(this, index)
            val idItem = entry.metadata()
            val idOffset = idItem.offsetOf(4)
            // The entry's id is written at index times two; an absent id writes code point 0.
            Character.toChars(
                if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0,
                secondary as CharArray,
                index * 2
            )
            val lengthItem = entry.metadata()
            val codepointsOffset = lengthItem.offsetOf(16)
            val codepointCount: Int
            if (codepointsOffset != 0) {
                val fieldPosition = codepointsOffset + lengthItem.position
                val vectorPosition = (lengthItem.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
                codepointCount = (lengthItem.buffer as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointCount = 0
            }
            // An entry with no code points is rejected; the NullPointerException is thrown only if
            // throwIllegalArgument returns.
            if (codepointCount <= 0) {
                CoreUtils.throwIllegalArgument("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val root = tertiary as EmojiNode
            val sizeItem = entry.metadata()
            val sizeOffset = sizeItem.offsetOf(16)
            val codepointLength: Int
            if (sizeOffset != 0) {
                val fieldPosition = sizeOffset + sizeItem.position
                val vectorPosition = (sizeItem.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
                codepointLength = (sizeItem.buffer as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointLength = 0
            }
            // Each entry is put into the root from position 0 to its code point count minus one,
            // so a two-code-point entry spans 0 to 1.
            root.put(entry, 0, codepointLength - 1)
        }
    }

    constructor(first: ArrayList<*>, second: ArrayList<*>, third: ArrayList<*>?, fourth: ArrayList<*>?) {
        kind = 21
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    /**
     * Kind 9: a lock and completion signal for ensureLoaded, with the items copied so later
     * changes to the caller's list do not reach reload.
     */
    constructor(repository: ContentRepository?, items: List<*>) {
        kind = 9
        quaternary = repository
        primary = SuspendLock()
        secondary = CompletionSignals.create()
        tertiary = items.toList()
    }

    companion object {
        @JvmStatic
        fun cellParams(aboveId: Int, position: Int): CellLayoutParams {
            val params = CellLayoutParams(0)
            if (position == 0) {
                params.topToTop = 0
            } else {
                params.topToBottom = aboveId
            }
            // Even cells sit in the left column, odd cells in the right one.
            if (position % 2 == 0) {
                params.startToStart = 0
                params.endToStart = 2131296924
                return params
            }
            params.endToEnd = 0
            params.startToEnd = 2131296924
            return params
        }

        @JvmStatic
        fun trackAction(holder: MultiRoleHolder, value: Int, params: Map<*, *>?) {
            (holder.quaternary as Analytics).track(
                CategoryEvent(2131821214, value, null, params, null, null, null, 240)
            )
        }

        /**
         * Finishes the given calls and promotes ready calls to running ones; bits 1, 2 and 4
         * of [mask] drop the enqueued, synchronous and finished asynchronous call.
         */
        @JvmStatic
        fun finishCall(
            holder: MultiRoleHolder,
            enqueued: QueuedCall?,
            syncCall: HttpCall?,
            finishedCall: QueuedCall?,
            mask: Int
        ) {
            var newCall = enqueued
            var finishedSync = syncCall
            var finishedAsync = finishedCall
            if ((mask and 1) != 0) {
                newCall = null
            }
            if ((mask and 2) != 0) {
                finishedSync = null
            }
            if ((mask and 4) != 0) {
                finishedAsync = null
            }
            NetUtil.utcZone
            // Reading the executor may create it; its shutdown state is read once, before the
            // lock, and used for the whole batch.
            val shutdown = (holder.executorService() as ThreadPoolExecutor).isShutdown
            // All deque changes happen under the holder's monitor, the same one executorService
            // locks.
            val batch = synchronized(holder) {
                val readyCalls = holder.secondary as ArrayDeque<QueuedCall>
                val runningCalls = holder.tertiary as ArrayDeque<QueuedCall>
                val runningSyncCalls = holder.quaternary as ArrayDeque<HttpCall>
                // A finished call missing from its running deque raises an error instead of being
                // ignored.
                if (finishedSync != null && !runningSyncCalls.remove(finishedSync)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
                if (finishedAsync != null) {
                    // The host counter is lowered before the removal check, so it drops even when
                    // the call then turns out not to be running.
                    finishedAsync.callsPerHost.decrementAndGet()
                    if (!runningCalls.remove(finishedAsync)) {
                        throw IllegalStateException("Call wasn't in-flight!")
                    }
                }
                if (newCall != null) {
                    readyCalls.add(newCall)
                    // The new call is already in the ready deque, so with no other call for its
                    // host the search finds the call itself and its counter is left unchanged.
                    val existing = holder.findCallForHost((newCall.call.request.url as RequestUrl).host)
                    if (existing != null) {
                        newCall.callsPerHost = existing.callsPerHost
                    }
                }
                if ((finishedSync != null || finishedAsync != null) && (shutdown || runningCalls.isEmpty())) {
                    runningSyncCalls.isEmpty()
                }
                // Ready calls move to running in order until 64 are running; a call whose host
                // already has 5 is skipped but kept, so later calls for other hosts can still
                // start.
                if (!shutdown) {
                    val list = ArrayList<QueuedCall>()
                    val iterator = readyCalls.iterator()
                    while (iterator.hasNext()) {
                        val call = iterator.next()
                        if (runningCalls.size >= 64) {
                            break
                        }
                        if (call.callsPerHost.get() < 5) {
                            iterator.remove()
                            call.callsPerHost.incrementAndGet()
                            list.add(call)
                            runningCalls.add(call)
                        }
                    }
                    GenericHolder(15, list)
                } else {
                    val list = readyCalls.toList()
                    readyCalls.clear()
                    GenericHolder(15, list)
                }
            }
            // Callbacks and executor hand-off run after the monitor is released.
            val calls = batch.first as List<*>
            val size = calls.size
            for (index in 0 until size) {
                val call = calls[index] as QueuedCall
                // Drained calls were never added to running, so they are only failed and not
                // finished.
                if (shutdown) {
                    val e = InterruptedIOException("executor rejected")
                    e.initCause(null)
                    val failedCall = call.call
                    failedCall.noteFailure(e)
                    call.callback.onFailure(failedCall, e)
                } else {
                    val service = holder.executorService()
                    val httpCall = call.call
                    try {
                        try {
                            (service as ThreadPoolExecutor).execute(call)
                            continue
                        } catch (e: RejectedExecutionException) {
                            val rejected = InterruptedIOException("executor rejected")
                            rejected.initCause(e)
                            val failedCall = call.call
                            failedCall.noteFailure(rejected)
                            call.callback.onFailure(failedCall, rejected)
                        }
                    } catch (e: Throwable) {
                        // Anything thrown while reporting the failure still finishes the call
                        // before being rethrown.
                        finishCall(httpCall.client.dispatcher, null, null, call, 3)
                        throw e
                    }
                    finishCall(httpCall.client.dispatcher, null, null, call, 3)
                }
            }
        }
    }
}
