/*
 * Implements many callback interfaces and routes every call to one target object, cast to the type
 * that the call expects. kind chooses the branch wherever one method serves several uses. The
 * target is fixed at construction: some constructors build it (a MultiTaskResult for kind 17,
 * otherwise an empty LinkedHashMap of migrations), and others install callbacks on collaborators
 * that point back to this adapter. No method checks kind before casting, so a call meant for
 * another use throws ClassCastException.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import drom.inject.android.ArchyInjectDialogFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class HolderAdapter implements ChildBoundsCallback, MenuCallbacks, ViewCommand, RemoteCall, EventSink, PropertyReader, CompletionListener, AbstractJobOwner {
    private final int kind;
    private final Object target;

    public HolderAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 keeps whatever the factory's b call returns as its target.
     */
    public HolderAdapter(DialogFactory factory) {
        this.kind = 0;
        this.target = factory.b();
    }

    /**
     * Only kind 17 gets a MultiTaskResult, which setException needs; any other kind gets an empty
     * LinkedHashMap, which is what addMigration casts to.
     */
    public HolderAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.target = new MultiTaskResult();
                break;
            default:
                this.target = new LinkedHashMap();
                break;
        }
    }

    public HolderAdapter(ArchyInjectDialogFragment fragment, ScrollState state) {
        this.kind = 19;
        this.target = fragment;
        // Kind 19 keeps the fragment as its target and hands the scroll state a runnable bound to
        // this adapter.
        state.l = new IndexedRunnable(8, this);
    }

    public HolderAdapter(ErrorSink sink, ActionCallbacks callbacks, RequestScope scope, Dispatcher dispatcher, Analytics analytics) {
        // Only analytics is kept as the target, which postMessage later casts back. callbacks and
        // scope are checked for null and captured by the three handlers installed on the sink.
        this.kind = 14;
        callbacks.getClass();
        scope.getClass();
        analytics.getClass();
        this.target = analytics;
        sink.n = new IndexedCallback(29, this);
        sink.l = new MultiTaskHandler(this, callbacks, scope, 28);
        sink.m = new ProcessingTask(this, dispatcher, callbacks, scope, 5);
    }

    @Override
    public boolean a(View view) {
        int kind = this.kind;
        boolean handled = true;
        Object target = this.target;
        // Kind 16 hides a swipeable view when the behavior's w check passes and returns true;
        // other kinds read the next position from the given pager but move the PlateSearch's own
        // pager.
        switch (kind) {
            case 16:
                {
                    SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
                    boolean canDismiss = behavior.w();
                    int rtl = 0;
                    if (canDismiss) {
                        if (view.getLayoutDirection() == 1) {
                            rtl = 1;
                        }
                        int direction = behavior.d;
                        // Direction 0 on a right-to-left layout, or direction 1 on left-to-right,
                        // gives minus the width, so a 300-pixel view moves 300 pixels left; every
                        // other combination moves it right.
                        int offset = direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth();
                        WeakHashMap viewMap = ViewCompatHelper.a;
                        view.offsetLeftAndRight(offset);
                        view.setAlpha(0.0F);
                        return handled;
                    }
                    return false;
                }
            default:
                {
                    ViewPager2 pager = (ViewPager2) view;
                    PlateSearch search = (PlateSearch) target;
                    int next = pager.getCurrentItem() + 1;
                    ViewPager2 searchPager = (ViewPager2) search.p;
                    // The page change is requested only while the search pager's C flag is set,
                    // but the method returns true either way.
                    if (searchPager.C) {
                        searchPager.c(next);
                    }
                    return handled;
                }
        }
    }

    @Override
    public int g() {
        return ((ListLayouter) this.target).D();
    }

    @Override
    public Object i(Object thisRef, PropertyMetadata property) {
        thisRef.getClass();
        property.getClass();
        BooleanPreference preference = (BooleanPreference) this.target;
        return preference.d(preference.b);
    }

    @Override
    public int j() {
        ListLayouter layouter = (ListLayouter) this.target;
        return layouter.n - layouter.E();
    }

    @Override
    public int c(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayoutParams) view.getLayoutParams();
        return view.getLeft() - ((CoordinatorLayoutParams) view.getLayoutParams()).b.left - layoutParams.leftMargin;
    }

    @Override
    public int q(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayoutParams) view.getLayoutParams();
        return view.getRight() + ((CoordinatorLayoutParams) view.getLayoutParams()).b.right + layoutParams.rightMargin;
    }

    @Override
    public View l(int i) {
        return ((ListLayouter) this.target).u(i);
    }

    @Override
    public void C(MenuModel menu) {
        // Kind 5 ignores the call. Other kinds notify every toolbar menu host entry unless an
        // overflow presenter exists and its k check is true, then pass the menu to the toolbar's
        // callback when one is set.
        switch (this.kind) {
            case 5:
                break;
            default:
                {
                    Toolbar toolbar = (Toolbar) this.target;
                    OverflowPresenter presenter = toolbar.l.E;
                    if (presenter == null || !presenter.k()) {
                        for (MenuHostEntry entry : (CopyOnWriteArrayList<MenuHostEntry>) toolbar.R.m) {
                            entry.a.s();
                        }
                    }
                    ToolbarPresenter callback = toolbar.c0;
                    if (callback != null) {
                        callback.C(menu);
                    }
                    break;
                }
        }
    }

    @Override
    public boolean k(MenuModel menu, MenuItem item) {
        int kind = this.kind;
        boolean handled = false;
        // Only kind 5 handles item clicks: it forwards the item id to the Dialogs held by the
        // search's handler, and returns false when there is no handler.
        switch (kind) {
            case 5:
                {
                    IndexedHandler handler = (IndexedHandler) ((PlateSearch) target).o;
                    return handler != null ? ((Dialogs) handler.m).z(item.getItemId()) : handled;
                }
            default:
                return false;
        }
    }

    /**
     * Migrations are grouped by start version, each group a TreeMap keyed by end version; adding
     * 3→4 and then 3→5 gives {3: {4: m1, 5: m2}}. A second migration with the same start and end
     * replaces the first after a warning is logged.
     */
    public void addMigration(SchemaMigration migration) {
        migration.getClass();
        int startVersion = migration.a;
        int endVersion = migration.b;
        LinkedHashMap migrations = (LinkedHashMap) this.target;
        Integer key = startVersion;
        Object o = migrations.get(key);
        if (o == null) {
            o = new TreeMap();
            migrations.put(key, o);
        }
        TreeMap map = (TreeMap) o;
        if (map.containsKey(endVersion)) {
            io.sentry.android.core.SentryLogcatAdapter.w("ROOM", "Overriding migration " + map.get(endVersion) + " with " + migration);
        }
        map.put(endVersion, migration);
    }

    public void postMessage(int messageId) {
        Analytics analytics = (Analytics) this.target;
        Integer integer = messageId;
        Integer integer1 = 2131821257;
        // The event carries the fixed id and messageId with every other field null, at NORMAL
        // priority.
        analytics.a(new AnalyticsEvent(integer1, integer, null, null, null, null, null, null, null, EventPriority.NORMAL));
    }

    public void updateNotification(int i, int i1) {
        PhotoServiceController controller = (PhotoServiceController) this.target;
        // The notification is rebuilt and posted only when the controller's y reports f as true;
        // the factory receives the two ints in swapped order, i1 before i.
        if (controller.y.f()) {
            NotificationHelper helper = controller.t;
            int notificationId = controller.n;
            NotificationParams params = controller.m;
            ChannelInfo channel = (ChannelInfo) params.b;
            Context context = (Context) params.c;
            DeviceInfo deviceInfo = (DeviceInfo) params.d;
            SearchState searchState = (SearchState) params.e;
            CryptoHelper cryptoHelper = (CryptoHelper) params.f;
            NotificationFactory factory = new NotificationFactory(context, i1, i, deviceInfo, searchState, cryptoHelper);
            int a = params.a;
            helper.a(notificationId, (Notification) factory.invoke(new NotificationBuilder2(channel.d, channel.a, a, channel.b)));
        }
    }

    public void onItemAppeared(ItemHolder holder, ItemInfo preInfo, ItemInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The holder is marked with m(false) before any animation is chosen.
        holder.m(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.a0;
        boolean scheduled;
        l1: {
            // A move is requested only when preInfo exists and either coordinate changed. A
            // missing preInfo or an unchanged position makes the view transparent, queues it in
            // the animator's i list and always counts as scheduled.
            if (preInfo != null) {
                animator.getClass();
                int fromX = preInfo.a;
                int toX = postInfo.a;
                if (fromX != toX || preInfo.b != postInfo.b) {
                    scheduled = animator.g(holder, fromX, preInfo.b, toX, postInfo.b);
                    break l1;
                }
            }
            animator.l(holder);
            holder.a.setAlpha(0.0F);
            animator.i.add(holder);
            scheduled = true;
        }
        // The recycler's W runs only when an animation was scheduled.
        if (scheduled) {
            recyclerView.W();
        }
    }

    public void onItemDisappeared(ItemHolder holder, ItemInfo preInfo, ItemInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The holder is removed from the recycler's n and passed to g before it is animated.
        recyclerView.n.m(holder);
        recyclerView.g(holder);
        holder.m(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.a0;
        animator.getClass();
        // preInfo must be non-null here; a null postInfo falls back to the view's current left and
        // top, so pre (0,100) with the view at (0,100) counts as unchanged.
        int fromX = preInfo.a;
        int fromY = preInfo.b;
        View itemView = holder.a;
        int toX = postInfo == null ? itemView.getLeft() : postInfo.a;
        int toY = postInfo == null ? itemView.getTop() : postInfo.b;
        boolean scheduled;
        // A holder whose g check is false and whose position changed is first laid out at the
        // target, keeping its size, and then animated from the old spot; otherwise it is queued in
        // the animator's h list.
        if (!holder.g() && (fromX != toX || fromY != toY)) {
            itemView.layout(toX, toY, itemView.getWidth() + toX, itemView.getHeight() + toY);
            scheduled = animator.g(holder, fromX, fromY, toX, toY);
        } else {
            animator.l(holder);
            animator.h.add(holder);
            scheduled = true;
        }
        if (scheduled) {
            recyclerView.W();
        }
    }

    public void setException(Exception e) {
        MultiTaskResult result = (MultiTaskResult) this.target;
        // Under the result's lock, only the first error marks the task done, stores e, wakes
        // waiting threads and calls e().
        synchronized (result.a) {
            if (!result.b) {
                result.b = true;
                result.e = e;
                result.a.notifyAll();
                result.e();
                return;
            }
        }
        // Reached only when b was already set, so the first error stays in place and this one is
        // just logged.
        ErrorLogger.n("Cannot set the error on a completed task.");
    }

    @Override
    public void onCancel() {
        ((AbstractJob) this.target).a();
    }

    @Override
    public void onComplete(TaskHandle task) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Reads the first two columns as string key and value. A null cursor, or one with no rows,
     * gives the shared immutable empty map. Up to 256 rows give a CompactMap sized to the row
     * count. Larger counts use a HashMap with load factor 1, so count entries fit without a
     * resize, and a repeated key keeps the later row.
     */
    public Object loadValues() {
        QueryResult query = (QueryResult) this.target;
        Cursor cursor = query.a.query(query.b, QueryResult.h, null, null, null);
        if (cursor == null) {
            return Collections.EMPTY_MAP;
        }
        Map map;
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.EMPTY_MAP;
            } else if (count <= 256) {
                map = new CompactMap(count);
            } else {
                map = new HashMap(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }

    private final void onMenuClosed(MenuModel menu) {
    }

    @Override
    public void b(Bundle bundle, String s) {
        // TextUtils.isEmpty also treats null as empty. An empty id drops the event, logging an
        // error only when the executor exists.
        boolean empty = TextUtils.isEmpty(s);
        ComponentContext context = (ComponentContext) this.target;
        if (empty) {
            AppExecutor executor = context.w;
            if (executor != null) {
                Logger2 logger = executor.t;
                AppExecutor.k(logger);
                logger.r.b("_err", "AppId not known when logging event");
                return;
            }
            return;
        }
        // A non-empty id schedules an EventTask with the id and bundle on the context's a().
        context.a().F(new EventTask(this, s, bundle, 17));
    }

    @Override
    public void accept(Object o, Object o1) {
        try {
            TaskSource source = (TaskSource) o1;
            RemoteProxy proxy = (RemoteServiceProxy) ((ClientNotificationTelemetryClient) o).l();
            ParcelRequest request = (ParcelRequest) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.f);
            int a = ParcelCodec.a;
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            try {
                proxy.e.transact(1, parcel, null, 1);
                parcel.recycle();
                source.a(null);
            } catch (Throwable th) {
                parcel.recycle();
                throw th;
            }
        } catch (Throwable undeclared$) {
            // A RemoteException from transact leaves accept unwrapped, even though accept declares
            // no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked throwables without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
