/*
 * Gathers many unrelated roles into one class whose six untyped slots, first to sixth, mean
 * different things depending on the constructor, which records its role in kind. Each constructor
 * fills the slots its role needs, and some also register listeners or callbacks that point back to
 * this holder. The instance methods then cast the slots back to the types that role stored, so a
 * method only works on a holder built by the matching constructor. Roles shown include a menu
 * model, notification channels, a public suffix list loader, event subscriptions, an HTTP request
 * value with its toString, tint lookups over resource-id arrays, cookie saving through a task
 * runner, tag queries, a toolbar controller factory and Sentry metrics batching.
 */
package unnamed;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.widget.container.UltimateViewPager;
import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;
import com.norlavia.android.multiselectgallery.camera.ui.CameraResultPreviewActivity;
import com.norlavia.android.pushclient.gms.service.GmsService;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.AbstractQueuedSynchronizer;

/**
 * Each interface is served by one kind only: getController by kind 16, createQuery by kind 13, and
 * a and b by kind 22.
 */
public class ComponentHolder3 implements Observer, RequestFactory2, HasController, io.sentry.metrics.a {

    public static volatile ComponentHolder3 instance;
    /**
     * Role tag set by every constructor; toString switches on it, and the two constructors that
     * take an int use it to choose their slot layout.
     */
    public final int kind;
    /**
     * first and second are final, so every constructor path assigns them once; the remaining slots
     * stay null wherever a constructor leaves them unset.
     */
    public final Object first;
    public final Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    /**
     * With k equal to 4 this prepares the public suffix loader: second is a one-count latch that
     * loadPublicSuffixDatabase always releases, and sixth is the asset name that
     * readPublicSuffixList opens. Any other k gives the tint layout: six arrays of drawable
     * resource ids, of which getTintForResource searches second, fifth and sixth.
     */
    public ComponentHolder3(int k) {
        this.kind=k;
        switch(k) {
            case 4:
            this.first=new AtomicBoolean(false);
            this.second=new CountDownLatch(1);
            this.sixth="PublicSuffixDatabase.list";
            break;
            default:
            this.first=new int[]{2131165365,2131165363,2131165289};
            this.second=new int[]{2131165313,2131165348,2131165320,2131165315,2131165316,2131165319,2131165318};
            this.third=new int[]{2131165362,2131165364,2131165306,2131165358,2131165359,2131165360,2131165361};
            this.fourth=new int[]{2131165338,2131165304,2131165337};
            this.fifth=new int[]{2131165356,2131165366};
            this.sixth=new int[]{2131165292,2131165298,2131165293,2131165299};
        }
        
    }

    /**
     * Kind 8: third holds name, fourth value and fifth a default options object. first is an
     * unmodifiable view of options, or the empty set when options is null, while second is an
     * unmodifiable copy taken here. So later changes to the passed set show through first but not
     * through second.
     */
    public ComponentHolder3(String name, String value, Set options){
        super();
        this.kind=8;
        Set s = options == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(options);
        this.first = s;
        Map extras = Collections.EMPTY_MAP;
        this.third = name;
        this.fourth = value;
        this.fifth = DefaultOptions.DEFAULT;
        Set all = new HashSet(s);
        Iterator values = extras.values().iterator();

        if (values.hasNext()) {
            throw HashUtils.unexpectedElement(values);
        } else {
            this.second = Collections.unmodifiableSet(all);
        }
    }

    /**
     * Kind 5 wires an event source. It adds its own UpdateListener to the registry, launches an
     * EventJob in the event's scope for each item already queued in the presenter, then observes
     * the event and builds an EventSource. second starts empty and is read by dispatchAll as a
     * list of EventSubscription entries.
     */
    public ComponentHolder3(Event event, EventConfig config, ListenerRegistry registry, PlateSearchPresenter presenter, RatingsCache cache) {
        super();
        this.kind=5;
        this.first = event;
        this.third = config;
        this.fourth = registry;
        this.fifth = presenter;
        this.second = new ArrayList();
        UpdateListener listener = new UpdateListener(0,this);
        this.sixth = listener;
        registry.listeners.add(listener);
        ArrayList arr = presenter.items();
        int num = arr.size();
        for (int i = 0; i < num; i++) {
            Object elem = arr.get(i);
            QueuedEvent queued = (QueuedEvent)elem;
            PlateMapper.launch(CloseableUtils.scopeOf((Event)this.first), null, null, new EventJob(queued, this, null, 0), 3);
        }


        ((Event)this.first).observe(new StateCallback(0,this));
        new EventSource((Event)this.first, (PlateSearchPresenter)this.fifth, cache, (ListenerRegistry)this.fourth);
    }

    /**
     * Kind 19 keeps three service refs, the scanner and the session number store; sixth is a
     * boolean preference under the key scanner_onboard_shown, false when unset.
     */
    public ComponentHolder3(ServiceRef firstService, ServiceRef secondService, ScannerService scanner, ServiceRef thirdService, SessionNumberStore sessionNumbers, SharedPreferences pref) {
        super();
        this.kind=19;
        this.first = firstService;
        this.second = secondService;
        this.third = scanner;
        this.fourth = thirdService;
        this.fifth = sessionNumbers;
        BooleanPref scannerPref = new BooleanPref(pref,"scanner_onboard_shown", Boolean.FALSE, 0);
        this.sixth = scannerPref;
    
    }

    /**
     * Kind 20 leaves fourth and sixth null; the file cache in fifth reports back to this holder
     * through an IndexedListener.
     */
    public ComponentHolder3(ConfigBundle config, IntentLauncher2 launcher, MessageSender sender, ResourceHolder resources) {
        super();
        this.kind=20;
        this.first = config;
        this.second = launcher;
        this.third = sender;
        FileCache cache = resources.newFileCache();
        this.fifth = cache;
        cache.callback=new IndexedListener(14,this);
    }

