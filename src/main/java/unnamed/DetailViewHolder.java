/*
 * Builds a group row in code: a horizontal LinearLayout with an inflated photo cell on the left
 * and a vertical column of four text views on the right, which a binder fills later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.mibevia.numbers.databinding.ItemGridPhotoBinding;

/**
 * A group row of the search list: the group's first photo beside its details (description, place,
 * mileage and price), which ViewHolderBinder kind 4 binds.
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final ItemGridPhotoBinding photo;
    public final TextView titleView;
    public final TextView locationView;
    public final TextView mileageView;
    public final TextView priceView;

    public DetailViewHolder(ViewGroup parent) {
        super(new LinearLayout(parent.getContext()));
        LinearLayout row = (LinearLayout) itemView;
        // Inflated with attachToParent false so the next line can add it with its own weighted
        // layout params.
        photo = ItemGridPhotoBinding.inflate(LayoutInflater.from(row.getContext()), row, false);
        // Width 0 with weight 1 here and weight 2 for the details column splits the row's width
        // one to two: a 300 px row gives the photo 100 px and the details 200 px.
        row.addView(photo.getRoot(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout details = new LinearLayout(row.getContext());
        details.setOrientation(LinearLayout.VERTICAL);
        row.addView(details, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        // The call order fixes the top-to-bottom order of the column: title, location, mileage,
        // then price.
        titleView = EmptyViewHolder.addText(details);
        locationView = EmptyViewHolder.addText(details);
        mileageView = EmptyViewHolder.addText(details);
        priceView = EmptyViewHolder.addText(details);
    }
}
