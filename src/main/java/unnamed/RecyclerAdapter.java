/*
 * Shows the photo list of a RatingsHolder in a RecyclerView. Each item is a 96dp square
 * SimpleDraweeView with a 4dp right margin. The constructor registers itself as the holder's
 * adapter. Count and binding read holder.photos directly, so changes to that list need the
 * adapter's notify calls.
 */
package unnamed;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows a set's photos as square thumbnails in a row; a tap tells the set's listener.
 */
public final class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.PhotoHolder> {
    public final RatingsHolder holder;

    public RecyclerAdapter(RatingsHolder holder) {
        this.holder = holder;
        holder.adapter = this;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView view = new SimpleDraweeView(parent.getContext());
        int size = DimensionUtils.dpToPx(parent.getResources(), 96);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = DimensionUtils.dpToPx(parent.getResources(), 4);
        view.setLayoutParams(params);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoHolder viewHolder, int position) {
        Photo2 photo = holder.photos.get(position);
        SimpleDraweeView view = (SimpleDraweeView) viewHolder.itemView;
        // A null or empty thumbnail falls back to imageUrl; if imageUrl is also null, the view
        // gets a null Uri.
        String url = photo.thumbnailUrl != null && photo.thumbnailUrl.length() != 0 ? photo.thumbnailUrl : photo.imageUrl;
        view.setImageURI(url == null ? null : Uri.parse(url));
        view.setOnClickListener(v -> {
            // Reads the position at tap time, so a list that shifted since binding still reports
            // the right photo; NO_POSITION taps are ignored.
            int at = viewHolder.getBindingAdapterPosition();
            OnPhotoClickListener listener = holder.listener;
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onPhotoSelected(at, holder.photos.get(at), view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return holder.photos.size();
    }

    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        public PhotoHolder(SimpleDraweeView view) {
            super(view);
        }
    }
}
