/*
 * Binds a photo thumbnail and a licence-plate badge into a PlateViewHolder, with viewType choosing
 * how the element is read. Type 0 takes a Photo2 and shows its first plate. Other types take a
 * ListItem, look the photo up by index in its source, and show the plate only when the photo lists
 * that item's number. Both load the thumbnail through a pooled controller builder.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.numberplate.NumberPlateView;

public final class PlateItemBinder implements Binder2 {

  /**
   * Used as both dimensions passed to ImageSize for the thumbnail request; the bind parameter
   * position_clickData is only forwarded to the click listener.
   */
  public int position;
  public final int viewType;

  /**
   * When this is null, bind clears the image view's click listener, so a recycled view keeps no
   * listener from its previous element.
   */
  public Object clickListener;

  public PlateItemBinder(int viewType) {
    this.viewType = viewType;

  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(ViewHolder viewHolder, int position_clickData, Object element){
    switch (viewType) {
      case 0: {
        PlateViewHolder holder = (PlateViewHolder) viewHolder;
        Photo2 photo = (Photo2) element;
        final String imageLink = photo.thumbnailUrl;
        final ArrayList<RussianLicencePlate> numbers = photo.carplates;
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.fromUri(Uri.parse(imageLink));
        requestBuilder.resizeOptions = new ImageSize(position, position, 0);
        ImageRequest request = requestBuilder.build();
        ControllerBuilder controllerBuilder = DraweeControllerBuilderPool.INSTANCE.get();
        SimpleDraweeView imageView = holder.imageView;
        NumberPlateView plateView = holder.plateView;
        // The view's current controller goes to the builder along with the new request, and the
        // built controller then replaces it.
        controllerBuilder.oldController = imageView.getController();
        controllerBuilder.imageRequest = request;
        imageView.setController(controllerBuilder.build());
        imageView.setOnClickListener(clickListener != null ? new PhotoClickListener(this, position_clickData, photo, holder, 0) : null);
        // An empty list and a null first entry both hide the badge; otherwise the first plate is
        // shown with the total count, so three plates show the first with count 3.
        if (numbers.size() > 0 && numbers.get(0) != null) {
          PlateData plateData = numbers.get(0).plateData();
          plateView.setVisibility(View.VISIBLE);
          plateView.applyPlate(PlateConverter.toRecord(plateData), numbers.size());
        } else {
          plateView.setVisibility(View.GONE);
        }
        break;
      }
      default: {
        PlateViewHolder holder = (PlateViewHolder) viewHolder;
        ListItem listItem = (ListItem) element;
        Photo2 photo = (Photo2) listItem.source.photos.get(listItem.index);
        final String imageLink = photo.thumbnailUrl;
        final ArrayList<RussianLicencePlate> numbers = photo.carplates;
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.fromUri(Uri.parse(imageLink));
        requestBuilder.resizeOptions = new ImageSize(position, position, 0);
        ImageRequest request = requestBuilder.build();
        ControllerBuilder controllerBuilder = DraweeControllerBuilderPool.INSTANCE.get();
        SimpleDraweeView imageView = holder.imageView;
        NumberPlateView plateView = holder.plateView;
        controllerBuilder.oldController = imageView.getController();
        controllerBuilder.imageRequest = request;
        imageView.setController(controllerBuilder.build());
        imageView.setOnClickListener(clickListener != null ? new ListItemClickListener(this, listItem, holder, 1) : null);
        // The match relies on contains and therefore on how RussianLicencePlate compares; the
        // badge is drawn from this constructed plate, not from the list entry.
        final RussianLicencePlate plate = new RussianLicencePlate(0, listItem.number);
        if (numbers.contains(plate)) {
          plateView.setVisibility(View.VISIBLE);
          plateView.applyPlate(PlateConverter.toRecord(plate.plateData()), numbers.size());
        } else {
          plateView.setVisibility(View.GONE);
        }
        break;
      }
    }
  }



}
