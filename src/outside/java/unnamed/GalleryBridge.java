/*
 * One adapter class implements many small interfaces, and each method casts the single target
 * field to the object it needs. That object can be a listener list, a history DAO, a swipe-refresh
 * layout, a RecyclerView or its layout manager, a presenter, a toolbar, an activity or a request
 * payload. An instance only works for the methods that match what target holds; any other method
 * throws ClassCastException. The int constructor picks the container, and the Context constructor
 * stores a themed resource.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import ru.mibevia.numbers.main.MainActivity;

public final class GalleryBridge implements PhotoProvider, IntentResultHandler, ViewCommand, ChildViewAccess, BinderCall, ClickBinder, FlingTarget, RefreshView, MenuClickListener, ScreenHost, ToolbarController, DialogViewFactory {

    public static GalleryBridge instance;
    /**
     * Cast afresh in every method, so it must hold the type that method expects.
     */
    public Object target;

    // The kind decides which container backs this instance.
    public GalleryBridge(int kind) {
        // Kind 10 gives a LinkedHashSet and kind 15 a plain object; the main-looper Handler built
        // for kind 15, with a MainHandlerCallback bound to this instance, is not kept. Any other
        // kind gives the ArrayList that notifyListeners reads.
        switch (kind) {
            case 10:
                target = new LinkedHashSet<>();
                return;
            case 15:
                target = new Object();
                new Handler(Looper.getMainLooper(), new MainHandlerCallback(0, this));
                return;
            default:
                target = new ArrayList<>();
                return;
        }
    }

    /**
     * For ordinals 0 and 1 the call returns quietly while the list is empty, and throws what
     * Listeners.unsupported builds as soon as one listener is present. Any other ordinal goes to
     * Branches.unreachable.
     */
    public void notifyListeners(ListenerEvent event) {
        ArrayList listeners = (ArrayList) target;
        int ordinal = event.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                Branches.unreachable();
                return;
            }
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                throw Listeners.unsupported(iterator);
            }
        } else {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                throw Listeners.unsupported(iterator);
            }
        }
    }

    public void deleteById(long id) {
        // Runs an IdQuery on the DAO's database with the flag pair false, true, the reverse of the
        // pair getAll passes.
        DbRunner.run(((PhotoHistoryDao) target).db, false, true, new IdQuery(id, 5));
    }

    public void setRefreshEnabled(boolean enabled) {
        ((SwipeRefreshLayout) target).setEnabled(enabled);
    }

    /**
     * Obtains the ViewContext for the service held in target and returns its log after checkLog
     * has checked it.
     */
    public EventLog getEventLog() {
        EventLog log = ViewContext.obtain((Service) target, null, null).log;
        ViewContext.checkLog(log);
        return log;
    }

    /**
     * The usable area starts after the layout manager's top padding; getEndOffset ends it before
     * the bottom padding.
     */
    @Override
    public int getStartOffset() {

        ItemLayoutManager layoutManager = (ItemLayoutManager) target;
        return layoutManager.getPaddingTop();
    }

    /**
     * Uses the same two checks as scrollRecycler to pick a field. When y.e() holds it returns n0,
     * otherwise when y.d() holds it returns m0_2, in both cases negated; when neither holds it
     * returns 0.
     */
    @Override
    public float getScrollOffset() {

        RecyclerView recyclerView = (RecyclerView) target;
        if (recyclerView.y.e()) {
            return -recyclerView.n0;

        } else if (recyclerView.y.d()) {
            return -recyclerView.m0_2;

        } else {
            return 0;
        }
    }

    @Override
    public boolean isShown() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) target;
        return layout.n;
    }

    /**
     * Reads the opened photo list from the presenter's property, falling back to its default. A
     * non-null list is pushed to the gallery view on every call before the item at index is
     * returned, so index must lie inside the list. A null list is reported to ErrorLog and the
     * call yields null.
     */
    @Override
    public Photo2 get(int index) {

        PlateSearchPresenter2 presenter = (PlateSearchPresenter2) target;
        BundleProperty openedPhotos = presenter.openedPhotos;
        List list = (List) openedPhotos.valueOrDefault(openedPhotos.defaultValue);
        if (list != null) {
            presenter.galleryView.showPhotos(list);
            return (Photo2) list.get(index);
        }
        ErrorLog.report("photosProvider \u0432\u0435\u0440\u043d\u0443\u043b null, \u0441\u043a\u043e\u0440\u0435\u0435 \u0432\u0441\u0435\u0433\u043e \u0431\u044b\u043b \u0432\u044b\u0437\u0432\u0430\u043d galleryDialog.show, \u043d\u043e \u0432 \u043f\u0440\u043e\u0432\u0430\u0439\u0434\u0435\u0440\u0435 \u043d\u0435 \u0443\u043a\u0430\u0437\u0430\u043b\u0438 \u0430\u043a\u0442\u0443\u0430\u043b\u044c\u043d\u044b\u0439 \u0441\u043f\u0438\u0441\u043e\u043a \u0444\u043e\u0442\u043e");
        return null;
    }

    @Override
    public View getChildAt(int index) {

        ItemLayoutManager layoutManager = (ItemLayoutManager) target;
        View view = layoutManager.getChildAt(index);
        return view;
    }

    @Override
    public int getEndOffset() {
        ItemLayoutManager layoutManager = (ItemLayoutManager) target;
        // Example: height 800 with bottom padding 16 gives 784.
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    /**
     * The start reaches above the view's top by its inset top and its top margin: top 100, inset 8
     * and margin 4 give 88. The layout params must be ItemLayoutParams, or the cast throws.
     */
    @Override
    public int getViewStart(View view) {

        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).insets.top - layoutParams.topMargin;
    }

    /**
     * Mirrors getViewStart below the view: bottom 200, inset 8 and margin 4 give 212.
     */
    @Override
    public int getViewEnd(View view) {

        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).insets.bottom + layoutParams.bottomMargin;
    }

    // Flings along whichever axis the layout manager can scroll.
    @Override
    public boolean scrollRecycler(float velocity) {

        RecyclerView recyclerView = (RecyclerView) target;

        // The velocity is truncated to int, so any value between -1 and 1 becomes 0 and the method
        // returns false without scrolling. y.e() is tested first, so when both checks hold only
        // offsetY is set.
        int offsetX = 0;
        int offsetY = 0;
        if (recyclerView.y.e()) {
            offsetY = (int) velocity;
        } else if (recyclerView.y.d()) {
            offsetX = (int) velocity;
        }

        if (offsetX != 0 || offsetY != 0) {
            recyclerView.o0();
            return recyclerView.I(offsetX, offsetY, 0, Integer.MAX_VALUE);
        }
        return false;
    }

    @Override
    public void stopScrolling() {
        RecyclerView recyclerView = (RecyclerView) target;
        recyclerView.o0();
    }

    @Override
    public void selectToolbarItem(int position) {

        AnimatedToolbar toolbar = (AnimatedToolbar)this.target;
        toolbar.m(position);
    }

    /**
     * A null listener clears the layout's listener. Otherwise the listener is wrapped in a new
     * RefreshListenerAdapter of kind 23 on every call.
     */
    @Override
    public void setRefreshListener(RefreshListener listener) {

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;

        if (listener != null) {
            swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter(23, listener));
        } else {
            swipeRefreshLayout.setOnRefreshListener(null);
        }
    }

    @Override
    public void showRefreshing() {

        SwipeRefreshLayout layout = (SwipeRefreshLayout) target;
        layout.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {

        SwipeRefreshLayout layout = (SwipeRefreshLayout) target;
        layout.setRefreshing(false);
    }

    /**
     * Sends the payload held in target as a one-way binder call with transaction code 1 on the
     * client's service, then completes the sink with null. The parcel starts with the proxy's
     * interface token, then an int: 0 for a null payload, or 1 followed by the payload's own
     * parcel form.
     */
    @Override
    public void accept(Object client, Object result) {
        try {
            TaskResultSink sink = (TaskResultSink) result;
            BaseServiceProxy proxy = (ServiceProxy) ((ServiceClient) client).getService();
            RequestPayload payload = (RequestPayload) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int helperFlag = ParcelHelper.flag;
            if (payload == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                payload.writeToParcel(parcel, 0);
            }
            try {
                // One-way transaction, no reply parcel.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // Recycling sits in finally, so the parcel is released even when transact throws.
                parcel.recycle();
            }
            // The sink is completed only after transact returns. Any Throwable, checked or not, is
            // rethrown unchanged through sneakyThrow.
            sink.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null intent is reported to the presenter's error handler and nothing else runs. Each of
     * the three list extras is applied only when present, so a missing key leaves the earlier
     * value in place, and cropped images also refresh the photos view. Sending comes last, after
     * the selection has been updated from the same intent, and result_from defaults to 1.
     */
    @Override
    public void onResult(Intent intent) {
        PhotoPickerPresenter presenter = (PhotoPickerPresenter) target;
        PhotoSelection selection = presenter.selection;
        if (intent == null) {
            presenter.errors.onError(new NullPointerException("\u0418\u0437 \u0430\u043b\u044c\u0431\u043e\u043c\u0430 \u043d\u0435 \u043f\u0440\u0438\u0448\u0451\u043b \u0438\u043d\u0442\u0435\u043d\u0442!"));
            return;
        }
        ArrayList selectedImages = intent.getParcelableArrayListExtra("result_selected_images");
        if (selectedImages != null) {
            selection.setSelected(selectedImages);
        }
        ArrayList croppedImages = intent.getParcelableArrayListExtra("result_cropped_images");
        if (croppedImages != null) {
            ((BundleProperty) presenter.croppedImages.property).value = croppedImages;
            presenter.photosView.refresh();
        }
        ArrayList imageDescriptions = intent.getParcelableArrayListExtra("result_image_descriptions");
        if (imageDescriptions != null) {
            ((BundleProperty) presenter.imageDescriptions.property).value = imageDescriptions;
        }
        if (intent.getBooleanExtra("result_is_need_to_send", false)) {
            int from = intent.getIntExtra("result_from", 1);
            presenter.sender.send(selection.getSelected(), from);
        }
    }

    /**
     * Puts the search URL into the search_url_tag extra and starts FeedbackActivity through the
     * navigator. The navigator, the factory's feedbackScreen and the navigator's context must all
     * be non-null, or getClass throws.
     */
    @Override
    public void openFeedback(Navigator navigator, String searchUrl) {
        navigator.getClass();
        FeedbackScreen feedbackScreen = ((ScreenFactory) target).feedbackScreen;
        Context context = navigator.getContext();
        feedbackScreen.getClass();
        context.getClass();
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("search_url_tag", searchUrl);
        navigator.startActivity(intent);
    }

    /**
     * All five views must exist in the dialog, or requireNonNull throws. Title, message and
     * animation are filled from fixed resources, while the action and icon views go unchanged into
     * the returned InfoDialogViews. args is not read.
     */
    @Override
    public ClickBinder bindDialog(AppDialog dialog, DialogArgs args) {
        dialog.getClass();
        TextView titleView = (TextView) Objects.requireNonNull(dialog.findViewById(2131296858));
        TextView messageView = (TextView) Objects.requireNonNull(dialog.findViewById(2131296855));
        LottieAnimationView animationView = (LottieAnimationView) Objects.requireNonNull(dialog.findViewById(2131296353));
        TextView actionView = (TextView) Objects.requireNonNull(dialog.findViewById(2131296483));
        ImageView iconView = (ImageView) Objects.requireNonNull(dialog.findViewById(2131296454));
        titleView.setText(2131821149);
        messageView.setText(2131821147);
        animationView.setAnimation(2131755014);
        return new InfoDialogViews(dialog, titleView, messageView, actionView, iconView);
    }

    /**
     * target must be a MainActivity. The dialog is built with a fixed theme and layout, then
     * styled by Dialogs.applyStyle before it is returned.
     */
    @Override
    public AppDialog createDialog(DialogArgs args) {
        DialogBuilder builder = new DialogBuilder((MainActivity) target, 2131886760);
        builder.setLayout(2131493036);
        BuiltDialog dialog = builder.create();
        Dialogs.applyStyle(dialog);
        return dialog;
    }

    /**
     * Loads the history rows through DbRunner with a DaoQuery and maps each entity to an item,
     * keeping the query's order. The result list is pre-sized by CollectionSizes.sizeOrDefault
     * with 10 as the default.
     */
    public ArrayList getAll() {
        PhotoHistoryDao dao = (PhotoHistoryDao) target;
        Iterable entities = (List) DbRunner.run(dao.db, true, false, new DaoQuery(1, dao));
        ArrayList items = new ArrayList<>(CollectionSizes.sizeOrDefault(entities, 10));
        for (PhotoHistoryEntity entity : (Iterable<PhotoHistoryEntity>) entities) {
            items.add(PhotoHistoryMapper.toItem(entity));
        }
        return items;
    }

    /**
     * Stores whatever ThemedResources.get returns for this resource id in this context.
     */
    public GalleryBridge(Context context, int resId) {
        target = ThemedResources.get(context, resId);
    }

    /**
     * Returns false when the opened-photos property has no value; otherwise returns true only for
     * a non-empty list. Here the value is cast to ArrayList, whereas get reads it as a List.
     */
    @Override
    public boolean hasPhotos() {

        PlateSearchPresenter2 presenter2 = (PlateSearchPresenter2)target;

        BundleProperty openedPhotos = presenter2.openedPhotos;
        if (!openedPhotos.hasValue()) {
            return false;
        } else {
            ArrayList photos = (ArrayList) openedPhotos.valueOrDefault(openedPhotos.defaultValue);
            return !photos.isEmpty();
        }
    }

    /**
     * The index comes from the view passed in, but the page change goes to the holder's own pager,
     * and only when that pager's C is set; the method returns true either way. Example: current
     * item 3 requests page 2.
     */
    @Override
    public boolean moveToPreviousPage(View view) {
        ViewPager2 pager2 = (ViewPager2)view;
        LoadingHolder loadingHolder = (LoadingHolder) target;

        int previousItem = pager2.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) loadingHolder.pager;
        if (pager.C) {
            pager.c(previousItem);
        }
        return true;
    }

    /**
     * Forwards the item with 0 as the first argument and returns the callback's answer as the
     * click result.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        ToolbarMenuHost host = (ToolbarMenuHost)target;
        return host.callback.onMenuItemSelected(0, item);
    }

    /**
     * The cast to the inferred T lets any Throwable, checked ones included, leave accept without
     * being wrapped. The RuntimeException return type is never produced; it only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
