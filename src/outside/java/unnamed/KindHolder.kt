/*
 * A general-purpose holder whose fixed `kind` tag decides what the two untyped slots `first` and
 * `second` hold. Each constructor sets one kind, and each method casts the slots to the types that
 * its kind's constructor stored. So a method called on an instance of another kind fails at the
 * cast. Some kinds act as builders for menus, dialogs, requests and selections. Others hold shared
 * state, such as a version cache, a lock-guarded token store, a window-insets merger, or a
 * position table in `second` (an IntArray) with change records in `first`, kept in step by
 * ensureCapacity, onRangeInserted, onRangeRemoved and reset.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.SparseIntArray
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ExecutorService
import kotlin.math.max
import kotlin.math.min
import ru.mibevia.numbers.data.core.PlateData
import ru.mibevia.numbers.main.MainActivity

class KindHolder : SelectionFactory, MenuBinderFactory, ActionCollector, ClickBinder, InsetsListener,
    ResultTask, DialogFactory, RequestBuilderProvider {
    /**
     * Set once by the constructor that was used. toString switches on it for kinds 0, 4 and 16 and
     * falls back to the default text for every other value.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot whose meaning depends on kind. Methods cast it without checking kind.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Kind 17 keeps the context and a LifecycleDataHolder that wraps a ViewProviderCallback built
     * with code 12 and a reference back to this instance.
     */
    constructor(context: Context) {
        this.kind = 17
        this.first = context
        this.second = LifecycleDataHolder(
            ViewProviderCallback(
                12,
                this
            )
        )
    }

    /**
     * Kind 21 picks its slot by the binder's interface descriptor, so exactly one of first or
     * second is non-null. Any other descriptor logs a warning and throws RemoteException, so no
     * instance is returned.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 21
        val interfaceDescriptor = binder.interfaceDescriptor
        // Objects.equals accepts a null descriptor, which then falls through to the error branch.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            first = Messenger(binder)
            second = null
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            second = MessengerParcelable(binder)
            first = null
        } else {
            io.sentry.android.core.SentryLogcatAdapter.w(
                "MessengerIpcClient",
                "Invalid interface descriptor: $interfaceDescriptor"
            )
            throw RemoteException()
        }
    }

    /**
     * Kind 0 keeps the owner only for its class name in toString. The list in first collects
     * entries from addPair.
     */
    constructor(owner: Any?) {
        this.kind = 0
        this.second = owner
        this.first = ArrayList<String>()
    }

    /**
     * Only type 18 fills the slots: a SparseIntArray version cache and ResultCacheOwner.DEFAULT,
     * both used by resolveIndex. Other values leave both slots null.
     */
    constructor(type: Int) {
        kind = type
        when (type) {
            18 -> {
                val sparseIntArrayName = ResultCacheOwner.DEFAULT
                first = SparseIntArray()
                second = sparseIntArrayName
            }

        }
    }

    constructor(hub: SearchFeatureHub, items: List<*>?) {
        kind = 7
        this.first = hub
        this.second = items
    }

    constructor(handle: SourceHandle) {
        kind = 2
        this.first = handle
    }

    constructor(view: View) {
        kind = 3
        this.first = view
        this.second = MenuFactory2(1)
    }

    constructor(executor: ExecutorService) {
        kind = 12
        this.first = executor
        this.second = ArrayDeque<Any>()
    }

    constructor(activity: MainActivity, type: AlertType) {
        kind = 13
        this.first = activity
        this.second = type
    }

    /**
     * Kind 4 leaves first null, so toString prints "[ ] null" until first is set to a GridValues.
     */
    constructor(owner: GridOwner) {
        kind = 4
        this.second = owner
    }

    /**
     * Kind 11 creates a private Object in second that serves only as the lock for acquireFuture,
     * containsKey2 and getOrCreate.
     */
    constructor(delegate: TypedDelegate) {
        kind = 11
        this.first = delegate
        this.second = Any()
    }

    /**
     * Kind 14 keeps the group whose children are measured. The Rect in first is scratch space
     * reused by every applyWindowInsets call.
     */
    constructor(group: InsetsViewGroup) {
        kind = 14
        this.second = group
        this.first = Rect()
    }

    /**
     * Kind 0 only. For example, addPair(5, "id") appends "id=5", and toString later joins the
     * entries with ", ".
     */
    fun addPair(content: Any?, endpoint: String) {
        ((first as ArrayList<String>)).add("$endpoint=$content")
    }

    override fun createMenuBinder(menu: Menu, item: ResultListener, callback: Dialogs): ClickBinder {
        // Calls the interface's default implementation and narrows its result to SearchHolder. Any
        // other result type throws at the cast.
        return super<MenuBinderFactory>.createMenuBinder(menu, item, callback) as SearchHolder
    }

    override fun bindMenuItems(
        activity: Menu,
        fragment: Dialogs
    ): ClickBinder {
        // Kind 3: requireNonNull throws if any of the three items is absent from the menu, before
        // any ContainerItem is built. The stored MenuFactory2 then binds the view held in first.
        val searchItem = activity.findItem(2131297021)
        Objects.requireNonNull(searchItem)
        val clearItem = activity.findItem(2131296937)
        Objects.requireNonNull(clearItem)
        val bookmarkItem = activity.findItem(2131296878)
        Objects.requireNonNull(bookmarkItem)
        return SearchHolder(
            ContainerItem(searchItem, fragment),
            ContainerItem(clearItem, fragment),
            ContainerItem(bookmarkItem, fragment),
            (second as MenuFactory2).bind(first as View) as MenuBinding
        )
    }

    override fun bindViews(holder: LifecycleDialog, factory: ImageDecoder): ClickBinder {
        val title = holder.findViewById<TextView>(2131296858)
        val subtitle = holder.findViewById<TextView>(2131296855)
        val animation = holder.findViewById<LottieAnimationView>(2131296353)
        val hintText = holder.findViewById<TextView>(2131296483)
        val start = holder.findViewById<ImageView>(2131296454)
        // Only AUTOHAM and CRASH set texts and an animation. Any other type, or null, leaves the
        // layout's own values, while the hint and start views are passed on in every case.
        val type = second as AlertType?
        if (type == AlertType.AUTOHAM) {
            title.setText(2131821329)
            subtitle.setText(2131821328)
            animation.setAnimation(2131755010)
        } else if (type == AlertType.CRASH) {
            title.setText(2131821332)
            subtitle.setText(2131821331)
            animation.setAnimation(2131755011)
        }
        return DialogAnimator(holder, title, subtitle, hintText, start)
    }

    override fun buildRequest(config: ScriptValue): ScriptContext {
        // The key comes from second and the base from first. The config is put into the object
        // returned by copy(), not into first directly.
        val request = (first as ScriptContext).copy()
        val endpoint = second as String
        request.put(endpoint, config)
        return request
    }

    fun acquireFuture(item: WorkKey): WorkToken? {
        // Kind 11: token lookups share the lock in second, so they never run in parallel with
        // containsKey2 or getOrCreate on the same instance.
        synchronized(second!!) {
            return (first as TypedDelegate).acquireToken(item)
        }
    }

    fun containsKey2(callback: WorkKey): Boolean {
        synchronized(second!!) {
            // Assumes the delegate's entries are a LinkedHashMap, and throws at the cast
            // otherwise.
            return ((first as TypedDelegate).entries as LinkedHashMap<*, *>).containsKey(callback)
        }
    }

    override fun collectFlow(
        pings: Dependency,
        pinController: SuspendLambdaContinuation
    ): Any? {
        // Dispatches on the LoadAction subtype. Each branch emits a Wrapper to the SearchSource in
        // first. A COROUTINE_SUSPENDED result is returned as is so the caller suspends too, and
        // completion returns Unit.
        val apiKey = pings as LoadAction

        val region = first as SearchSource

        if (apiKey is RetryLoadAction) {
            val requestId = collectState(apiKey, pinController)
            if (requestId === CoroutineMarker.COROUTINE_SUSPENDED) return requestId
        } else if (apiKey is SomeLoadAction) {
            // A SomeLoadAction takes its key from the response and its data and enabled flag from
            // the update, with the third argument fixed at 1.
            val response = PingResult(
                apiKey.response.key,
                apiKey.update.data, 1, apiKey.update.enabled
            )
            val result = region.emit(Wrapper(response), pinController)
            if (result === CoroutineMarker.COROUTINE_SUSPENDED) return result
        } else if (apiKey is OtherLoadAction) {
            val ping = PingResponse(
                apiKey.response.key,
                apiKey.response.data,
                IdleStatus.INSTANCE,
                apiKey.response.flags,
                apiKey.response.enabled
            )
            val result = region.emit(Wrapper(ping), pinController)
            if (result === CoroutineMarker.COROUTINE_SUSPENDED) return result
        } else if (apiKey is ThirdLoadAction) {
            // A null update emits nothing and falls through to return Unit. Otherwise the
            // response's status is kept while its flags are replaced by 1.
            apiKey.update?.let {
                val response = PingResponse(apiKey.response.key,
                    it.data, apiKey.response.status, 1, it.enabled)
                region.emit(Wrapper(response), pinController)?.let { result ->
                    if (result === CoroutineMarker.COROUTINE_SUSPENDED) return result
                }
            }
        } else {
            // An unexpected subtype is reported through noBranchMatched, and null is returned.
            WhenErrors.noBranchMatched()
            return null
        }
        return Unit
    }

    // Suspend state machine: label 0 emits the pending state, label 1 resumes after that emit.
    fun collectState(action: RetryLoadAction, c: ResumableContinuation): Any? {
        var action = action
        val continuation: SuspendingContinuation2
        var result: KindHolder = this

        // A set sign bit in label marks a continuation this method created and is now resuming.
        // Clearing the bit restores the real label, while any other continuation is wrapped in a
        // fresh SuspendingContinuation2.
        if (c is SuspendingContinuation2 && ((c.label and Int.MIN_VALUE) != 0)) {
            continuation = c
            continuation.label -= Int.MIN_VALUE
        } else {
            continuation = SuspendingContinuation2(this, c)
        }

        // On resume this holds what the emit produced, and throwOnFailure rethrows it if it is a
        // failure.
        val response = continuation.result

        when (continuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(response)

                val ping = action.response
                val retry = PingResponse(
                    ping.key,
                    ping.data,
                    PendingStatus(action.payload),
                    ping.flags,
                    ping.enabled
                )
                val source = first as SearchSource
                val wrapped = Wrapper(retry)
                // The owner and action are saved before the emit because locals are lost if it
                // suspends, and branch 1 restores them from here.
                continuation.owner = this
                continuation.action = action
                // The label is set before emitting so that a later resume enters branch 1 rather
                // than repeating the pending emit.
                continuation.label = 1
                val emitted = source.emit(wrapped, continuation)
                if (emitted === CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
            }
            1 -> {
                action = continuation.action
                result = continuation.owner
                ResultUtils.throwOnFailure(response)
            }
            else -> {
                ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Reached directly after an unsuspended emit or after resuming. The final PingResult drops
        // the pending status and is routed to the source in first and the ResultTarget in second
        // of the restored owner.
        val apiKey = action.response
        val finished = PingResult(apiKey.key, apiKey.data, apiKey.flags, apiKey.enabled)
        ResultRouter.route(
            result.first as SearchSource,
            result.second as ResultTarget,
            Wrapper(finished)
        )

        return Unit
    }

    override fun run(): Any {
        (first as SearchFeatureHub).update(second as List<*>?)
        return Unit
    }

    // Grows the position table by doubling; new slots start at -1.
    fun ensureCapacity(capacity: Int) {
        val key = second as IntArray?
        if (key == null) {
            // A missing table gets max(capacity, 10) + 1 slots, so capacity 3 yields 11 slots, all
            // -1.
            second = IntArray(max(capacity, 10) + 1)
            Arrays.fill((second as IntArray), -1)
        } else if (capacity >= key.size) {
            var n = key.size * 2
            while (n <= capacity) {
                n *= 2
            }
            val compiled = IntArray(n)
            System.arraycopy(key, 0, compiled, 0, key.size)
            second = compiled
            Arrays.fill(
                (second as IntArray), key.size, (second as IntArray).size, -1
            )
        }
    }

    override fun createDialog(factory: ImageDecoder): LifecycleDialog {
        // Kind 13: CameraSession.setup is applied to the created dialog before it is handed back.
        val builder = BackgroundError(first as MainActivity, 2131887421)
        builder.setLayout(2131493036)
        val dialog = builder.create()
        CameraSession.setup(dialog)
        return dialog
    }

    // openReport stands in src/main (KindHolder.openReport).

    override fun getLayoutId(): Int {
        return 2131623941
    }

    /**
     * Does nothing without a table or when location lies past its end. For example, with 11 slots,
     * location 1 and group 2, entries 1..8 move to 3..10, the old entries 9 and 10 fall off, and
     * slots 1..2 become -1.
     */
    fun onRangeInserted(location: Int, group: Int) {
        val payload = second as IntArray?
        if (payload == null) return
        if (location >= payload.size) return
        val last = location + group
        // Growing first guarantees the table is longer than location + group, so the copy length
        // below is never negative.
        ensureCapacity(last)
        System.arraycopy(
            (second as IntArray), location, (second as IntArray), last, ((second as IntArray)).size - location - group
        )
        Arrays.fill((second as IntArray), location, last, -1)
        val target = first as ArrayList<ChangeRecord>?
        if (target != null) for (i in target.indices.reversed()) {
            val ev = (first as ArrayList<ChangeRecord>)[i]
            if (ev.position >= location) {
                ev.position += group
            }
        }
    }

    /**
     * With 11 slots, location 2 and group 3, entries 5..10 move down to 2..7, and slots 8..10 are
     * refilled with -1.
     */
    fun onRangeRemoved(location: Int, group: Int) {
        val events = second as IntArray?
        if (events == null) return
        if (location >= events.size) return
        val last = location + group
        ensureCapacity(last)
        System.arraycopy(
            (second as IntArray), last, (second as IntArray), location, ((second as IntArray)).size - location - group
        )
        Arrays.fill(
            (second as IntArray), ((second as IntArray)).size - group, ((second as IntArray)).size, -1
        )
        val delay = first as ArrayList<ChangeRecord>?
        if (delay != null) for (i in delay.indices.reversed()) {
            val ev = (first as ArrayList<ChangeRecord>)[i]
            if (ev.position >= location) {
                if (ev.position < last) {
                    (first as ArrayList<ChangeRecord>).removeAt(i)
                } else {
                    ev.position -= group
                }
            }
        }
    }

    /**
     * Kind 18: results are cached per required version, with -1 meaning not cached yet. The lookup
     * and the fill use separate locks, so two threads may both compute a value, and the later put
     * wins.
     */
    fun resolveIndex(endpoint: Context, kmem: ImageRequestBuilder2): Int {
        Checks.notNull(endpoint)
        Checks.notNull(kmem)
        val group = kmem.requiredVersion()
        val cache = first as SparseIntArray
        val index = synchronized(cache) {
            cache.get(group, -1)
        }
        if (index != -1) return index

        val monitor = first as SparseIntArray
        synchronized(monitor) {
            var termLeft = -1
            // A higher required version that already resolved to 0 means 0 here as well.
            for (i in 0 until monitor.size()) {
                val key = monitor.keyAt(i)
                if (key > group && monitor[key] == 0) {
                    termLeft = 0
                    break
                }
            }
            // Only when no higher version is known to be 0 is the ResultCacheOwner asked. Its
            // answer is stored even when it is -1, which lookups treat as uncached.
            if (termLeft == -1) {
                termLeft =
                    (second as ResultCacheOwner).checkAvailability(endpoint, group)
            }
            monitor.put(group, termLeft)
            return termLeft
        }
    }

    /**
     * Keeps the table's size but marks every slot -1. It also drops the change records, so later
     * range updates skip record adjustment.
     */
    fun reset() {
        if (second != null) {
            Arrays.fill((second as IntArray), -1)
        }
        first = null
    }

    /**
     * Reads a value through a process-wide cache in CacheKeys, guarded by the class lock. The
     * first call creates the map and registers a ModeObserver on the content URI. When invalidated
     * has been set, all caches are cleared and version is replaced with a new object.
     */
    fun queryCachedValue(): Any? {
        val key = first as AppHelper
        val cacheKey = second as String
        val resolver: ContentResolver = (key.context as Context).contentResolver
        var marker: Any? = null
        var fallback: String? = null
        val versions: Uri = CacheKeys.CONTENT_URI
        CacheKeys::class.java.let {
                synchronized(it) {
                    fallback = null
                    if (CacheKeys.values == null) {
                        CacheKeys.invalidated.set(false)
                        CacheKeys.values = HashMap()
                        CacheKeys.version = Any()
                        resolver.registerContentObserver(
                            CacheKeys.CONTENT_URI,
                            true,
                            ModeObserver(null, 0)
                        )
                    } else if (CacheKeys.invalidated.getAndSet(false)) {
                        CacheKeys.values.clear()
                        CacheKeys.firstCache.clear()
                        CacheKeys.secondCache.clear()
                        CacheKeys.thirdCache.clear()
                        CacheKeys.fourthCache.clear()
                        CacheKeys.version = Any()
                    }
                    marker = CacheKeys.version
                    // A key present with a null value is a cached miss, and returns null without a
                    // query.
                    if (CacheKeys.values.containsKey(cacheKey)) {
                        val cached = CacheKeys.values[cacheKey] as String?
                        if (cached != null) {
                            fallback = cached
                        }
                        return fallback
                    }
                    CacheKeys.prefixes.size
                }
            }

        // On a cache miss, the content provider is queried with the key as the only selection
        // argument.
        var cursor: Cursor? = null
        try {
            cursor = kotlin.run {
                resolver.query(versions, null, null, arrayOf(cacheKey), null)
            }
            if (cursor == null) {
                // A null cursor returns null and caches nothing.
                return null
            }
            if (cursor.moveToFirst()) {
                var databaseValue = cursor.getString(1)
                if (databaseValue != null && databaseValue == null) {
                    databaseValue = null
                }
                synchronized(CacheKeys::class.java) {
                    // The value is stored only if no invalidation replaced version since the
                    // lookup, so a value read across an invalidation is returned but not cached.
                    if (marker === CacheKeys.version) {
                        CacheKeys.values[cacheKey] = databaseValue
                    }
                    return databaseValue ?: fallback
                }
            }
            synchronized(CacheKeys::class.java) {
                // No row: null is cached as a miss, under the same version check.
                if (marker === CacheKeys.version) {
                    CacheKeys.values[cacheKey] = null
                }
            }
        } finally {
            // Runs for every exit from the try, including the returns inside the synchronized
            // blocks.
            cursor?.close()
        }
        return null
    }

    fun getOrCreate(item: WorkKey): WorkToken? {
        synchronized(second!!) {
            return (first as TypedDelegate).tokenFor(item)
        }
    }

    override fun createSelection(resources: Array<String?>): QueryResult {
        // Kind 1: the given strings become the key set of a new ImageDecoder, along with the
        // stored filter and delegate.
        val activity = first as TextFilter
        val factory = second as TypedDelegate
        val choices = StringUtils2.toSet(
            resources
        )
        val selection = ImageDecoder()
        selection.filter = activity
        selection.delegate = factory
        selection.keys = choices
        return selection
    }

    constructor(activity: TextFilter, factory: TypedDelegate) {
        kind = 1
        this.first = activity
        this.second = factory
    }

    // Reports the smallest inset on each side over all children.
    override fun applyWindowInsets(parent: View, insets: WindowInsetsCompat2): WindowInsetsCompat2 {
        val v: ViewGroup = second as InsetsViewGroup
        // The parent handles the insets first, and consumed insets are returned untouched.
        // Otherwise the Rect starts at the parent's values.
        val oldInsets = WindowInsetsHelper.onApplyWindowInsets(parent, insets)
        if (oldInsets.impl.isConsumed()) {
            return oldInsets
        }
        val rect = first as Rect
        rect.left = (oldInsets.leftInset())
        rect.top = (oldInsets.topInset())
        rect.right = (oldInsets.rightInset())
        rect.bottom = (oldInsets.bottomInset())

        // Every child receives the same oldInsets, and each side keeps the minimum. For example, a
        // left inset of 24 with children reporting 0 and 24 ends at 0.
        for (i in 0 until v.childCount) {
            val newInsets = WindowInsetsHelper.dispatchApplyWindowInsets(
                v.getChildAt(i), oldInsets
            )
            rect.left = (min(
                newInsets.leftInset(),
                rect.left
            ))
            rect.top = (min(
                newInsets.topInset(),
                rect.top
            ))
            rect.right = (min(
                newInsets.rightInset(),
                rect.right
            ))
            rect.bottom = (min(
                newInsets.bottomInset(),
                rect.bottom
            ))
        }

        return oldInsets.replaceInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                // Kind 0 yields text such as "Owner{id=5, name=x}", where Owner is the simple
                // class name of second.
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName).append('{')
                val size =
                    (first as ArrayList<String>).size
                for (i in 0 until size) {
                    builder.append(((first as ArrayList<String>))[i])
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }

            4 -> {
                var str = "[ "
                if ((first as GridValues?) != null) {
                    // Prints values[0] to values[8], so the grid must hold at least nine values.
                    for (i in 0..8) {
                        str = StringUtils.newBuilder(str).append((first as GridValues).values[i]).append(" ").toString()
                    }
                }
                return "$str] ${first as GridValues?}"
            }

            16 -> {
                return "Bounds{lower=" + (first as BoundValue?) + " upper=" + (second as BoundValue?) + "}"
            }
        }
        return super.toString()
    }
}