    /**
     * Kind 7 serves launchCameraPreview: first is the context, second the router and third a file
     * cache whose two callbacks both report to this holder.
     */
    public ComponentHolder3(Context context, ResourceHolder resources, ZipHolder router) {
        super();
        this.kind=7;
        this.first = context;
        this.second = router;
        FileCache f = resources.newFileCache();
        this.third = f;
        IntentSource lis = new IntentSource(22);
        this.sixth = lis;
        f.callback = new FileCacheListener(this);
        f.secondCallback = new FileCacheListener(this);
    }

    /**
     * Kind 11 installs this holder as the push service's listener only after all six slots are
     * set.
     */
    public ComponentHolder3(GmsService service, DeviceInfo deviceInfo, IndexedCallback registrar, String senderId, PushScope scope, ViewProvider3 cur) {
        super();
        this.kind=11;
        this.first = service;
        this.second = deviceInfo;
        this.third = registrar;
        this.fourth = senderId;
        this.fifth = scope;
        this.sixth = cur;
        service.listener = this;
    }

    /**
     * Kind 14 holds three separate file caches, each a new one from resources.
     */
    public ComponentHolder3(Context context, IntentLauncher2 intentApi, ResourceHolder resources, IntentSource source) {
        super();
        this.kind=14;
        this.first = context;
        this.second = intentApi;
        this.third = source;
        this.fourth = resources.newFileCache();
        this.fifth = resources.newFileCache();
        this.sixth = resources.newFileCache();
    }

    /**
     * Kind 15 subscribes to ResolveUrisTask on the queue, with a DialogPresenter for start, result
     * and error. register is called last, once all three callbacks are set. enqueueBatch submits
     * the tasks this subscription reports on.
     */
    public ComponentHolder3(TaskQueue queue, ViewHolderState state, Context2 context, PlateStorageHolder storage) {
        super();
        this.kind=15;
        this.first = queue;
        this.second = state;
        this.third = context;
        this.fourth = storage;
        TaskSubscription app = new TaskSubscription(queue, ResolveUrisTask.class);
        app.startCallback = new DialogPresenter(this);
        app.resultCallback = new DialogPresenter(this);
        app.errorCallback = new DialogPresenter(this);
        app.register();
    }

    public ComponentHolder3(ScreenHost host, ScreenConfig config, ErrorSink sink, JobKey key, ResourceHolder resources) {
        super();
        this.kind=17;
        this.first = host;
        this.second = config;
        this.third = sink;
        this.fourth = key;
        this.fifth = resources.newFileCache();
        this.sixth = resources.newFileCache();
    }

    /**
     * Kind 13 serves createQuery and updateTagCounts: first hands out query ids, third gives the
     * tag-count preferences and fourth builds queries. fifth maps each presenter to its id, and
     * sixth maps each id to its presenter.
     */
    public ComponentHolder3(Logger3 counter, QueryContext context, TypedDelegate preferences, QueryFactory factory) {
        super();
        this.kind=13;
        this.first = counter;
        this.second = context;
        this.third = preferences;
        this.fourth = factory;
        this.fifth = new HashMap();
        this.sixth = new HashMap();
    }

    /**
     * Kind 3 serves getOrCreateChannel: fourth caches ChannelNotifier objects by channel id, and
     * sixth is the system NotificationManager looked up by class.
     */
    public ComponentHolder3(Context context, ParamsFactory params, ViewProvider3 provider) {
        super();
        this.kind=3;
        this.first = context;
        this.second = params;
        this.third = provider;
        this.fourth = new HashMap();
        this.fifth = new NotificationHelper(context);
        Object service = context.getSystemService(NotificationManager.class);
        this.sixth = (NotificationManager)service;
    }

    /**
     * Kind 2 serves saveCookies: first owns the task runner, fourth maps origins to cookie sets,
     * fifth is handed to each save task, and sixth holds the listeners told when there is nothing
     * to save. The work plate holder in third calls back into this holder and gets a WorkDialog
     * observer.
     */
    public ComponentHolder3(PlateStorageHolder storage, XmlSource source){
        super();
        this.kind=2;
        this.first = storage;
        this.second = source;
        WorkPlateHolder t = new WorkPlateHolder(6);
        this.third = t;
        this.fourth = new HashMap();
        this.fifth = new AppHelper(source);
        this.sixth = new ExperimentFlags(12);
        t.listener=new IndexedCallback(22, this);
        WorkDialog lis = new WorkDialog(this);
        ((LinkedList)t.observers).add(lis);
    }
    
    /**
     * Kind 0 is the menu model used by clearMenu, addMenuItem, inflateMenu and
     * handleMenuItemClick. second holds the streams handed out, third the entries to inflate,
     * fourth click listeners, fifth an id-to-action map, and sixth the last inflated Menu. first
     * is invalidated after each change.
     */
    public ComponentHolder3(Invalidatable target){
        super();
        this.kind=0;
        this.first = target;
        this.second = new ArrayList();
        this.third = new ArrayList();
        this.fourth = new ArrayList();
        this.fifth = new MessageSender(9);   
    }

    /**
     * Kind 16 serves getController, which reads these slots as storage, session, the shown
     * preference, the filter and the router.
     */
    public ComponentHolder3(Context context, PlateStorageHolder storage, ProfileSession session, BooleanPreference pref, ChainedFilter profileService, AppConfig router) {
        super();
        this.kind=16;
        this.first = context;
        this.second = storage;
        this.third = session;
        this.fourth = pref;
        this.fifth = profileService;
        this.sixth = router;
    }

