/*
 * One class serves many unrelated callback interfaces. Each constructor fixes a mode number and
 * stores in target the object that mode works on, and each interface method casts target to the
 * type it expects, so a method only works on an instance built by the matching constructor. After
 * construction, only onApplyInsets reads mode, choosing an activity-insets path for mode 5 and a
 * bottom-sheet path for every other mode. The int constructor builds its own target per mode, such
 * as a protobuf lookup chain, a label map or a main-thread handler; the other constructors take
 * the target from the caller.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import ru.mibevia.numbers.db.MainDatabase;
import ru.mibevia.numbers.main.MainActivity;

public final class MultiModeDelegate implements MenuModelCallback, InsetsListener, MarketIntentFactory, Task, ContentBuilder, ItemFactory, DialogFactory, ValueResolver, Observer, ResultCallback, IntentLauncher, Indexer, ValueProvider {
    /**
     * Fallback used by the default int-constructor branch when the reflective protobuf lookup
     * throws.
     */
    public static final BasicInfoSource fallbackFactory = new BasicInfoSource(1);
    /**
     * Fallback used by the mode 2 branch when the reflective protobuf lookup throws.
     */
    public static final BasicSchemaSource fallbackMapper = new BasicSchemaSource(1);
    public final int mode;
    public final Object target;

    /**
     * The target is built here. Mode 2 and the default branch build a two-source chain: the basic
     * instance first, then a reflectively loaded protobuf factory or its fallback. Modes 4, 8, 16
     * and 26 build a map, an empty reference, a main-looper handler and an insertion-ordered set.
     * Any mode not listed, including 0, takes the default branch.
     */
    public MultiModeDelegate(int i) {
        mode = i;
        switch (i) {
            case 2: {
                SchemaSource descriptorSource;
                try {
                    // Calls the static getInstance of the protobuf descriptor factory by
                    // reflection. Any exception, such as the class being absent or the result not
                    // being a SchemaSource, selects fallbackMapper instead of failing
                    // construction.
                    descriptorSource = (SchemaSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    descriptorSource = MultiModeDelegate.fallbackMapper;
                }
                SchemaSource[] sources = {BasicSchemaSource.instance, descriptorSource};
                CompositeSchemaSource composite = new CompositeSchemaSource(sources);
                // touches the class so its static state is initialized
                Charset charset = SchemaChecks.charset;
                target = composite;
                return;
            }
            case 4: {
                // Integer keys 0 to 4 map to analytics operation labels. Target is assigned before
                // the puts, which makes no difference because it is the same map object.
                HashMap map = new HashMap<>();
                target = map;
                map.put(0, "Analytics#userId");
                map.put(1, "Analytics#userProperty");
                map.put(2, "Analytics#screen");
                map.put(3, "Analytics#event");
                map.put(4, "Analytics#timerEvent");
                return;
            }
            case 8:
                // Starts out holding null until something is stored in it.
                target = new AtomicReference<>(null);
                return;
            case 16:
                // An async handler on the main looper; messages posted through it are not held
                // back by synchronous barriers.
                target = Handler.createAsync(Looper.getMainLooper());
                return;
            case 26:
                // Insertion-ordered set, so iteration follows the order of addition and a
                // duplicate is kept only once.
                target = new LinkedHashSet<>();
                return;
            default: {
                InfoSource descriptorSource;
                try {
                    // Same reflective lookup as mode 2, but cast to InfoSource; any failure
                    // selects fallbackFactory.
                    descriptorSource = (InfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    descriptorSource = fallbackFactory;
                }
                InfoSource[] sources = {BasicInfoSource.instance, descriptorSource};
                CompositeInfoSource composite = new CompositeInfoSource();
                composite.sources = sources;
                // touches the class so its static state is initialized
                Charset charset = ProtoChecks.charset;
                target = composite;
                return;
            }
        }
    }

    /**
     * Mode 0: target is the event bus that loadComposition uses for cache file names, temp files
     * and the cache directory.
     */
    public MultiModeDelegate(EventBus eventBus, CryptoHelper cryptoHelper) {
        mode = 0;
        this.target = eventBus;
    }

    /**
     * The caller picks the mode and must pass a target of the type that mode's methods cast to, or
     * those methods throw ClassCastException.
     */
    public MultiModeDelegate(int i, Object obj) {
        mode = i;
        this.target = obj;
    }

    /**
     * Mode 25: target is the indexer that indexOf delegates to.
     */
    public MultiModeDelegate(MemoryCache memoryCache, Indexer indexer) {
        mode = 25;
        target = indexer;
    }

    /**
     * Mode 13: target is a ContentInfo builder created from the clip and source. build,
     * setLinkUri, setSource and setExtras all cast target back to that builder.
     */
    public MultiModeDelegate(ClipData clipData, int i) {
        mode = 13;
        target = ContentInfoApi.newBuilder(clipData, i);
    }

    /**
     * Mode 12: the writer must be non-null. Its buffer field is pointed back at this delegate, and
     * writeNested later hands that buffer to the schema as the output, so the writer and the
     * delegate refer to each other.
     */
    public MultiModeDelegate(ProtoWriter protoWriter) {
        mode = 12;
        ProtoChecks.checkNotNull(protoWriter, "output");
        this.target = protoWriter;
        protoWriter.buffer = this;
    }

    public MultiModeDelegate(MainDatabase mainDatabase) {
        mode = 15;
        this.target = mainDatabase;
    }

    /**
     * Mode 23 stores a new AppHelper wrapping the resources rather than the resources themselves.
     */
    public MultiModeDelegate(Resources resources) {
        mode = 23;
        this.target = new AppHelper(resources);
    }

    public MultiModeDelegate(ApiClient apiClient) {
        mode = 24;
        this.target = apiClient;
    }

    /**
     * Mode 7: target is the entity, and the builder's listener becomes a DeferredCall holding this
     * delegate and the file helper.
     */
    public MultiModeDelegate(FileHelper fileHelper, ContentPayload builder, AppHelper entity) {
        mode = 7;
        this.target = entity;
        builder.listener = new DeferredCall(this, 0, fileHelper);
    }

    public MultiModeDelegate(ConfigProvider configProvider) {
        mode = 18;
        this.target = configProvider;
    }

    /**
     * Mode 28 stores only the search target; the other three arguments are not kept.
     */
    public MultiModeDelegate(NumberSearchTarget target, NumberSearchFactory feature, SessionPresenter presenter, InteractorFactory factory) {
        this.mode = 28;
        this.target = target;
    }

    /**
     * Mode 5 offsets an activity's mode view below the system bars and keeps a guard view behind
     * the status bar. Every other mode treats target as a sheet dialog and re-registers its
     * edge-to-edge callback with the new insets.
     */
    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        switch (mode) {
            case 5: {
                // Kept so that the end of the method can tell whether a modified insets object
                // must be built.
                int originalTop = insets.getTop();
                ActivityDelegate delegate = (ActivityDelegate) target;
                Context context = delegate.context;
                int newTop = insets.getTop();
                View modeView = delegate.modeView;
                // 8 is View.GONE, the visibility given to the guard when it is not shown.
                int hidden = 8;
                boolean showGuard;
                // Without margin layout params there is nothing to offset, and the guard ends up
                // hidden.
                if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.modeView.getLayoutParams();
                    boolean shown = delegate.modeView.isShown();
                    boolean layoutChanged = true;
                    if (shown) {
                        // The two rects are allocated once and reused on later insets passes.
                        if (delegate.insetRect == null) {
                            delegate.insetRect = new Rect();
                            delegate.outRect = new Rect();
                        }
                        Rect insetRect = delegate.insetRect;
                        Rect outRect = delegate.outRect;
                        insetRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                        ViewGroup group = delegate.rootGroup;
                        // From API 29 a helper computes the fitted insets; older releases call the
                        // hidden View.computeFitSystemWindows through reflection.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ViewApi29.computeSystemWindowInsets(group, insetRect, outRect);
                        } else {
                            // The flag is set before the lookup, so a missing method is searched
                            // for only once and later passes go straight to the null check.
                            if (!ViewReflection.methodLookedUp) {
                                ViewReflection.methodLookedUp = true;
                                try {
                                    ViewReflection.fitSystemWindowsMethod = View.class
                                            .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!ViewReflection.fitSystemWindowsMethod.isAccessible()) {
                                        ViewReflection.fitSystemWindowsMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            Method method = ViewReflection.fitSystemWindowsMethod;
                            // If no method was found, insetRect keeps the raw insets set above.
                            if (method != null) {
                                try {
                                    method.invoke(group, insetRect, outRect);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }
                        // The mode view's top, left and right margins take the computed insets.
                        int top = insetRect.top;
                        int left = insetRect.left;
                        int right = insetRect.right;
                        ViewGroup rootGroup = delegate.rootGroup;
                        WeakHashMap viewRegistry = ViewHelper.viewRegistry;
                        WindowInsetsState rootInsets = ViewInsetsApi.getRootInsets(rootGroup);
                        // The guard's side margins come from the root view's insets, or 0 when the
                        // root has none.
                        int guardLeft = rootInsets == null ? 0 : rootInsets.getLeft();
                        int guardRight = rootInsets == null ? 0 : rootInsets.getRight();
                        boolean marginsChanged;
                        // Margins are written only when one of them differs. marginsChanged then
                        // decides whether setLayoutParams is called, which avoids a layout request
                        // on every pass.
                        if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                                && layoutParams.rightMargin == right) {
                            marginsChanged = false;
                        } else {
                            layoutParams.topMargin = top;
                            layoutParams.leftMargin = left;
                            layoutParams.rightMargin = right;
                            marginsChanged = true;
                        }
                        // The guard is created on the first pass with a positive top. It starts
                        // gone, spans the full width (-1 is MATCH_PARENT), is as tall as the top
                        // margin, uses gravity 51 (top and left), and is added as the root's last
                        // child.
                        if (top > 0 && delegate.guardView == null) {
                            delegate.guardView = new View(context);
                            delegate.guardView.setVisibility(8);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,
                                    layoutParams.topMargin, 51);
                            params.leftMargin = guardLeft;
                            params.rightMargin = guardRight;
                            delegate.rootGroup.addView(delegate.guardView, -1, params);
                        } else {
                            View guard = delegate.guardView;
                            if (guard != null) {
                                ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                                int height = guardParams.height;
                                int topMargin = layoutParams.topMargin;
                                if (height != topMargin || guardParams.leftMargin != guardLeft
                                        || guardParams.rightMargin != guardRight) {
                                    guardParams.height = topMargin;
                                    guardParams.leftMargin = guardLeft;
                                    guardParams.rightMargin = guardRight;
                                    delegate.guardView.setLayoutParams(guardParams);
                                }
                            }
                        }
                        View guardView = delegate.guardView;
                        boolean hasGuard = guardView != null;
                        // The background color is chosen while the guard is not yet visible, from
                        // the window's current system UI flags, so it matches the status bar style
                        // at the moment it is shown.
                        if (hasGuard && guardView.getVisibility() != 0) {
                            View guard = delegate.guardView;
                            // 0x2000 marks a light status bar
                            guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                                    ? context.getColor(2131034118) : context.getColor(2131034117));
                        }
                        // Unless the delegate is in overlay mode, a present guard consumes the top
                        // inset, and the insets passed on report a top of 0.
                        if (!delegate.overlayMode && hasGuard) {
                            newTop = 0;
                        }
                        showGuard = hasGuard;
                        layoutChanged = marginsChanged;
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        showGuard = false;
                    } else {
                        showGuard = false;
                        layoutChanged = false;
                    }
                    if (layoutChanged) {
                        delegate.modeView.setLayoutParams(layoutParams);
                    }
                } else {
                    showGuard = false;
                }
                // The guard's visibility is set on every path. It is visible (0) only when the
                // mode view is shown with margin params and a guard exists.
                View guardView = delegate.guardView;
                if (guardView != null) {
                    guardView.setVisibility(showGuard ? 0 : hidden);
                }
                // A new insets object is built only when the top changed. For example, an original
                // top of 63 with a guard and no overlay gives newTop 0 and a replaced object;
                // otherwise the original insets pass through.
                return ViewHelper.applyInsets(view, originalTop != newTop
                        ? insets.replaceInsets(insets.getLeft(), newTop, insets.getRight(), insets.getBottom())
                        : insets);
            }
            default: {
                SheetDialog dialog = (SheetDialog) target;
                EdgeToEdgeCallback oldCallback = dialog.edgeCallback;
                // The previous callback is removed first, so repeated insets passes do not stack
                // callbacks on the behavior.
                if (oldCallback != null) {
                    dialog.behavior.a0.remove(oldCallback);
                }
                dialog.edgeCallback = new EdgeToEdgeCallback(dialog.container, insets);
                dialog.edgeCallback.setWindow(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.behavior;
                EdgeToEdgeCallback newCallback = dialog.edgeCallback;
                ArrayList callbacks = behavior.a0;
                // The new callback is added only if absent, keeping a single copy in the
                // behavior's list.
                if (!callbacks.contains(newCallback)) {
                    callbacks.add(newCallback);
                }
                // In this mode the insets pass through unchanged.
                return insets;
            }
        }
    }

    /**
     * Context and app info must be non-null. A null or blank referrer adds nothing; otherwise
     * "&referrer=" plus the value is appended, so "abc" gives "&referrer=abc". When the market app
     * package is installed, as checked through target, the intent opens a market deep link by
     * package name; otherwise it opens a web share page built from the app id prefixed with "C".
     */
    @Override
    public Intent buildMarketIntent(Context context, MarketAppInfo siAppInfo, String referrer) {
        final String url;

        Objects.requireNonNull(context);
        Objects.requireNonNull(siAppInfo);

        String referrerPart = referrer != null && !TextChecks.isBlank(referrer) ? ("&referrer=" + referrer) : "";
        if (((PhotoPickerHelper) target).isPackageInstalled("com.huawei.appmarket")) {
            url = HashUtils.join("appmarket://details?id=", siAppInfo.packageName, referrerPart);
        } else {
            url = "https://appgallery.cloud.huawei.com/marketshare/app/C" + siAppInfo.appId + referrerPart;
        }

        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Source and options must be non-null; this method does not check the key, and target supplies
     * the scheduler.
     */
    @Override
    public DataItem createObserver(ItemKey key, ItemSource source, ItemOptions options) {
        Objects.requireNonNull(source);
        Objects.requireNonNull(options);
        return new ScheduledItem(key, (SchedulerProvider) target, source, options);
    }

    /**
     * Forwards to the menu view's callback when one is set; otherwise the call does nothing.
     */
    @Override
    public void bindMenu(MenuModel menu) {
        MenuModelCallback callback = ((ActionMenuView) target).G;
        if (callback != null) {
            callback.bindMenu(menu);
        }
    }

    /**
     * The task and the holder must be non-null, because getClass throws otherwise. The holder's
     * first element receives the task, the context as mapped by the second element, and the raw
     * context.
     */
    public void dispatchEvent(Task task, Object context) {
        task.getClass();
        String.valueOf(context);
        PlateStorageHolder holder = (PlateStorageHolder) this.target;
        holder.getClass();
        ((EventSink) holder.first).dispatch(task, ((EventMapper) holder.second).map(context), context);
    }

    /**
     * str names the source; it is used to pick a format by its extension and to build cache names.
     * str2 is the content type and defaults to JSON when null. Only whether str3 is null is
     * checked: null means parse directly without caching.
     */
    public LoadResult loadComposition(Context context, String str, InputStream inputStream, String str2, String str3) throws IOException {
        EventBus eventBus = (EventBus) this.target;
        if (str2 == null)
            str2 = "application/json";

        final CacheFormat type;
        final LoadResult result;

        // The query string is cut off before the extension check. For "a.lottie?v=2" the part
        // before "?" is "a.lottie", so ZIP is chosen even when the content type says JSON.
        if (str2.contains("application/zip")
                || str2.contains("application/x-zip")
                || str2.contains("application/x-zip-compressed")
                || str.split("\\?")[0].endsWith(".lottie")) {
            Logger3.trace();
            type = CacheFormat.ZIP;
            // Without caching, the incoming stream is parsed directly with no cache key.
            if (str3 == null)
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            else {
                // With caching, the stream is first written to a temp cache file, and then that
                // file is parsed with str as the cache key.
                File temp = eventBus.writeToCache(str, inputStream, type);
                FileInputStream fis = new FileInputStream(temp);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(fis, temp)), str);
            }
        } else if (str2.contains("application/gzip")
                || str2.contains("application/x-gzip")
                || str.split("\\?")[0].endsWith(".tgs")) {
            Logger3.trace();
            type = CacheFormat.GZIP;
            if (str3 == null) {
                result = CompositionFactory.fromJsonStream(new GZIPInputStream(inputStream), null);
            } else {
                File temp = eventBus.writeToCache(str, inputStream, type);
                FileInputStream fis = new FileInputStream(temp);
                result = CompositionFactory.fromJsonStream(new GZIPInputStream(io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(fis, temp)), str);
            }
        } else {
            Logger3.trace();
            type = CacheFormat.JSON;
            if (str3 == null) {
                result = CompositionFactory.fromJsonStream(inputStream, null);
            } else {
                File temp = eventBus.writeToCache(str, inputStream, type);
                String path = temp.getAbsolutePath();
                result = CompositionFactory.fromJsonStream(io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(path), path), str);
            }
        }

        // Only after a successful parse is the temp file promoted, by renaming it to the same path
        // with ".temp" removed. A failed parse leaves the temp file in place, and a failed rename
        // is only logged.
        if (str3 != null && result.value != null) {

            String dirtyFilename = EventBus.buildCacheFileName(str, type, true);
            File temp = new File(eventBus.getCacheDirectory(), dirtyFilename);
            File olFile =
                    new File(temp.getAbsolutePath().replace(".temp", ""));
            boolean rename = temp.renameTo(olFile);
            olFile.toString();
            Logger3.trace();
            if (!rename)
                Logger3.warn("Unable to rename cache file " + temp.getAbsolutePath() + " to " + olFile.getAbsolutePath() + ".");
        }

        return result;
    }

    /**
     * Writes a start tag, the schema's body, then an end tag with the same field number. The
     * schema writes through the writer's buffer, which the mode 12 constructor pointed at this
     * delegate, so the body lands between the two tags.
     */
    public void writeNested(int i, Object obj, NestedSchema schema) throws IOException {
        ProtoWriter protoWriter = (ProtoWriter) this.target;
        ProtoMessage message = (ProtoMessage) obj;
        // wire types 3 and 4 open and close a group
        protoWriter.writeTag(i, 3);
        schema.writeTo(message, protoWriter.buffer);
        protoWriter.writeTag(i, 4);
    }

    /**
     * The fragment must have a host; otherwise an illegal-state report is made. With a registered
     * launcher, a record of the fragment's id and request code is queued before launching. Without
     * one, only request code -1 is accepted, and it starts the activity directly.
     */
    @Override
    public void launch(Intent intent, int i) {
        intent.getClass();
        HostedFragment fragment = (HostedFragment) this.target;
        if (fragment.host != null) {
            FragmentController controller = fragment.getParentManager();
            if (controller.startLauncher != null) {
                LaunchedRecord record = new LaunchedRecord(fragment.who, i);
                // Appended at the back, so results pair with launches in first-in, first-out
                // order.
                controller.pendingLaunches.addLast(record);
                controller.startLauncher.launch(intent);
            } else {
                FragmentHost host = controller.host;
                if (i == -1) {
                    host.context.startActivity(intent, null);
                } else {
                    host.getClass();
                    ErrorLogger.reportIllegalState("Starting activity with a requestCode requires a FragmentActivity host");
                }
            }
        } else {
            ErrorLogger.reportIllegalState(StringUtils.concat("Fragment ", fragment, " not attached to Activity"));
        }
    }

    /**
     * Takes the oldest pending launch. A result with no pending record, or whose fragment can no
     * longer be found by its id, is logged and dropped.
     */
    @Override
    public void onActivityResultDelivered(Object obj) {
        ActivityOutcome outcome = (ActivityOutcome) obj;
        FragmentController controller = (FragmentController) this.target;
        LaunchedRecord record = (LaunchedRecord) controller.pendingLaunches.pollFirst();
        if (record == null) {
            io.sentry.android.core.SentryLogcatAdapter.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = record.who;
        int requestCode = record.requestCode;
        HostedFragment fragment = controller.store.findByWho(who);
        if (fragment == null) {
            io.sentry.android.core.SentryLogcatAdapter.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, outcome.resultCode, outcome.data);
    }

    /**
     * Builds the ContentInfo, wraps it in a payload and then in a Dialogs object.
     */
    @Override
    public Dialogs build() {
        return new Dialogs(new ContentPayload(((ContentInfo.Builder) target).build()));
    }

    /**
     * Unwraps the entry to its item's key and asks the wrapped indexer for that key's index.
     */
    @Override
    public int indexOf(Object obj) {
        ListEntry entry = (ListEntry) obj;
        return ((Indexer) target).indexOf(entry.item.getKey());
    }

    @Override
    public Context getContext() {
        return ((HostedFragment) target).requireContext();
    }

    /**
     * Starts the activity with no request code and no options; an unattached fragment is reported
     * instead.
     */
    @Override
    public void startActivityFromIntent(Intent intent) {
        intent.getClass();
        HostedFragment fragment = (HostedFragment) this.target;
        FragmentHost host = fragment.host;
        if (host != null) {
            host.context.startActivity(intent, null);
            return;
        }
        ErrorLogger.reportIllegalState(StringUtils.concat("Fragment ", fragment, " not attached to Activity"));
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.applyLinkUri((ContentInfo.Builder) target, uri);
    }

    /**
     * Always returns null; the only work is clearing temporary photos.
     */
    @Override
    public Object run() {
        ((NumberPlateScreenController) target).clearTempPhotos();
        return null;
    }

    @Override
    public void setSource(int i) {
        ContentInfoApi.applyFlags((ContentInfo.Builder) target, i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.applyExtras((ContentInfo.Builder) target, bundle);
    }

    /**
     * The object and the property are only checked for null. The value is read from the preference
     * under its own key, and a null stored value throws NullPointerException.
     */
    @Override
    public Object resolveValue(Object obj, DelegatedProperty property) {
        Objects.requireNonNull(obj);
        Objects.requireNonNull(property);
        AbstractPreference preference = (AbstractPreference) this.target;
        return Objects.requireNonNull(preference.readValue(preference.key));
    }

    /**
     * Without a toolbar wrapper the item is not handled. Otherwise menu providers are asked in
     * list order, and the first that handles the item ends the search. Only if none does is the
     * toolbar's click listener asked; a missing listener means false.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        MenuItemClickHandler toolbarWidgetWrapper = ((ActionMenuView) target).L;
        if (toolbarWidgetWrapper != null) {
            TimeOffsetHolder toolbar = (TimeOffsetHolder) toolbarWidgetWrapper;
            Toolbar toolbarView = (Toolbar) toolbar.delegate;
            Iterator iterator = ((CopyOnWriteArrayList) toolbarView.R.menuProviders).iterator();
            boolean z;
            while (true) {
                if (!iterator.hasNext()) {
                    ToolbarItemClickListener listener = toolbarView.T;
                    z = listener != null ? listener.onMenuItemClick(menuItem) : false;
                    break;
                }
                if (((MenuProviderEntry) iterator.next()).provider.onItemSelected(menuItem)) {
                    z = true;
                    break;
                }
            }
            if (z) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the package name of the provided context. A null name is reported as a provisioning
     * error, and null is returned only if that report does not throw.
     */
    @Override
    public Object provide() {
        String packageName = ((Context) ((ProviderHandle) target).provide()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        ProvisionChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    /**
     * Each of the four views must exist in the dialog, or requireNonNull throws; the spec is not
     * read.
     */
    @Override
    public Observer createViewHolder(Dialog2 dialog, DialogSpec spec) {

        Objects.requireNonNull(dialog);
        TextView textView = (TextView) Objects.requireNonNull(dialog.findViewById(2131296858));
        TextView textView2 = (TextView) Objects.requireNonNull(dialog.findViewById(2131296855));
        TextView textView3 = (TextView) Objects.requireNonNull(dialog.findViewById(2131296483));
        ImageView imageView = (ImageView) Objects.requireNonNull(dialog.findViewById(2131296454));
        return new DialogAnimator(dialog, textView, textView2, textView3, imageView);
    }

    /**
     * Uses target as the activity with a fixed style, sets the layout, creates the dialog and
     * applies the shared setup before returning it; the spec is not read.
     */
    @Override
    public Dialog2 createDialog(DialogSpec spec) {
        DialogBuilder builder = new DialogBuilder(((MainActivity) this.target), 2131886760);
        builder.setLayout(2131492930);
        BuiltDialog dialog = builder.create();
        DialogSetup.apply(dialog);
        return dialog;
    }

}
