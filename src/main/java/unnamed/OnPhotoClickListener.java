package unnamed;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Told when a photo of a shown set is tapped: its position in the set, the photo and its view.
 */
public interface OnPhotoClickListener {

    void onPhotoSelected(int position, Photo2 photo, SimpleDraweeView view);
}