    public ComponentHolder3(Context context, RecyclerView list, ItemBinder binder, ContextProvider provider, AppConfig config, ListStateHolder state) {
        super();
        this.kind=21;
        this.fifth = config;
        this.fourth = provider;
        this.third = context;
        this.first = list;
        this.second = binder;
        this.sixth = state;
    }

    /**
     * Kind 18 freezes a request builder into url, method string, built headers, payload and tags,
     * which newBuilder turns back into a builder. A missing url is reported through ErrorLogger,
     * and then throw null ends construction with a NullPointerException.
     */
    public ComponentHolder3(PlateSearchPresenter builder){
        super();
        this.kind=18;
        RequestUrl url = (RequestUrl) builder.host;
        if (url == null) {
            ErrorLogger.fail("url == null");
            throw null;
        } else {
            this.first = url;
            this.second = (String) builder.mainInfo;
            HeaderList headers = ((HeaderListBuilder) builder.dataStore).build();
            this.third = headers;
            this.fourth = (RequestPayload) builder.dispatcher;
            this.fifth = (RequestTags) builder.pendingState;
        }
    }
    
    /**
     * Kind 22 batches Sentry metrics: third queues metric events, second is the client that sends
     * them, and fifth is the lock taken by flushMetrics. fourth and sixth are used by a, b and
     * drainMetrics.
     */
    public ComponentHolder3(SentryOptions options, io.sentry.l4 client) {
        super();
        this.kind=22;
        this.fifth = new io.sentry.util.AutoClosableReentrantLock();
        this.sixth = new io.sentry.c2(7, (byte)0);
        this.first = options;
        this.second = client;
        this.third = new ConcurrentLinkedQueue();
        this.fourth = new io.sentry.y4(options);
    }

    /**
     * k equal to 10 builds six paints. second and third copy first after its colour and typeface
     * are set, so they keep that colour. fourth is a further copy that takes a colour from
     * resources, and fifth and sixth copy fourth. Any other k builds lazy slots: second, third,
     * fifth and sixth wrap initialisers given this holder, so they can read first once it is set,
     * and fourth wraps a shared default action.
     */
    public ComponentHolder3(Context context, int k) {
        super();
        this.kind=k;
        switch(k) {
            case 10:
            Paint paint = new Paint(1);
            this.first = paint;
            paint.setColor(-16777216);
            paint.setTypeface(Fonts.load(context, 2131230720));
            this.second = new Paint(paint);
            this.third = new Paint(paint);
            Paint height = new Paint(paint);
            this.fourth = height;
            height.setColor(context.getColor(2131034440));
            this.fifth = new Paint(height);
            this.sixth = new Paint(height);
            break;
            default:
            this.first = context;
            ComponentInit secondInit = new ComponentInit(this,1);
            this.second = new SynchronizedLazy(secondInit);
            ComponentInit thirdInit = new ComponentInit(this,2);
            this.third = new SynchronizedLazy(thirdInit);
            BaseAction defaultAction = BaseAction.DEFAULT;
            this.fourth = new SynchronizedLazy(defaultAction);
            ComponentInit fifthInit = new ComponentInit(this,0);
            this.fifth = new SynchronizedLazy(fifthInit);
            BaseAction action = new BaseAction(6,this);
            this.sixth = new SynchronizedLazy(action);
        }
        
    }

    /**
     * For each subscription in second whose event type maps to the event's current state, passes
     * the presenter's current items to dispatchMatching.
     */
    public static final void dispatchAll(ComponentHolder3 holder) {
        ArrayList events = ((PlateSearchPresenter)holder.fifth).items();
        ArrayList arr = (ArrayList)holder.second;
        int num = (arr).size();

        for(int i = 0; i < num; ++i) {
            Object elem = arr.get(i);
            EventSubscription subscription = (EventSubscription)elem;
            if (HashUtils.stateOf(subscription.eventType) == ((Event)holder.first).state()) {
                dispatchMatching(subscription, events);
            }
        }

    }

    /**
     * Keeps the events whose payload class matches the subscription's class and that the
     * subscription's filter accepts; a null filter accepts every event of that class.
     */
    public static void dispatchMatching(EventSubscription subscription, ArrayList events) {
        ArrayList list = new ArrayList();
        int num = events.size();

        for (int i = 0; i < num; ++i) {
            Object obj = events.get(i);
            QueuedEvent event = (QueuedEvent)obj;
            boolean matches;
            if (ClassRefs.of(event.payload().getClass()).equals(subscription.eventClass)) {
                EventFilter filter = subscription.filter;
                if (filter != null) {
                    EventPayload payload = event.payload();
                    matches = filter.matches(payload);
                } else {
                    matches = true;
                }
            } else {
                matches = false;
            }

            if (matches) {
                list.add(obj);
            }
        }

        num = list.size();

        for(int i = 0; i < num; ++i) {
            Object elem = list.get(i);
            QueuedEvent event = (QueuedEvent)elem;
        }

    }

