/*
 * Keeps the photo SimpleDraweeView and the NumberPlateView of an item view built by
 * ViewHolderBase, looking both up by ID once.
 */
package unnamed;

import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.mibevia.numbers.numberplate.NumberPlateView;

public final class PlateViewHolder extends ViewHolderBase {

    public final SimpleDraweeView imageView;
    public final NumberPlateView plateView;

    public PlateViewHolder(ViewGroup parent) {
        super(2131493097, parent);

        // These lookups have no null check, so a missing view leaves the field null.
        imageView = (SimpleDraweeView) itemView.findViewById(2131296904);
        plateView = (NumberPlateView) itemView.findViewById(2131296848);
    }
}
