/*
 * A click event carrying a Photo2 and the SimpleDraweeView that shows it. Both must be non-null at
 * construction. Equality passes each pair of fields to hc1.b.
 */
package unnamed;

import com.facebook.drawee.view.SimpleDraweeView;

public final class PhotoItemClicked implements ClickEvent {
    public final Photo2 item;
    public final SimpleDraweeView photoView;

    public PhotoItemClicked(Photo2 photo, SimpleDraweeView photoView) {
        // A null photo or view fails here.
        photo.getClass();
        photoView.getClass();
        this.item = photo;
        this.photoView = photoView;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoItemClicked)) {
            return false;
        }
        PhotoItemClicked photoItemClicked = (PhotoItemClicked) other;
        if (!hc1.b(this.item, photoItemClicked.item)) {
            return false;
        }
        return hc1.b(this.photoView, photoItemClicked.photoView);
    }

    @Override
    public int hashCode() {
        // Only item.id feeds the hash, not the whole item: id 5 with a view hash of 7 gives 5*31+7
        // = 162.
        return (Long.hashCode(this.item.id) * 31) + this.photoView.hashCode();
    }

    @Override
    public String toString() {
        return "PhotoItemClicked(item=" + this.item + ", photoView=" + this.photoView + ')';
    }
}
