/*
 * Keeps photo rows and group rows in one shared list, items.rows. submit appends a photo row,
 * while setGroups swaps the previous groups for new ones and leaves the photo rows in place. Every
 * bind rebuilds a row's children from scratch inside a plain vertical LinearLayout, branching on
 * the item's class.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * The rows of the upload screen's list: an uploaded photo (its image through Fresco, its plates and
 * its remove action, the callbacks' click handler) and the photo sets (the title a SearchSnapshot
 * reads and the photos' count).
 */
public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.RowHolder> {
    public final SearchState items;
    /**
     * The groups last added to items.rows, kept so the next setGroups can remove exactly those.
     */
    public final ArrayList groups = new ArrayList();
    public SearchCallbacks callbacks;

    public SearchAdapter(SearchState items) {
        this.items = items;
    }

    public void submit(UploadedPhotoModel model, SearchOptions options, SearchCallbacks callbacks) {
        // The latest callbacks replace earlier ones, and rows bound from then on use them, since
        // the remove button reads this field at bind time.
        this.callbacks = callbacks;
        items.rows.add(model);
        notifyDataSetChanged();
    }

    public void setGroups(List groups) {
        // The old groups leave before the new ones come in, so repeated calls don't pile up; the
        // new groups go after any photo rows.
        items.rows.removeAll(this.groups);
        this.groups.clear();
        this.groups.addAll(groups);
        items.rows.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.rows.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        LinearLayout row = holder.row;
        // Rows are recycled, so the previous item's views are dropped before this item's are
        // added.
        row.removeAllViews();
        Object item = items.rows.get(position);
        if (item instanceof UploadedPhotoModel) {
            UploadedPhotoModel model = (UploadedPhotoModel) item;
            SimpleDraweeView image = new SimpleDraweeView(row.getContext());
            // Width over height of 4:3.
            image.setAspectRatio(4f / 3);
            image.setImageURI(model.imageUri);
            row.addView(image);
            for (Object plate : model.carplates) {
                row.addView(text(row, ((PlateData) plate).plateData()));
            }
            // The photo's remove action.
            View remove = text(row, "Удалить");
            remove.setOnClickListener(callbacks.clickHandler);
            row.addView(remove);
        } else {
            // Any item that isn't an UploadedPhotoModel is cast to PhotoGroup.
            PhotoGroup group = (PhotoGroup) item;
            String title = new SearchSnapshot(group).title;
            // With a title "X" and 3 photos this reads "X 3 фото"; a null title leaves just "3
            // фото".
            row.addView(text(row, (title != null ? title + " " : "") + group.photos.size() + " фото"));
        }
    }

    private static View text(ViewGroup parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        return view;
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;

        public RowHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }
}
