/*
 * Lifecycle observer with two roles, fixed by which constructor built it. The kind-0 constructor
 * null-checks and stores its inputs and registers with the Event. On each resume it runs
 * preference, setting and photo-count checks; when they pass, it shows a view, posts an alert
 * event and installs two click handlers pointing back here. The kind-1 constructor hides the plate
 * frame and registers. Its resume re-syncs the bound photo and rebinds it through bindItem, which
 * swaps the plate subscription and submits a request. updateSelection fills the frame with the
 * other selected items.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.ArrayList;
import java.util.HashSet;

public final class ViewObserver implements DefaultLifecycleObserver {
    /**
     * Field roles depend on kind. For kind 0, container is a MultiRoleHolder, viewHolder the
     * screen controller, callback the AppConfig sink, item a ComponentHolder3 and subscription a
     * SessionHolder. For kind 1, container is the plate adapter, viewHolder the PlateSource and
     * callback the ComponentHolder4 presenter.
     */
    public final Object container;
    public final int kind;
    public final Object viewHolder;
    public final Object callback;
    /**
     * For kind 1, item holds the bound Photo2 and subscription the active PlateSubscription, both
     * null until bindItem first runs.
     */
    public Object item;
    public Object subscription;

    public ViewObserver(Event event, MultiRoleHolder multiRoleHolder, NumberPlateScreenController numberPlateViewHolder, AppConfig eventSink, ComponentHolder3 plateAdapter, SessionHolder plateSubscriptionHolder) {
        this.kind = 0;
        // These getClass() calls reject a null argument before any field is stored.
        event.getClass();
        multiRoleHolder.getClass();
        eventSink.getClass();
        plateAdapter.getClass();
        plateSubscriptionHolder.getClass();
        this.container = multiRoleHolder;
        this.viewHolder = numberPlateViewHolder;
        this.callback = eventSink;
        this.item = plateAdapter;
        this.subscription = plateSubscriptionHolder;
        event.addObserver(this);
    }

    /**
     * Switches to a new photo. The old subscription is detached, the PlateSource subscribes to the
     * photo, this observer is attached, and a request built from the new subscription is
     * submitted.
     */
    public void bindItem(Photo2 photo) {
        this.item = photo;
        PlateSubscription plateSubscription = (PlateSubscription) this.subscription;
        // The old subscription is detached first so it can no longer call back into this observer
        // once it is replaced.
        if (plateSubscription != null) {
            plateSubscription.setObserver(null);
        }
        PlateSubscription created = ((PlateSource) this.viewHolder).subscribe(photo);
        this.subscription = created;
        created.setObserver(this);
        PlateSubscription current = (PlateSubscription) this.subscription;
        // A kind-0 subscription carries one Photo2 and sends a SingleRequest. Any other kind
        // carries an ArrayList and sends a ListRequest, both with the source's params.
        switch (current.kind) {
            case 0:
                {
                    RequestSink sink = current.sink;
                    SingleSource source = (SingleSource) current.source;
                    Photo2 payload = (Photo2) current.payload;
                    sink.submit(new SingleRequest(payload, (RequestParams) source.params));
                    break;
                }
            default:
                {
                    RequestSink sink = current.sink;
                    ListSource source = (ListSource) current.source;
                    ArrayList payload = (ArrayList) current.payload;
                    sink.submit(new ListRequest(payload, (RequestParams) source.params));
                    break;
                }
        }
    }

    /**
     * Shows the selected items other than the bound photo. Nothing happens without a photo, and a
     * null selection hides the frame. Otherwise the label is formatted from the photo and the
     * adapter is refilled.
     */
    public void updateSelection(HashSet selection) {
        Photo2 photo2 = (Photo2) this.item;
        if (photo2 == null) {
            return;
        }
        ComponentHolder3 plateAdapter = (ComponentHolder3) this.container;
        FrameLayout frameLayout = (FrameLayout) plateAdapter.first;
        if (selection == null) {
            frameLayout.setVisibility(8);
            return;
        }
        ((TextView) plateAdapter.third).setText(((PlateFormatter) plateAdapter.second).format(photo2));
        PhotoAdapter photoAdapter = (PhotoAdapter) plateAdapter.fifth;
        // beginUpdate and endUpdate bracket the refill, and endUpdate runs on both the empty and
        // the filled path.
        photoAdapter.beginUpdate();
        // This mutates the caller's set. For example, {A, B} with photo A leaves {B} and shows one
        // row, while {A} alone hides the frame.
        selection.remove(photo2);
        if (selection.isEmpty()) {
            frameLayout.setVisibility(8);
        } else {
            ArrayList arrayList = new ArrayList(selection);
            ItemViewAdapter plateView = (ItemViewAdapter) plateAdapter.fourth;
            ArrayList items = photoAdapter.items;
            items.clear();
            ArrayList primaryViews = photoAdapter.primaryViews;
            primaryViews.clear();
            ArrayList secondaryViews = photoAdapter.secondaryViews;
            secondaryViews.clear();
            items.addAll(arrayList);
            // Every row uses the same plateView in both view lists, which stay index-aligned with
            // items.
            primaryViews.ensureCapacity(arrayList.size());
            secondaryViews.ensureCapacity(arrayList.size());
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                primaryViews.add(plateView);
                secondaryViews.add(plateView);
            }
            frameLayout.setVisibility(0);
        }
        photoAdapter.endUpdate();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleHost owner) {
        int kind = this.kind;
        Object obj = this.callback;
        switch (kind) {
            case 0:
                NumberPlateScreenController numberPlateScreenController = (NumberPlateScreenController) this.viewHolder;
                View searchViewExperimentViewHolder = (View) numberPlateScreenController.container;
                owner.getClass();
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.container;
                SessionHolder sessionHolder = (SessionHolder) multiRoleHolder.primary;
                AbstractPreference abstractPreference = (BooleanPref) multiRoleHolder.tertiary;
                Object defaultValue = abstractPreference.defaultValue;
                Long storedTime = (Long) abstractPreference.read(defaultValue);
                // A stored value of exactly -1 skips every check and shows the view at once. A
                // missing or any other value goes through the checks.
                if (storedTime == null || storedTime.longValue() != -1L) {
                    // Hidden while the setting is off or the query text is empty.
                    if (!((Boolean) sessionHolder.enabledSetting.state.getValue()).booleanValue() || ((CharSequence) sessionHolder.querySetting.state.getValue()).length() == 0) {
                        searchViewExperimentViewHolder.setVisibility(8);
                        return;
                    }
                    SharedPreferences sharedPreferences = (SharedPreferences) abstractPreference.preferences;
                    String str = (String) abstractPreference.key;
                    // The window applies only once a value is stored under the key. Math.abs also
                    // hides the view when the stored time lies that far ahead.
                    if (sharedPreferences.contains(str)) {
                        Object storedValue = abstractPreference.read(defaultValue);
                        storedValue.getClass();
                        // Stays hidden within 60 days of the stored time.
                        if (Math.abs(System.currentTimeMillis() - ((Number) storedValue).longValue()) < 5184000000L) {
                            searchViewExperimentViewHolder.setVisibility(8);
                            return;
                        }
                    }
                    int photosCount = ((ProviderHolder) multiRoleHolder.secondary).getPhotosCount();
                    BooleanPref booleanPref = (BooleanPref) multiRoleHolder.quaternary;
                    Object storedCount = booleanPref.read(booleanPref.defaultValue);
                    storedCount.getClass();
                    // Needs at least the threshold in new photos since the stored count. For
                    // example, 12 photos with 5 stored gives 7; against a threshold of 10, 7 is
                    // too few, so the view is hidden.
                    if (photosCount - ((Number) storedCount).intValue() < ((Number) sessionHolder.photoThresholdSetting.state.getValue()).longValue()) {
                        searchViewExperimentViewHolder.setVisibility(8);
                        return;
                    }
                }
                searchViewExperimentViewHolder.setVisibility(0);
                AppConfig eventSink = (AppConfig) obj;
                eventSink.post(new ScreenEvent(Integer.valueOf(R.string.experiment_alert_title), Integer.valueOf(R.string.experiment_alert_text), null, null, null, null, null, 252));
                // Both handlers point back at this observer, with kinds 0 and 1.
                numberPlateScreenController.state = new ClickHandler(this, 0);
                numberPlateScreenController.holder = new ClickHandler(this, 1);
                return;
            default:
                // Only a bound photo is acted on: the presenter syncs its plates, then bindItem
                // replaces the subscription and submits a fresh request.
                Photo2 photo = (Photo2) this.item;
                if (photo != null) {
                    ((ComponentHolder4) obj).syncPlates(photo);
                    bindItem((Photo2) this.item);
                }
                return;
        }
    }

    /**
     * Nothing is null-checked here, and item and subscription stay null. The frame starts hidden
     * until updateSelection shows it.
     */
    public ViewObserver(Event event, ComponentHolder3 plateAdapter, PlateSource plateSource, ComponentHolder4 choosePlateNumberPresenter) {
        this.kind = 1;
        this.container = plateAdapter;
        this.viewHolder = plateSource;
        this.callback = choosePlateNumberPresenter;
        event.addObserver(this);
        ((FrameLayout) plateAdapter.first).setVisibility(8);
    }
}
