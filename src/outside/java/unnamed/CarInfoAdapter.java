/*
 * Adapter that binds CarInfo items into CarInfoViewHolder rows, setting click callbacks and a
 * plate popup for each row. A Boolean property "car_info_popup_menu", backed by the
 * PropertyListener given to the constructor, is wrapped in popupShown and read during each bind
 * through the properties reference. When that value is true and the listener is enabled, the row's
 * plate view shows its popup, waiting for layout if needed. Every bind adds the adapter's single
 * region and subtitle listener instances to the plate view's listener sets.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;

public final class CarInfoAdapter extends RecyclerAdapter {
    public CarInfoCallback callback;
    public CarInfoAction firstAction;
    public CarInfoAction secondAction;
    public final ViewCache viewCache;
    public final PropertyListener state;
    public final MessageSender popupShown;
    /**
     * One listener instance each, shared by all rows and added to every bound plate view.
     */
    private final RegionListener regionListener = new RegionListener(0, this);
    private final SubtitleListener subtitleListener = new SubtitleListener(0, this);

    public CarInfoAdapter(PropertyListener listener, ViewCache viewCache) {
        this.state = listener;
        this.viewCache = viewCache;
        // Guard for ArrayList-typed properties; a Boolean type never equals ArrayList, so it does
        // not fire here.
        if (ReflectionSupport.typeOf(Boolean.class).equals(ReflectionSupport.typeOf(ArrayList.class))) {
            CoroutineMarker.fail(HashUtils.concat("Property(", "car_info_popup_menu", ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        // Defaults to FALSE, so the popup stays hidden until the property is set.
        this.popupShown = new MessageSender(28, new EventSource(ReflectionSupport.typeOf(Boolean.class), "car_info_popup_menu", listener, Boolean.FALSE).create());
    }

    @Override // unnamed.RecyclerAdapter
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position, Object item) {
        CarInfoViewHolder carInfoViewHolder = (CarInfoViewHolder) viewHolder;
        CarInfo carInfo = (CarInfo) item;
        View view = carInfoViewHolder.itemView;
        PopupHolder popupHolder = (PopupHolder) this.viewCache.get(view);
        // Item click, primary action and secondary action get ReportCallbacks for the same item,
        // told apart by index 0, 1 and 2.
        popupHolder.onItemClick = new ReportCallback(this, carInfo, 0);
        PlateResultView plateResultView = popupHolder.plate;
        popupHolder.onPrimaryAction = new ReportCallback(this, carInfo, 1);
        popupHolder.onSecondaryAction = new ReportCallback(this, carInfo, 2);
        Container container = popupHolder.primaryContainer;
        Container secondaryContainer = popupHolder.secondaryContainer;
        // Expanded items show the primary container and hide the secondary; collapsed items do the
        // reverse.
        if (carInfo.expanded) {
            container.show();
            secondaryContainer.hide();
        } else {
            container.hide();
            secondaryContainer.show();
        }
        RegionListener regionListener = this.regionListener;
        ((HashSet) plateResultView.regionListeners).add(regionListener);
        SubtitleListener subtitleListener = this.subtitleListener;
        ((HashSet) plateResultView.subtitleListeners).add(subtitleListener);
        // properties[0] is the key under which popupShown reads the stored flag.
        if (((Boolean) this.popupShown.read(this, properties[0])).booleanValue()) {
            if (this.state.isEnabled()) {
                // Show the popup right away once the item view has a valid layout, otherwise wait for it
                if (view.isLaidOut() && !view.isLayoutRequested()) {
                    plateResultView.showPopup();
                } else {
                    view.addOnLayoutChangeListener(new PopupLayoutListener(2, popupHolder));
                }
            }
        }
        // The row click is routed through the holder, replacing any listener left from an earlier
        // bind of this view.
        view.setOnClickListener(new ClickRouter(5, popupHolder));
        carInfoViewHolder.titleView.setText(carInfo.title);
    }

    @Override // unnamed.RecyclerAdapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new CarInfoViewHolder(viewGroup);
    }

    /**
     * Single property reference used when reading popupShown in onBindViewHolder.
     */
    public static final PropertyReference[] properties = {new PropertyRef(CarInfoAdapter.class, "isPopupMenuShow", "isPopupMenuShow()Z")};
}
