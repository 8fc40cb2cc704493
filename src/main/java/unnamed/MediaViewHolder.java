/*
 * Holds one full-width watch item row. The base class is given the watch_item_full layout and the
 * parent group, then the thumbnail image, its frame container and the description text are looked
 * up once and kept in fields.
 */
package unnamed;

import ru.mibevia.numbers.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MediaViewHolder extends ViewHolderBase {
    public final SimpleDraweeView imageView;
    public final FrameLayout container;
    public final TextView titleView;

    public MediaViewHolder(ViewGroup group) {
        super(R.layout.watch_item_full, group);
        View requireViewById = itemView.findViewById(R.id.thumb);
        imageView = (SimpleDraweeView) requireViewById;
        View requireViewById2 = itemView.findViewById(R.id.thumb_container);
        container = (FrameLayout) requireViewById2;
        View requireViewById3 = itemView.findViewById(R.id.description);
        titleView = (TextView) requireViewById3;
    }
}