    /**
     * mutate runs first, so the filter does not reach other drawables sharing the same constant
     * state. A null mode falls back to DrawableTinting's default, and the filter is looked up
     * under the DrawableTinting class lock.
     */
    public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        Drawable mutated = drawable.mutate();
        if (mode == null) {
            mode = DrawableTinting.DEFAULT_MODE;
        }
        PorterDuff.Mode defaultMode = DrawableTinting.DEFAULT_MODE;
        PorterDuffColorFilter filter;
        synchronized (DrawableTinting.class) {
            filter = DrawableResources.colorFilter(color, mode);
        }
        mutated.setColorFilter(filter);
    }

    /**
     * Maps a drawable resource id to its tint. A few ids get fixed colour lists or lists built
     * here; others are found by membership in the id arrays of second, fifth and sixth; an unknown
     * id gives null. It needs the tint layout from the int constructor.
     */
    public ColorStateList getTintForResource(Context context, int resId) {
        int[][] states;
        if (resId == 2131165309) {
            ColorStateList drawable = ResourceColors.getColorStateList(context, 2131034133);
            return drawable;
        } else if (resId == 2131165355) {
            ColorStateList drawable = ResourceColors.getColorStateList(context, 2131034136);
            return drawable;
        } else if (resId == 2131165354) {
            // The list is built in the order disabled, checked, default. ColorStateList picks the
            // first matching entry, so the default entry with empty state must stay last.
            ColorStateList drawable;
            states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColor = ThemeColors.getThemeAttrColorStateList(context, (int)2130903379);
            // When the theme attribute yields a stateful list, its disabled and default colours
            // are reused. Otherwise the disabled colour is derived from the attribute's plain
            // colour.
            if (thumbColor != null && thumbColor.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATES;
                colors[0] = thumbColor.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATES;
                colors[1] = ThemeColors.getThemeAttrColor(context, 2130903325);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = thumbColor.getDefaultColor();
                drawable = new ColorStateList(states, colors);
            } else {
                states[0] = ThemeColors.DISABLED_STATES;
                colors[0] = ThemeColors.getDisabledThemeAttrColor(context, (int)2130903379);
                states[1] = ThemeColors.CHECKED_STATES;
                colors[1] = ThemeColors.getThemeAttrColor(context, 2130903325);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = ThemeColors.getThemeAttrColor(context, 2130903379);
                drawable = new ColorStateList(states, colors);
            }

            return drawable;
        } else if (resId == 2131165297) {
            return createColorStateList(context, ThemeColors.getThemeAttrColor(context, 2130903321));
        } else if (resId == 2131165291) {
            return createColorStateList(context, 0);
        } else if (resId == 2131165296) {
            return createColorStateList(context, ThemeColors.getThemeAttrColor(context, 2130903319));
        } else {
            // Checks run in this order: two ids with a fixed list, then the second, fifth and
            // sixth arrays, then one last id. The first match wins, so an id present in two arrays
            // gets the earlier one's tint.
            return resId != 2131165350 && resId != 2131165351 ? (containsInt((int[]) this.second, resId) ? ThemeColors.getThemeAttrColorStateList(context, 2130903328) : (containsInt((int[]) this.fifth, resId) ? ResourceColors.getColorStateList(context, 2131034132) : (containsInt((int[]) this.sixth, resId) ? ResourceColors.getColorStateList(context, 2131034131) : (resId == 2131165347? ResourceColors.getColorStateList(context, 2131034134) : null)))) : ResourceColors.getColorStateList(context, 2131034135);
        }
    }

    /**
     * Linear scan; an empty array gives false, and a null array throws a NullPointerException.
     */
    public static boolean containsInt(int[] values, int value) {
        for (int element : values) {
            if (element == value) {
                return true;
            }
        }

        return false;
    }

    /**
     * Four states in the order disabled, pressed, focused, default. Pressed and focused both use
     * the theme attribute colour composited over color, and the default is color itself. For
     * example, passing 0 gives a list whose default colour is 0.
     */
    public static ColorStateList createColorStateList(Context context, int color) {
        int[] colors = new int[4];
        int colorEdittext = ThemeColors.getThemeAttrColor(context, 2130903326);
        colors[0] = ThemeColors.getDisabledThemeAttrColor(context, (int) 2130903321);
        colors[1] = ColorMixer.composite(colorEdittext, color);
        colors[2] = ColorMixer.composite(colorEdittext, color);
        colors[3] = color;
        int[][] states = new int[4][];
        states[0] = ThemeColors.DISABLED_STATES;
        states[1] = ThemeColors.PRESSED_STATES;
        states[2] = ThemeColors.FOCUSED_STATES;
        states[3] = ThemeColors.EMPTY_STATES;
        return new ColorStateList(states, colors);
    }
    
    /**
     * Builds a three-layer drawable sized from dim, with layers for background, secondary progress
     * and progress. Each layer gets the matching android id so a progress widget can find it.
     */
    public static LayerDrawable createProgressLayer(DrawableResources resources, Context ctx, int dim) {
        int size=ctx.getResources().getDimensionPixelSize(dim);
        Drawable backCurrent=resources.getDrawable(ctx,2131165352);
        Drawable secondCurrent=resources.getDrawable(ctx,2131165353);

        BitmapDrawable backCurrent1;
        BitmapDrawable backSecond;
        // A bitmap drawable already at the target size is reused as is; any other drawable is
        // rendered into a new square ARGB bitmap of that size.
        if((backCurrent instanceof BitmapDrawable)&&(backCurrent.getIntrinsicWidth()==size)&&(backCurrent.getIntrinsicHeight()==size))
        {
            backCurrent1=(BitmapDrawable) backCurrent;
            // The progress layer gets its own BitmapDrawable over the same bitmap, so repeating it
            // across x leaves the background layer untiled.
            backSecond=new BitmapDrawable(backCurrent1.getBitmap());
        }
        else
        {    
            Bitmap backBitmap= Bitmap.createBitmap(size,size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backBitmap);
            backCurrent.setBounds(0,0,size,size);
            backCurrent.draw(canvas);
            backCurrent1=new BitmapDrawable(backBitmap);
            backSecond=new BitmapDrawable(backBitmap);
        }
        
        backSecond.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable secondCurrent1;

        if((secondCurrent instanceof BitmapDrawable)&&(secondCurrent.getIntrinsicWidth()==size)&&(secondCurrent.getIntrinsicHeight()==size))
        {
            secondCurrent1=(BitmapDrawable) secondCurrent;
        }
        else
        {   
            Bitmap secondBitmap= Bitmap.createBitmap(size,size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(secondBitmap);
            secondCurrent.setBounds(0,0,size,size);
            secondCurrent.draw(canvas);
            secondCurrent1=new BitmapDrawable(secondBitmap);
        }

        LayerDrawable result = new LayerDrawable(new Drawable[]{backCurrent1,secondCurrent1,backSecond});
        result.setId(0,android.R.id.background);
        result.setId(1,android.R.id.secondaryProgress);
        result.setId(2,android.R.id.progress);
        return result;
    }

    /**
     * Reverses the kind 18 constructor; the header list is turned back into a builder through its
     * own newBuilder.
     */
    public PlateSearchPresenter newBuilder() {
        PlateSearchPresenter builder = new PlateSearchPresenter(0);
        builder.host = (RequestUrl) this.first;
        builder.mainInfo = (String) this.second;
        builder.dispatcher = (RequestPayload) this.fourth;
        builder.pendingState = (RequestTags) this.fifth;
        builder.dataStore = ((HeaderList) this.third).newBuilder();
        return builder;
    }
    
    /**
     * Kind 16. Inflates the layout and builds a ToolbarController over the toolbar, pager and
     * spacer. It then wires an expandable section whose state follows the shown preference, builds
     * a menu controller for the toolbar and a ToolbarCoordinator from the session's dependencies,
     * and attaches the extension when there is one. Each call inflates a fresh view tree.
     */
    @Override
    public ToolbarController getController() {
        LayoutInflater inflator = LayoutInflater.from((Context)this.first);
        View pager=inflator.inflate(2131492963,null,false);
        View pager1=pager.findViewById(2131297155);
        UltimateViewPager container=(UltimateViewPager) pager1;
        View toolbar1=pager.findViewById(2131297124);
        AnimatedToolbar toolbar=(AnimatedToolbar) toolbar1;
        View progress=pager.findViewById(2131296913);
        View foreground=pager.findViewById(2131296642);
        RelativeLayout foreground1=(RelativeLayout) foreground;
        View messageScrollView=pager.findViewById(2131296391);
        NestedScrollView messageScrollView1=(NestedScrollView) messageScrollView;
        View dimBackground=pager.findViewById(2131296844);
        FrameLayout dimBackground1=(FrameLayout) dimBackground;
        View dummy=pager.findViewById(2131296447);
        ViewGroup abSpacer;
        abSpacer=(ViewGroup) pager.findViewById(2131296477);
        ToolbarController controller=new ToolbarController(toolbar,container,abSpacer);
        ViewGroup button=(ViewGroup) pager.findViewById(2131296521);
        TextView accent=(TextView) pager.findViewById(2131296520);
        TextView text=(TextView) pager.findViewById(2131297028);
        PlateStorageHolder storage=(PlateStorageHolder) this.second;
        BooleanPreference shownPref=(BooleanPreference) this.fourth;
        ChainedFilter filter=(ChainedFilter) this.fifth;
        AppConfig router=(AppConfig) this.sixth;
        // One presenter is shared: its mainInfo holds the scroll view, its host holds the
        // ExpandableSection, and both dispatchers receive it.
        PlateSearchPresenter presenter=new PlateSearchPresenter(0);
        presenter.mainInfo=messageScrollView1;
        CameraSession.prepare(foreground1);
        ErrorSink shetScroller=new ErrorSink(foreground1,messageScrollView1,storage);
        CaseDispatcher dismissDispatch=new CaseDispatcher(presenter,7,filter);
        ClickDispatcher hideDispatch=new ClickDispatcher(presenter,20,shownPref);
        presenter.host=new ExpandableSection(foreground1,button,accent,dimBackground1,text,dismissDispatch,hideDispatch,shownPref,controller,shetScroller,dummy,filter,router);
        PreferenceObserver observer=new PreferenceObserver(2, shownPref);
        ((HashSet) controller.observers).add(observer);
        // The initial sheet state comes from the saved preference, which reads as false when
        // unset.
        if((Boolean) shownPref.get(Boolean.FALSE)) {
            shetScroller.showExpanded();
        } else {
            shetScroller.showCollapsed();
        }
        
        ProfileSession session = (ProfileSession) this.third;
        AppController ctrl1 = new AppController(0);
        ctrl1.toolbar=toolbar;
        ctrl1.items=new ArrayList();
        ctrl1.listeners=new ArrayList();
        ctrl1.menuIds=new MessageSender(9);
        ctrl1.bridge=new GalleryBridge(toolbar);
        toolbar.setOnMenuItemClickListener(new IndexedListener(24,ctrl1));
        KindHolder kindHolder=new KindHolder(progress);
        SessionDependencies dependencies=session.dependencies;
        WorkPlateHolder cache=session.workPlates;
        PhotoUploadFlowFactory flow=session.uploadFlow;
        Event event=dependencies.event;
        AppConfig localWarningState=dependencies.config;
        SearchFeatureHub userApiFactory=dependencies.searchHub;
        PlateStorageHolder plateStorage=(PlateStorageHolder) dependencies.storage;
        RequestFactory requestFactory=(RequestFactory) dependencies.requestFactory;
        ScrollState scrollState=(ScrollState) dependencies.scrollState;
        new ToolbarCoordinator(event, localWarningState, userApiFactory, cache, progress, ctrl1, kindHolder, controller, presenter, flow, plateStorage, requestFactory, scrollState);
        ToolbarExtension extension = (ToolbarExtension) dependencies.extension;
        
        if (extension != null) {
            controller.attach(extension);
        }

        return controller;
    }

    /**
     * Kind 13. tags must not be null, and it is copied so later changes to the caller's array do
     * not reach the query. The id is taken from first and then advanced, for example from 5 to 6
     * with this presenter getting 5. The presenter is recorded in both maps so updateTagCounts can
     * find it by id.
     */
    @Override
    public Presenter createQuery(String... tags) {
        tags.getClass();
        QueryResult result = ((QueryFactory)fourth).query(Arrays.copyOf(tags, tags.length));
        TagQueryPresenter presenter = new TagQueryPresenter(this, result);
        Logger3 logger=((Logger3)this.first);
        int id=logger.nextId;
        logger.nextId = id + 1;
        ((HashMap)this.fifth).put(presenter,id);
        ((HashMap)this.sixth).put(id,presenter);
        return presenter;
    }

    /**
     * An unknown id does nothing. For each TagIncrement, the stored count is read, treated as 0
     * when missing or negative, and written back plus one; for example, a stored -3 becomes 1.
     * Removals run in a second pass, so a tag that is both incremented and removed ends up
     * removed. The changes then go to the presenter's callback, or pending is set when no callback
     * is attached yet.
     */
    public void updateTagCounts(int queryId) {
        TypedDelegate preference = (TypedDelegate)this.third;
        TagQueryPresenter presenter = (TagQueryPresenter)((HashMap) this.sixth).get(queryId);
        if (presenter != null) {
            QueryResult query = presenter.result;
            
            for (Object element : query.changes()) {
                if (element instanceof TagIncrement) {
                    
                    String tag = ((TagIncrement)element).tag;
                    preference.getClass();
                    long count = preference.preferences().getLong(tag, 0L);
                    if (count < 0L) {
                        count = 0L;
                    }
                    preference.preferences().edit().putLong(tag, count + 1L).apply();
                }
            }

            for (Object element : query.changes()) {
                if (element instanceof TagRemoval) {
                    
                    String tag = ((TagRemoval)element).tag;
                    preference.getClass();
                    preference.preferences().edit().remove(tag).apply();
                }
            }

            ResultCallback onResult = presenter.callback;
            if (onResult != null) {
                onResult.invoke(query.changes());
            } else {
                presenter.pending = true;
            }
        }
    }

    /**
     * Detaches every handed-out stream before dropping them, then empties the entries, the id map
     * and the listeners. It clears and forgets the last inflated menu, and invalidates first so
     * the host rebuilds it.
     */
    public void clearMenu() {
        Iterator streams = ((ArrayList)this.second).iterator();

        while(streams.hasNext()) {
            Object stream = streams.next();
            ((ObservableStream)stream).target = null;
        }

        ((ArrayList)this.second).clear();
        ((ArrayList)this.third).clear();
        ((SparseArray) ((MessageSender)this.fifth).items).clear();
        ((ArrayList)this.fourth).clear();
        Menu menu = (Menu) this.sixth;
        if (menu != null) {
            menu.clear();
        }

        this.sixth = null;
        ((Invalidatable)this.first).invalidate();
    }

    /**
     * Replaces the whole menu: clearMenu runs first, so only the new entry remains. factory is
     * cast to MenuItemSpec and must be one.
     */
    public ObservableStream addMenuItem(MenuFactory factory) {
        clearMenu();
        ObservableStream observable = new ObservableStream();
        MenuEntry entry = new MenuEntry((MenuItemSpec)factory, observable);
        ((ArrayList)this.second).add(observable);
        ((ArrayList)this.third).add(entry);
        ((Invalidatable)this.first).invalidate();
        return observable;
    }

    /**
     * Both arguments must be non-null. It remembers menu for clearMenu, rebuilds the id map from
     * scratch, and returns true only when at least one entry exists.
     */
    public boolean inflateMenu(Menu menu, MenuInflater inflater) {
        menu.getClass();
        inflater.getClass();
        AppHelper menuController = new AppHelper(menu, inflater);
        MessageSender menuIds = (MessageSender) this.fifth;
        ((SparseArray) menuIds.items).clear();
        this.sixth = menu;
        ArrayList items = (ArrayList)this.third;
        int i = 0;

        for(int count = items.size(); i < count; ++i) {
            Object item = items.get(i);
            MenuEntry entry = (MenuEntry)item;
            entry.inflate(menu, menuController, menuIds);
        }

        return items.isEmpty() ^ true;
    }

    /**
     * fourth must be empty, because any registered listener makes this throw through
     * HashUtils.unexpectedElement. With no listeners, the id map in fifth decides whether the
     * click was consumed.
     */
    public boolean handleMenuItemClick(MenuItem item) {
        item.getClass();
        Iterator listeners = ((ArrayList)this.fourth).iterator();
        if (listeners.hasNext()) {
            throw HashUtils.unexpectedElement(listeners);
        } else {
            boolean consumed = ((MessageSender)this.fifth).handleItem(item.getItemId());
            return consumed;
        }
    }

    /**
     * Kind 7: the photo uri travels as the output_photo_file_uri extra, and the intent is launched
     * through the file cache in third, whose callbacks report to this holder.
     */
    public void launchCameraPreview(PhotoFileUri uri) {
        uri.getClass();
        ZipHolder router = (ZipHolder)this.second;
        Context context = (Context)this.first;
        router.getClass();
        context.getClass();
        Intent intent = new Intent(context, CameraResultPreviewActivity.class);
        intent.putExtra("output_photo_file_uri", uri);
        ((FileCache)this.third).launch(intent);
    }

    /**
     * Kind 2. The map is copied under this holder's lock, so the save works on a stable snapshot.
     * An empty map saves nothing and only tells the save listeners. Otherwise, tasks in the runner
     * carrying the cookie-saving tag are cancelled and removed before a new CookieSaveTask is
     * queued under that tag, with errors routed back to this holder.
     */
    public void saveCookies() {
        HashMap snapshot;
        synchronized (this) {
            snapshot = new HashMap((HashMap) this.fourth);
        }

        if (snapshot.isEmpty()) {
            ExperimentFlags saver = (ExperimentFlags) this.sixth;
            // The listener set is copied, so a listener that changes the set during onSaved does
            // not break this loop.
            ArrayList list = new ArrayList((LinkedHashSet) saver.listeners);
            int i = 0;

            for(int count = list.size(); i < count; ++i) {
                Object listener = list.get(i);
                ((SaveListener)listener).onSaved();
            }
        } else {
            // Holds the runner's lock while scanning, cancelling and removing, so the task map
            // does not change between the scan and the removal.
            TaskRunner loader = (TaskRunner) ((PlateStorageHolder) this.first).runner;
            synchronized (loader) {
                ArrayList list = new ArrayList();
                ConcurrentHashMap backgroundTasks = loader.tasks;
                
                for (Iterator iterator = ((AbstractMap) backgroundTasks).keySet().iterator(); iterator.hasNext();) {
                    TaskRequest request = (TaskRequest) iterator.next();
                    if (request.tag == "cookie_saving_task_tag") {
                        ((Future) backgroundTasks.get(request)).cancel(true);
                        list.add(request);
                        request.toString();
                    }
                }

                ((AbstractMap) backgroundTasks).keySet().removeAll(list);
            }

            CookieSaveTask saveTask = new CookieSaveTask((AppHelper) this.fifth, snapshot);
            ErrorCallback callback = new ErrorCallback(1, this);
            TaskListener requestListener = new TaskListener(callback, 0, (XmlSource) this.second);
            ((TaskRunner) ((PlateStorageHolder) this.first).runner).enqueue(saveTask, requestListener, "cookie_saving_task_tag");
        }

    }

    /**
     * Holds the lock in fifth for the whole flush; sync passes a timeout of 0, otherwise 5000 ms.
     * A rejected flush is logged as a warning instead of thrown. Any other throwable closes the
     * lock token and is rethrown, with a close failure attached as suppressed.
     */
    public void flushMetrics(boolean sync) {
        io.sentry.ISentryLifecycleToken ignored = ((io.sentry.util.AutoClosableReentrantLock) fifth).acquire();

        try {
            int timeoutMillis = sync ? 0 : 5000;

            try {
                ((io.sentry.y4)fourth).k(new io.sentry.h2(2, this), timeoutMillis);
            } catch (RejectedExecutionException e) {
                ((SentryOptions)this.first).getLogger().log(SentryLevel.WARNING, "Metrics batch processor flush task rejected", e);
            }
        } catch (Throwable ex) {
            try {
                ignored.close();
            } catch (Throwable err) {
                ex.addSuppressed(err);
            }
            throw ex;
        }

        ignored.close();
    }
    
    /**
     * Kind 15: each batch becomes a ResolveUrisTask whose start, result and error reach the
     * DialogPresenter callbacks registered in the constructor.
     */
    public void enqueueBatch(ArrayList viewHolder, int position) {
        ((TaskQueue) first).submit(new ResolveUrisTask(viewHolder, (Context2) third, (ViewHolderState) second, position));
    }
    
    /**
     * Kind 4: reads two blocks, each an int length followed by that many bytes, first the suffix
     * list and then the exception list, and publishes both under this holder's lock. The latch in
     * second counts down in finally, so waiters are released even when reading fails.
     */
    public void loadPublicSuffixDatabase() throws IOException {
        try {
            DataReader data = new DataReader(readPublicSuffixList());

            ByteBlock publicSuffixListBytes;
            ByteBlock publicSuffixExceptionListBytes;
            try {
                publicSuffixListBytes = data.readBytes(data.readInt());
                publicSuffixExceptionListBytes = data.readBytes(data.readInt());
            } catch (Throwable e) {
                // On failure the reader is closed with the error passed along, and the error is
                // then rethrown.
                PlateMapper.closeFinally(data, e);
                throw e;
            }

            data.close();
            synchronized (this) {
                this.third = publicSuffixListBytes;
                this.fourth = publicSuffixExceptionListBytes;
            }
        } finally {
            ((CountDownLatch) this.second).countDown();
        }

    }

    /**
     * Opens the asset named in sixth through the current Android platform's application context.
     * With no context it logs a hint and returns null, choosing the message by whether
     * Build.FINGERPRINT is null.
     */
    public ByteSource readPublicSuffixList() throws IOException {
        RuntimePlatform platform = RuntimePlatform.current;
        RuntimePlatform current = RuntimePlatform.current;
        AndroidRuntimePlatform app = current != null ? (AndroidRuntimePlatform) current : null;
        Context applicationContext = app != null ? app.applicationContext() : null;
        AssetManager assets = applicationContext != null ? applicationContext.getAssets() : null;
        if (assets == null) {
            if (Build.FINGERPRINT == null) {
                ColumnSpecs.log("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test");
                return null;
            }
            ColumnSpecs.log("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.");
            return null;
        }
        InputStream inputStream = assets.open((String) this.sixth);
        inputStream.getClass();

        return StreamSources.fromStream(inputStream);
    }

    /**
     * Kind 3: the channel is created only when the manager lacks it, so an existing channel keeps
     * its settings even if highImportance later changes. Every call builds a new ChannelNotifier
     * and stores it in fourth under the channel id, replacing any earlier one.
     */
    public ChannelNotifier getOrCreateChannel(ChannelSpec info) {
        NotificationManager manager = (NotificationManager)this.sixth;
        String channelId = info.id;
        if (manager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel;
            switch(info.kind){
                // Every kind but 0 gets a channel with no sound and no vibration.
                default:
                {
                    channel = new NotificationChannel(info.id, info.name, 3);
                    channel.setSound(null, null);
                    channel.enableVibration(false);
                    break;
                }
                // Kind 0 picks its importance from highImportance at creation time, sets a
                // description and enables lights and vibration.
                case 0:
                {
                    channel = new NotificationChannel(info.id, info.name,
                            ((Boolean)info.highImportance.invoke()).booleanValue() ? 4 : 0);
                    channel.setDescription(info.description);
                    channel.enableLights(true);
                    channel.enableVibration(true);
                    break;
                }
            }
            
            manager.createNotificationChannel(channel);
        }

        ChannelNotifier notificationParams = new ChannelNotifier(channelId, (ParamsFactory) this.second, (NotificationHelper) this.fifth, (Context) this.first, new ChannelAction(this, 0, info), (ViewProvider3) this.third);
        HashMap channels = (HashMap) this.fourth;
        channels.put(channelId, notificationParams);
        return notificationParams;
    }

    /**
     * When sync is true, this flushes at once and submits a MetricsDrainTask to fourth. Otherwise
     * it calls fourth with the shutdown timeout and then drains the queue on this thread until it
     * is empty.
     */
    @Override
    public void a(boolean sync) {
        io.sentry.y4 executor = (io.sentry.y4) this.fourth;
        if (sync) {
            this.flushMetrics(true);
            executor.submit(new MetricsDrainTask(13, this));
            return;
        }
        executor.a(((SentryOptions) this.first).getShutdownTimeoutMillis());
        // Each drainMetrics call takes at most 1000 events, so for example 2500 queued events take
        // three passes of 1000, 1000 and 500.
        while (!((ConcurrentLinkedQueue) this.third).isEmpty()) {
            drainMetrics();
        }
    }
    
    /**
     * Flushes, then waits up to timeoutMillis for one shared permit on the synchronizer held by
     * sixth. An interrupt is logged and the thread's interrupt flag is restored.
     */
    @Override
    public void b(long timeoutMillis) {
        this.flushMetrics(true);

        try {
            io.sentry.c2 latch = (io.sentry.c2) this.sixth;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            ((io.sentry.transport.o) latch.m).tryAcquireSharedNanos(1, unit.toNanos(timeoutMillis));
        } catch (InterruptedException e) {
            ((SentryOptions)this.first).getLogger().log(SentryLevel.ERROR, "Failed to flush metrics events", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Polls up to 1000 events into one batch and sends it through the client in second, logging a
     * send failure as a warning. It then releases one shared permit on the synchronizer in sixth
     * for each batched event, whether or not the send succeeded. An empty queue sends nothing and
     * releases nothing.
     */
    public void drainMetrics() {
        ConcurrentLinkedQueue metricsEvents = (ConcurrentLinkedQueue)this.third;
        ArrayList batch = new ArrayList(1000);

        do {
            io.sentry.k5 metricEvent = (io.sentry.k5) metricsEvents.poll();
            if (metricEvent != null) {
                batch.add(metricEvent);
            }
        } while (!metricsEvents.isEmpty() && batch.size() < 1000);

        if (!batch.isEmpty()) {
            io.sentry.l4 client = (io.sentry.l4)this.second;
            io.sentry.l5 metricEvents = new io.sentry.l5(batch);
            client.getClass();
            int i = 0;

            try {
                if (false) {
                    throw (IOException) null;
                }
                client.u(client.o(metricEvents), null);
            } catch (IOException e) {
                ((SentryOptions)client.m).getLogger().log(SentryLevel.WARNING, e, "Capturing metrics failed.");
            }

            for (; i < batch.size(); i++) {
                AbstractQueuedSynchronizer sync = (io.sentry.transport.o)((io.sentry.c2) this.sixth).m;
                int unusedCount = io.sentry.transport.o.l;
                sync.releaseShared(1);
            }
        }

    }

    /**
     * Kind 18 renders Request{method=..., url=..., headers=[name:value, ...], tags=...}. Headers
     * appear only when there are any, values of sensitive header names are masked, and tags appear
     * only when they differ from the empty map. Other kinds use Object's toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                {
                    RequestTags tags = (RequestTags) this.fifth;
                    StringBuilder builder = new StringBuilder(32);
                    builder.append("Request{method=");
                    builder.append((String) this.second);
                    builder.append(", url=");
                    builder.append((RequestUrl) this.first);
                    HeaderList headers = (HeaderList) this.third;
                    if (headers.size() != 0) {
                        builder.append(", headers=[");
                        Iterator iterator = headers.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            int next = index + 1;
                            if (index < 0) {
                                IndexChecks.throwIndexOverflow();
                                throw null;
                            }
                            ValuePair header = (ValuePair) element;
                            String name = (String) header.first;
                            String value = (String) header.second;
                            if (index > 0) {
                                builder.append(", ");
                            }
                            builder.append(name);
                            builder.append(':');
                            // sensitive header values are masked
                            if (HeaderRules.isSensitive(name)) {
                                value = "\u2588\u2588";
                            }
                            builder.append(value);
                            index = next;
                        }
                        builder.append(']');
                    }
                    if (!ObjectEquality.equal(tags, EmptyMapHolder.EMPTY)) {
                        builder.append(", tags=");
                        builder.append(tags);
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

}
