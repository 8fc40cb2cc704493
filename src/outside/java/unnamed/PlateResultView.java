/*
 * Multi-role object whose three untyped fields mean different things depending on which
 * constructor filled them. Each method casts the fields back to the types its own constructor
 * stored. The roles include a context with a TypedArray for styled attributes, an inflated plate
 * layout with its text views, a popup menu with show actions, an intent launcher, a gallery bridge
 * and a photo request factory. A method works only on an instance whose constructor stored the
 * types it casts to; other instances throw ClassCastException or NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.main.MainActivity;

public final class PlateResultView implements ClickBinder, o72, LazyLauncher, RequestFactory {

    /**
     * First slot, final: a Context, View, task map, launcher, popup menu, gallery bridge or
     * request context, depending on the constructor.
     */
    public final Object rootView;

    /**
     * Second slot, final: a TypedArray, region TextView, string key, flow, set of show actions,
     * holder or dispatcher.
     */
    public final Object regionView;

    /**
     * The only non-final slot: loadFont fills it lazily with a reusable TypedValue, and some
     * constructors leave it null.
     */
    public Object subtitleView;

    /**
     * The TypedArray stays open until recycle is called; the resolve and load methods read it
     * until then.
     */
    public PlateResultView(Context context, TypedArray obtainStyledAttributes) {
        this.rootView = context;
        this.regionView = obtainStyledAttributes;
    }

    public static PlateResultView obtain(Context context, AttributeSet attributeSet, int[] atts) {
        return new PlateResultView(context, context.obtainStyledAttributes(attributeSet, atts));
    }

    /**
     * The defStyleAttr is passed on with 0 as defStyleRes, so no fallback style resource applies.
     */
    public static PlateResultView obtainWithStyle(Context context, AttributeSet attributeSet, int[] atts, int defStyleAttr) {
        return new PlateResultView(context, context.obtainStyledAttributes(attributeSet, atts, defStyleAttr, 0));
    }

    public PlateResultView(Object obj, Object obj2, Object obj3) {
        this.rootView = obj;
        this.regionView = obj2;
        this.subtitleView = obj3;
    }

    public final ColorStateList resolveColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.regionView;
        // An unset attribute goes straight to the TypedArray, which yields null for it.
        if (!typedArray.hasValue(index)) {
            return typedArray.getColorStateList(index);
        }
        int resourceId = typedArray.getResourceId(index, 0);
        // A literal value such as "#FF0000" has resource id 0, so it skips h63.d and is read by
        // the TypedArray below. A resource id is tried with h63.d first, falling back to the
        // TypedArray when that returns null.
        if (resourceId != 0) {
            ColorStateList colorStateList = h63.d((Context) this.rootView, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }

    public final Drawable resolveDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.regionView;
        if (!typedArray.hasValue(index)) {
            return typedArray.getDrawable(index);
        }
        int resourceId = typedArray.getResourceId(index, 0);
        // Unlike the color variant, a non-zero id returns h63.e's result as is, with no fallback
        // to the TypedArray.
        if (resourceId != 0) {
            return h63.e((Context) this.rootView, resourceId);
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Returns null when the attribute is unset or is not a resource reference. Otherwise the
     * lookup runs while holding the lock on the shared v9 instance from v9.a().
     */
    public final Drawable loadCachedDrawable(int index) {
        if (((TypedArray) this.regionView).hasValue(index)) {
            int resourceId = ((TypedArray) this.regionView).getResourceId(index, 0);
            if (resourceId != 0) {
                v9 manager = v9.a();
                Context context = (Context) this.rootView;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.a.e(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    public final Typeface loadFont(int i, int i2, ua fontCallback) {
        int resourceId = ((TypedArray) this.regionView).getResourceId(i, 0);
        // Returns before allocating anything when there is no font resource.
        if (resourceId == 0) {
            return null;
        }
        // One TypedValue is created on first use and reused by later loadFont calls on this
        // instance.
        if (this.subtitleView == null) {
            this.subtitleView = new TypedValue();
        }
        Context context = (Context) this.rootView;
        TypedValue typedValue = (TypedValue) this.subtitleView;
        ThreadLocal threadLocal = qo2.a;
        // A restricted context gets null without any font loading. Otherwise qo2.b receives the
        // style value i2, the callback, true and false.
        return context.isRestricted() ? null : qo2.b(context, resourceId, typedValue, i2, fontCallback, true, false);
    }

    public PlateResultView(View view, View view2) {
        this.rootView = view;
        this.regionView = view2;
        // The first view's clicks are routed to this instance through ViewClickListener kind 2.
        view.setOnClickListener(new ViewClickListener(2, this));
    }

    public PlateResultView(Context context, String str, String str2, String str3) {
        // Inflated with no parent, so the root has no layout params from a container until it is
        // added to one.
        this.rootView = LayoutInflater.from(context).inflate(2131493062, null);
        TextView textView = (TextView) ((View) this.rootView).findViewById(R.id.plate_number);
        this.regionView = (TextView) ((View) this.rootView).findViewById(R.id.plate_region);
        this.subtitleView = (TextView) ((View) this.rootView).findViewById(R.id.plate_enter_number);
        textView.setText(str);
        ((TextView) this.regionView).setText(str2);
        ((TextView) this.subtitleView).setText(str3);
        ((View) this.rootView).setVisibility(8);
    }

    /**
     * Works only on an instance built from the plate layout constructor. A null argument clears
     * that view's click listener, and kinds 0 and 1 tell the region and subtitle listeners apart.
     */
    public final void setClickListeners(m12 firstDialInfo0, m12 firstDialInfo1) {
        TextView textView = (TextView) this.regionView;
        if (firstDialInfo0 == null) {
            textView.setOnClickListener(null);
        } else {
            textView.setOnClickListener(new ActionClickListener(firstDialInfo0, 0));
        }
        TextView textView2 = (TextView) this.subtitleView;
        if (firstDialInfo1 == null) {
            textView2.setOnClickListener(null);
        } else {
            textView2.setOnClickListener(new ActionClickListener(firstDialInfo1, 1));
        }
    }

    @Override
    public final void onComplete(o63 task) {
        tq2 pending = (tq2) this.rootView;
        String key = (String) this.regionView;
        Future future = (ScheduledFuture) this.subtitleView;
        // The key leaves the pending map under the map's own lock, then the scheduled future is
        // cancelled with false, so a run already in progress is not interrupted.
        synchronized (pending.a) {
            pending.a.remove(key);
        }
        future.cancel(false);
    }

    public final void onSourceSelected(LaunchSource source) {
        // These getClass calls are null checks that throw before any intent is built.
        source.getClass();
        CryptoHelper cryptoHelper = (CryptoHelper) this.subtitleView;
        ey launcher = (IntentLauncher) this.rootView;
        cryptoHelper.getClass();
        launcher.getClass();
        // FROM_SHARE opens the share intent; every other source opens the profile intent, both
        // built from launcher.l().
        launcher.b(source == LaunchSource.FROM_SHARE ? CryptoHelper.createShareIntent(launcher.l()) : MainActivity.createProfileIntent(launcher.l()));
    }

    public PlateResultView(LazyLauncher launcher, c30 singletonFlow) {
        this.rootView = launcher;
        this.regionView = singletonFlow;
        this.subtitleView = new ConcurrentHashMap();
    }

    public final ArrayList collectItems() {
        // The same list is filled by the holder and returned, so callers see the bridge's items
        // followed by the appended ones.
        ArrayList items = ((GalleryBridge) this.rootView).getItems();
        ((ComponentHolder4) this.regionView).appendItems(items);
        return items;
    }

    @Override
    public final PhotoRequest createRequest(Photo2 photo) {
        // Works only on an instance from the dispatcher and logger constructor; the trailing 0
        // selects the request kind.
        return new PhotoRequest((RequestContext) this.rootView, (Dispatcher) this.regionView, (Logger2) this.subtitleView, photo, 0);
    }

    public final void applyRegistrationMask(PlateData plateData) {
        // Mask parts stay in plate order: first letters, number, second letters, region. rootView
        // must hold a RegistrationNumberView.
        CharRow registrationNumberMask = new CharRow(
                plateData.firstLetters().toCharArray(),
                plateData.number().toCharArray(),
                plateData.secondLetters().toCharArray(),
                plateData.region().toCharArray());
        ((RegistrationNumberView) this.rootView).numberInput.setRegistrationNumberMask(registrationNumberMask);
    }

    @Override
    public final LaunchHandle observeLazy(ResultCallback callback, t20 context, f30 lazy) {
        context.getClass();
        lazy.getClass();
        // The wrapped launcher is always started with f30.LAZY, whatever lazy the caller passed.
        LaunchHandle handle = ((LazyLauncher) this.rootView).observeLazy(callback, context, f30.LAZY);
        // A second job started by fp.d on the flow gets the caller's context and lazy mode plus a
        // LaunchBlock that holds the first handle. Both handles are returned as one
        // CombinedHandle.
        return new CombinedHandle(handle, fp.d((c30) this.regionView, context, lazy, new LaunchBlock(handle, this, null, 17)));
    }

    // Shows the popup, then notifies every registered show listener.
    public final void dispatchPendingEvents() {
        y52 popupMenu = (y52) this.rootView;
        cr1 popupHelper = (cr1) popupMenu.n;
        // A popup already showing is not shown again. Without an anchor, mj2.n is called and the
        // method returns before any show action runs.
        if (!popupHelper.b()) {
            if (popupHelper.e != null) {
                popupHelper.d(0, 0, false, false);
            } else {
                mj2.n("MenuPopupHelper cannot be used without an anchor");
                return;
            }
        }
        // The HashSet gives no iteration order, so the actions run in unspecified order.
        for (PopupShowAction action : (HashSet<PopupShowAction>) this.regionView) {
            int kind = action.kind;
            Object target = action.target;
            switch (kind) {
                case 0:
                    CarInfoAdapter carInfoAdapter = (CarInfoAdapter) target;
                    // Kind 0 sets the adapter's first delegated property, popupShown, to true.
                    carInfoAdapter.popupShown.D(carInfoAdapter, CarInfoAdapter.properties[0], Boolean.TRUE);
                    continue;
                case 1:
                    fu2 onShown = ((PopupCallbacks) target).onShown;
                    // Kind 1 treats the callback as optional.
                    if (onShown != null) {
                        onShown.invoke();
                    }
                    continue;
                default:
                    // Any kind other than 0 and 1 posts a ScreenEvent with fixed string resources,
                    // the holder's dialog title and normal animation speed. It then marks the
                    // owner's popupShown true.
                    MessagePopupOwner owner = (MessagePopupOwner) target;
                    ViewStateHolder2 viewStateHolder2 = owner.stateHolder;
                    ((MessageQueue) viewStateHolder2.delegate).post(new ScreenEvent(Integer.valueOf(2131820815), Integer.valueOf(2131820825), viewStateHolder2.getDialogTitleRes(), new HashMap(), null, null, null, null, null, null, AnimationSpeed.NORMAL));
                    owner.popupShown.D(owner, MessagePopupOwner.properties[0], Boolean.TRUE);
                    continue;
            }
        }
    }

    /**
     * Only for instances holding a TypedArray; it must not be read after this call.
     */
    public final void recycle() {
        ((TypedArray) this.regionView).recycle();
    }

    public PlateResultView(IntentLauncher intentLauncher, DeviceInfo deviceInfo, CryptoHelper cryptoHelper) {
        // Null checks on all three arguments, so onSourceSelected can rely on them.
        intentLauncher.getClass();
        deviceInfo.getClass();
        cryptoHelper.getClass();
        this.rootView = intentLauncher;
        this.regionView = deviceInfo;
        this.subtitleView = cryptoHelper;
    }

    public PlateResultView(GalleryBridge galleryBridge, ComponentHolder4 componentHolder4) {
        // Only the bridge is null-checked; a null holder fails later in collectItems.
        galleryBridge.getClass();
        this.rootView = galleryBridge;
        this.regionView = componentHolder4;
    }

    public PlateResultView(y52 popupMenu) {
        this.rootView = popupMenu;
        // Starts with two empty sets; dispatchPendingEvents reads only the first.
        this.regionView = new HashSet();
        this.subtitleView = new HashSet();
        // This instance is attached to the menu through PopupListenerAdapter kind 2.
        popupMenu.p = new PopupListenerAdapter(2, this);
    }

    public PlateResultView(Dispatcher dispatcher, Logger2 logger2, ComponentHolder4 componentHolder4, Event event) {
        // The holder and event are bundled into a RequestContext that each createRequest call
        // reuses.
        this.rootView = new RequestContext(componentHolder4, event);
        this.regionView = dispatcher;
        this.subtitleView = logger2;
    }
}
