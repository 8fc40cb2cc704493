/*
 * View holder that inflates a fixed layout into the parent and looks up its photo view and number
 * plate view once, at construction.
 */
package unnamed;

import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.mibevia.numbers.numberplate.NumberPlateView;

public final class PlateViewHolder2 extends ViewHolderBase {
    public final SimpleDraweeView photoView;
    public final NumberPlateView plateView;
    public PlateViewHolder2(ViewGroup parent) {
        super(2131493098, parent);
        this.photoView = (SimpleDraweeView)this.itemView.findViewById(2131296904);
        this.plateView = (NumberPlateView)this.itemView.findViewById(2131296848);
    }
}
