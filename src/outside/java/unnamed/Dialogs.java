/*
 * One class whose kind field selects the role an instance plays, while target holds the object
 * that role operates on. Each interface method casts target to the type its role expects, so a
 * method called on an instance of another role fails with a cast exception. The roles include
 * toast helpers, content-info wrappers, collapsed floating-button sizing, an error-reporter
 * fan-out, protobuf group writing, bottom-navigation item handling, picture launching, and a
 * schema check for three analytics tables. Some constructors derive target from their argument and
 * fix the kind themselves.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.Toast;

import com.norlavia.android.archy.ArchyFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Dialogs implements ContentHolder, AlbumAdapter, PropertyDelegate, SizeSpec, BitmapConsumer, ResultCallback, MenuCallback, ItemCallback, ErrorReporter, CallbackHost, PayloadConsumer, Provider2 {

    /**
     * Empty message-info factory used as the fallback when the descriptor factory cannot be loaded
     * reflectively.
     */
    public static final MessageInfoFactories EMPTY_FACTORY = new MessageInfoFactories(1);

    // Selects which role this instance plays.
    public final int kind;
    /**
     * The runtime type depends on kind; it is null for kind 6.
     */
    public Object target;

    /**
     * Kinds 9, 14 and 22 get an empty SparseArray, ConcurrentHashMap or LongSparseArray. Kind 6
     * leaves target null. Every other kind builds a composite protobuf message-info factory.
     */
    public Dialogs(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                return;
            case 9:
                this.target = new SparseArray<>();
                return;
            case 14:
                this.target = new ConcurrentHashMap<>(16);
                return;
            case 22:
                this.target = new LongSparseArray<>();
                return;
            default: {
                ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                InfoFactory descriptorFactory;
                try {
                    // The lookup is reflective, so a missing class or method, or a failing
                    // invocation, lands in the catch below instead of breaking construction.
                    descriptorFactory = (InfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                    // The descriptor factory is optional; fall back to an empty one.
                    descriptorFactory = EMPTY_FACTORY;
                }
                // The default factory comes first and the descriptor factory, or the empty
                // fallback, second.
                InfoFactory[] factories = {MessageInfoFactories.DEFAULT, descriptorFactory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                Charset charset = Checks.CHARSET;
                this.target = composite;
                return;
            }
        }
    }

    /**
     * Wraps a platform collection-item info as kind 1. The heading flag is always false and
     * selected is passed last.
     */
    public static Dialogs obtainItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new Dialogs(1, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    /**
     * Compares the live schema of three tables with the expected layout, in order: events, measure
     * records, bucket records. It returns a failed result describing the first mismatch with both
     * expected and found text. Success comes only when all three match.
     */
    public static CacheManagerResult validateSchema(SqlConnection sqLiteConnection) {
        // Capacity 11 equals the number of columns put below. In each table, only the id column
        // gets 1 as the fourth argument; every other column gets 0.
        HashMap hashMap = new HashMap(11);
        hashMap.put("event_timestamp", new SchemaColumn("event_timestamp", "INTEGER", true, 0, null, 1));
        hashMap.put("time_zone", new SchemaColumn("time_zone", "INTEGER", true, 0, null, 1));
        hashMap.put("time_offset", new SchemaColumn("time_offset", "INTEGER", false, 0, null, 1));
        hashMap.put("category", new SchemaColumn("category", "TEXT", false, 0, null, 1));
        hashMap.put("action", new SchemaColumn("action", "TEXT", false, 0, null, 1));
        hashMap.put("label", new SchemaColumn("label", "TEXT", false, 0, null, 1));
        hashMap.put("extra", new SchemaColumn("extra", "TEXT", false, 0, null, 1));
        hashMap.put("section", new SchemaColumn("section", "TEXT", false, 0, null, 1));
        hashMap.put("log", new SchemaColumn("log", "TEXT", false, 0, null, 1));
        hashMap.put("app_version_name", new SchemaColumn("app_version_name", "TEXT", true, 0, null, 1));
        hashMap.put("eventId", new SchemaColumn("eventId", "INTEGER", true, 1, null, 1));
        // Both extra sets of the expected table are empty, so a found table is compared against
        // one with none of these entries.
        HashSet hs = new HashSet(0);
        HashSet hs2 = new HashSet(0);
        SchemaTable expectedEvents = new SchemaTable("dranics_events", hashMap, hs, hs2);
        SchemaTable foundEvents = SchemaTable.read(sqLiteConnection, "dranics_events");
        // A mismatch returns at once, so later tables are not read.
        if (!expectedEvents.equals(foundEvents)) {
            return new CacheManagerResult(false, HashUtils.concat("dranics_events(com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity).\n Expected:\n", expectedEvents, "\n Found:\n", foundEvents), 2);
        }
        HashMap hashMap2 = new HashMap(6);
        hashMap2.put("type", new SchemaColumn("type", "TEXT", true, 0, null, 1));
        hashMap2.put("objective", new SchemaColumn("objective", "TEXT", true, 0, null, 1));
        hashMap2.put("cost", new SchemaColumn("cost", "INTEGER", true, 0, null, 1));
        hashMap2.put("app_version_name", new SchemaColumn("app_version_name", "TEXT", true, 0, null, 1));
        hashMap2.put("labels", new SchemaColumn("labels", "TEXT", false, 0, null, 1));
        hashMap2.put("id", new SchemaColumn("id", "INTEGER", true, 1, null, 1));
        HashSet hs3 = new HashSet(0);
        HashSet hs4 = new HashSet(0);
        SchemaTable expectedMeasures = new SchemaTable("measure_record", hashMap2, hs3, hs4);
        SchemaTable foundMeasures = SchemaTable.read(sqLiteConnection, "measure_record");
        if (!expectedMeasures.equals(foundMeasures)) {
            return new CacheManagerResult(false, HashUtils.concat("measure_record(com.norlavia.android.metrics.analytics.dranics.timeseries.data.DranicsMeasureRecordEntity).\n Expected:\n", expectedMeasures, "\n Found:\n", foundMeasures), 2);
        }
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("metric_name", new SchemaColumn("metric_name", "TEXT", true, 0, null, 1));
        hashMap3.put("app_version", new SchemaColumn("app_version", "TEXT", true, 0, null, 1));
        hashMap3.put("bucket_measure", new SchemaColumn("bucket_measure", "TEXT", true, 0, null, 1));
        hashMap3.put("id", new SchemaColumn("id", "INTEGER", true, 1, null, 1));
        HashSet hs5 = new HashSet(0);
        HashSet hs6 = new HashSet(0);
        SchemaTable expectedBuckets = new SchemaTable("bucket_records", hashMap3, hs5, hs6);
        SchemaTable foundBuckets = SchemaTable.read(sqLiteConnection, "bucket_records");
        if (!expectedBuckets.equals(foundBuckets)) {
            return new CacheManagerResult(false, HashUtils.concat("bucket_records(com.norlavia.android.metrics.analytics.dranics.timeseries.grouped.DranicsBucketRecordEntity).\n Expected:\n", expectedBuckets, "\n Found:\n", foundBuckets), 2);
        }
        // Reached only after all three comparisons succeed; the message is null.
        return new CacheManagerResult(true, null, 2);
    }

    /**
     * Menu mode changes are ignored.
     */
    @Override
    public void onMenuModeChange(MenuModel menu) {}

    /**
     * Every argument must be non-null. Only the value is stored into the cell; thisRef and
     * property serve as null checks only.
     */
    public void setValue(Object thisRef, PropertyRef property, Object value) {
        thisRef.getClass();
        property.getClass();
        value.getClass();
        ((ValueCell) this.target).value = value;
    }

    /**
     * Duration 1 maps to a short toast and any other value to a long one, so 0 gives LENGTH_LONG.
     */
    public void showToast(int duration, String text) {
        Toast.makeText((BaseActivity) this.target, text, duration == 1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String text) {
        Toast.makeText((BaseActivity) this.target, text, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        Toast.makeText((BaseActivity) this.target, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3), the message through the output's
     * writer, then an end-group tag (wire type 4) with the same field number. The tags must
     * bracket the message in this order.
     */
    public void writeGroup(int i, Object obj, WriteSchema schema) throws IOException {
        ProtoOutput floatInfo = (ProtoOutput) this.target;
        androidx.datastore.preferences.protobuf.AbstractMessageLite message = (androidx.datastore.preferences.protobuf.AbstractMessageLite) obj;
        floatInfo.writeTag(i, 3);
        schema.writeTo(message, floatInfo.writer);
        floatInfo.writeTag(i, 4);
    }

    @Override
    public void accept(Object obj) {
        // The bitmap is recycled in finally even when the sink throws, so a sink must not keep the
        // bitmap after consume returns.
        Bitmap bitmap = (Bitmap) obj;
        try {
            ((BitmapSink) this.target).consume(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int getWidth() {
        // Width and height both use the collapsed size, so the collapsed button is square.
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    /**
     * A null throwable throws before any reporter runs. Disabled reporters are skipped, and
     * enabled ones are called in list order.
     */
    @Override
    public void reportError(Throwable th) {
        th.getClass();
        for (ToggleableReporter errorReporter : (List<ToggleableReporter>) this.target) {
            if (errorReporter.isEnabled()) {
                errorReporter.reportError(th);
            }
        }
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public void onActivityResult(Object obj) {
        // Results are matched to launches in order: each call consumes the first pending launch
        // record.
        ResultData result = (ResultData) obj;
        FragmentHost host = (FragmentHost) this.target;
        LaunchRecord record = (LaunchRecord) host.pendingLaunches.pollFirst();
        // With no pending launch, the result is logged and dropped.
        if (record == null) {
            io.sentry.android.core.SentryLogcatAdapter.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = record.who;
        int requestCode = record.requestCode;
        HostedFragment fragment = host.store.findByWho(who);
        // The record names its fragment by who; if no such fragment exists, the result is dropped
        // after a warning.
        if (fragment == null) {
            io.sentry.android.core.SentryLogcatAdapter.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, result.resultCode, result.data);
    }

    /**
     * Kind 12 builds a new decoder from the holder's context on every call. Any other kind returns
     * target itself.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 12: {
                Context context = (Context) ((ContextHolder) this.target).context;
                PlateActionHelper plateActionHelper = new PlateActionHelper(15);
                PlateActionHelper plateActionHelper2 = new PlateActionHelper(14);
                return new ImageDecoder(context, plateActionHelper, plateActionHelper2);
            }
            default:
                return (Provided) this.target;
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * The callback is wrapped as Wrapper kind 5; the secondary callback uses kind 6.
     */
    @Override
    public void setPrimaryCallback(PrimaryCallback callback) {
        ((PictureLauncher) this.target).primaryCallback = new Wrapper(5, (TaskCallback) callback);
    }

    /**
     * The value is recomputed from the cell's key on every read, and a null result throws instead
     * of being returned.
     */
    @Override
    public Object getValue(Object thisRef, PropertyRef property) {
        thisRef.getClass();
        property.getClass();
        ValueCell cell = (ValueCell) this.target;
        Object value = cell.compute(cell.key);
        value.getClass();
        return value;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    /**
     * Tapping an item other than the selected one, or any tap with no reselect listener, goes to
     * the selected listener. That listener is a triple of navigator, analytics and add-photo
     * action. Return values by item: search, reports and profile open their tab, track an event
     * and return false. Add-photo returns true. An unknown id returns true without tracking. A
     * missing selected listener returns false.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        NavBarView view = (BottomNavigationView) this.target;
        ReselectedListener reselectedListener = view.reselectedListener;
        Tab searchTab = Tab.SEARCH;
        if (reselectedListener == null || item.getItemId() != view.getSelectedItemId()) {
            SelectedListener selectedListener = view.selectedListener;
            if (selectedListener != null) {
                ObjectTriple triple = (ObjectTriple) selectedListener;
                Dialogs navigation = (Dialogs) triple.first;
                Analytics analytics = (Analytics) triple.second;
                ActionHolder addPhoto = (ActionHolder) triple.third;
                // Every tracked event carries analytics_version = 2 as its only map entry.
                Integer analyticsVersion = 2;
                item.getClass();
                int itemId = item.getItemId();
                EventPriority priority = EventPriority.NORMAL;
                if (itemId == 2131296817) {
                    TabNavigator.open((TabNavigator) navigation.target, searchTab);
                    Map map = Collections.singletonMap("analytics_version", analyticsVersion);
                    map.getClass();
                    analytics.track(new AnalyticsEvent(null, null, null, map,
                            "\u041f\u0430\u043d\u0435\u043b\u044c \u043d\u0430\u0432\u0438\u0433\u0430\u0446\u0438\u0438",
                            "\u041d\u0430\u0436\u0430\u0442\u0438\u0435", "\u041f\u043e\u0438\u0441\u043a", null, priority,
                            1927));
                } else {
                    if (itemId == 2131296805) {
                        // The action may be unset; the event is tracked even when nothing runs.
                        NoArgAction action = (NoArgAction) addPhoto.action;
                        if (action != null) {
                            action.invoke();
                        }
                        Map map = Collections.singletonMap("analytics_version", analyticsVersion);
                        map.getClass();
                        analytics.track(new AnalyticsEvent(null, null, null, map,
                                "\u041f\u0430\u043d\u0435\u043b\u044c \u043d\u0430\u0432\u0438\u0433\u0430\u0446\u0438\u0438",
                                "\u041d\u0430\u0436\u0430\u0442\u0438\u0435",
                                "\u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0444\u043e\u0442\u043e",
                                null, priority, 1927));
                        return true;
                    }
                    if (itemId == 2131296818) {
                        TabNavigator.open((TabNavigator) navigation.target, Tab.VIN_REPORT);
                        Map map = Collections.singletonMap("analytics_version", analyticsVersion);
                        map.getClass();
                        analytics.track(new AnalyticsEvent(null, null, null, map,
                                "\u041f\u0430\u043d\u0435\u043b\u044c \u043d\u0430\u0432\u0438\u0433\u0430\u0446\u0438\u0438",
                                "\u041d\u0430\u0436\u0430\u0442\u0438\u0435", "\u041e\u0442\u0447\u0435\u0442\u044b",
                                null, priority, 1927));
                    } else {
                        // Unknown item ids neither navigate nor track.
                        if (itemId != 2131296816) {
                            return true;
                        }
                        TabNavigator.open((TabNavigator) navigation.target, Tab.PROFILE);
                        Map map = Collections.singletonMap("analytics_version", analyticsVersion);
                        map.getClass();
                        analytics.track(new AnalyticsEvent(null, null, null, map,
                                "\u041f\u0430\u043d\u0435\u043b\u044c \u043d\u0430\u0432\u0438\u0433\u0430\u0446\u0438\u0438",
                                "\u041d\u0430\u0436\u0430\u0442\u0438\u0435",
                                "\u041f\u0440\u043e\u0444\u0438\u043b\u044c", null, priority, 1927));
                    }
                }
            }
            return false;
        }
        // The selected item was tapped again.
        Dialogs navigation = (Dialogs) ((Wrapper) view.reselectedListener).value;
        // Only reselecting search reopens the search tab; every reselect returns true.
        if (item.getItemId() == 2131296817) {
            TabNavigator.open((TabNavigator) navigation.target, searchTab);
            return true;
        }
        return true;
    }

    @Override
    public void setSecondaryCallback(SecondaryCallback callback) {
        ((PictureLauncher) this.target).secondaryCallback = new Wrapper(6, (TaskCallback) callback);
    }

    @Override
    public void onStart(Object obj) {
        // The payload is only cast, and the target is only cast and null-checked; onSuccess and
        // onComplete do the same.
        Payload payload = (Payload) obj;
        ((PayloadHandler) this.target).getClass();
    }

    @Override
    public void log(String message) {
        // Unlike reportError, the message is not null-checked here, so a null message reaches each
        // enabled reporter.
        for (ToggleableReporter errorReporter : (List<ToggleableReporter>) this.target) {
            if (errorReporter.isEnabled()) {
                errorReporter.log(message);
            }
        }
    }

    @Override
    public void takePicture(CaptureTarget captureTarget) {
        // Starts the standard image-capture intent, with the output URI passed under the "output"
        // extra so the camera writes there.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", captureTarget.uri);
        ((PictureLauncher) this.target).launch(intent);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void onSuccess(Object obj) {
        Payload payload = (Payload) obj;
        ((PayloadHandler) this.target).getClass();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize());
    }

    @Override
    public String toString() {
        // Kind 11 wraps the platform content info's text; other kinds use Object's default.
        switch (kind) {
            case 11:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onComplete(Object obj) {
        Payload payload = (Payload) obj;
        ((PayloadHandler) this.target).getClass();
    }

    @Override
    public ContentInfo unwrap() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    public Destination resolveCurrent() {
        TabNavigator navigator = (TabNavigator) this.target;
        // Resolves the navigator's current entry into a destination.
        return navigator.resolve(navigator.current());
    }

    public boolean trigger(int key) {
        // Used with the SparseArray created for kind 9. The task for key runs at most once per
        // call, and the result tells whether one existed.
        PendingTask task = (PendingTask) ((SparseArray) this.target).get(key);
        if (task != null) {
            task.execute();
        }
        return task != null;
    }

    public Dialogs(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The function is invoked once, at construction, and its result is kept as target.
     */
    public Dialogs(Function0 invokable) {
        this.kind = 29;
        this.target = (Provided) invokable.invoke();
    }

    public Dialogs(ArchyFragment fragment) {
        this.kind = 3;
        // Kind 3 keeps the fragment's o() result, not the fragment.
        this.target = fragment.o();
    }

    public Dialogs(DialogFactory factory) {
        this.kind = 5;
        // Kind 5 keeps the dialog the factory creates, not the factory.
        this.target = factory.create();
    }

    public Dialogs(ProtoOutput greeting) {
        // Kind 10 sets the output's writer to this instance, which is the writer writeGroup hands
        // to the schema.
        this.kind = 10;
        Checks.checkNotNull(greeting, "output");
        this.target = greeting;
        greeting.writer = this;
    }

    public Dialogs(EditText editText) {
        this.kind = 16;
        // Kind 16 wraps the edit text in a new helper.
        this.target = new AppHelper(editText);
    }

    public Dialogs(ContentInfo contentInfo) {
        this.kind = 11;
        // A null content info throws here instead of on first use.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }
}
