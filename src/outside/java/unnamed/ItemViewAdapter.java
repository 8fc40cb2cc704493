/*
 * Recycler adapter whose single view type, fixed at construction, selects one of four row kinds:
 * albums, a counted text line, plate records or photos. Creation and binding switch on the same
 * value, so each holder is cast back to the class created for it. The mutable listener field is
 * cast to a different callback type for each row kind, so whoever sets it must match the adapter's
 * view type.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemViewAdapter extends RecyclerAdapter {
    public final int viewType;

    /**
     * May stay null. In that case album rows get a null action and plate rows skip their bind
     * callback.
     */
    public Object listener;

    public ItemViewAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final ListItemHolder onCreateViewHolder(ViewGroup parent) {
        switch (this.viewType) {
            case 0:
                return new ItemViewHolderA(parent);
            case 1:
                TextMenuViewHolder holder = new TextMenuViewHolder(parent);
                // This click listener is attached once, when the holder is created, with the
                // adapter itself.
                holder.itemView.setOnClickListener(
                        new ClickRouter(4, this)
                );
                return holder;
            case 2:
                return new ItemViewHolderB(parent);
            default:
                return new ItemViewHolderC(parent);
        }
    }

    @Override
    public final void onBindViewHolder(ListItemHolder holder, int position, Object item) {
        switch (this.viewType) {
            case 0:
                ItemViewHolderA holderA = (ItemViewHolderA) holder;
                Album album = (Album) item;
                Uri cover = album.coverUri;
                // getClass() throws NullPointerException when an album has no cover URI.
                cover.getClass();
                holderA.imageView.setPixelPerfectImageUri(cover);
                String name = album.name;
                holderA.titleView.setText(name);
                Action action = null;
                AlbumActionProvider fn = (AlbumActionProvider) this.listener;
                if (fn != null) {
                    Object rawResult = fn.invoke(album);
                    action = (Action) rawResult;
                }
                // A listener is set even when the action is null, replacing any listener left from
                // an earlier bind.
                ActionClickListener holderClicker = new ActionClickListener(0, action);
                View rootView = holderA.rootView;
                rootView.setOnClickListener(holderClicker);
                return;
            case 1:
                TextMenuViewHolder menu = (TextMenuViewHolder) holder;
                int n = ((Number) item).intValue();
                TextView textView = menu.textView;
                Resources res = menu.itemView.getContext().getResources();
                // The count both selects the plural form and fills the format argument, so 1 and 5
                // may pick different forms of the same string.
                String plural = res.getQuantityString(R.plurals.plurals_by_car, n, new Object[]{n});
                textView.setText(plural);
                return;
            case 2:
                ItemViewHolderB itemHolder = (ItemViewHolderB) holder;
                PlateRecord2 pr = (PlateRecord2) item;
                View root = itemHolder.rootView;
                ItemSelectionListener selectionListener = new ItemSelectionListener(this, 4, pr);
                root.setOnClickListener(selectionListener);
                TextView titleView = itemHolder.titleView;
                // A null or empty VIN shows the generic history title; otherwise the VIN is
                // appended to the report title.
                if (TextUtils.isEmpty(pr.vin)) {
                    titleView.setText("История автомобиля:");
                } else {
                    String title = "Отчёт по VIN: " + pr.vin;
                    titleView.setText(title);
                }
                PlateRecordBindListener fn1 = (PlateRecordBindListener) this.listener;
                if (fn1 != null) {
                    fn1.onBind(pr);
                    return;
                }
                return;
            default:
                ItemViewHolderC itemC = (ItemViewHolderC) holder;
                Photo2 photo = (Photo2) item;

                SimpleDraweeView imageView = itemC.photoView;
                ImageRequestFactory requestBuilder = ImageRequestFactory.forUri(Uri.parse(photo.url));
                // The request is resized to the view's layout-params width and height. Those are
                // pixel sizes only for fixed dimensions; match_parent and wrap_content are
                // negative constants.
                ImageSize resize = new ImageSize(imageView.getLayoutParams().width, imageView.getLayoutParams().height, 0);
                requestBuilder.resizeOptions = resize;
                PhotoRequest request = requestBuilder.build();
                ImageControllerBuilder controllerBuilder = ImageControllers.builderSupplier.get();
                // Passing the old controller lets the builder reuse it for the new request.
                controllerBuilder.oldController = imageView.getController();
                controllerBuilder.imageRequest = request;
                imageView.setController(controllerBuilder.build());
                // The listener captures the position, holder and photo as they were when this row
                // was bound.
                imageView.setOnClickListener(
                        new PhotoClickListener(this, position, photo, itemC, 1)
                );
        }
    }
}
