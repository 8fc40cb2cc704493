/*
 * View holder that inflates the gallery item layout through its base class. It looks up the
 * action, content, title and subtitle views once and keeps them in fields.
 */
package unnamed;

import ru.mibevia.numbers.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class GalleryItemHolder extends ViewHolderBase {

    public final View actionView;
    public final View contentView;
    public final TextView subtitleView;
    public final TextView titleView;

    public GalleryItemHolder(ViewGroup viewGroup) {
        super(R.layout.item_gallery, viewGroup);
        View action = this.itemView.findViewById(R.id.action_view);
        // getClass() throws NullPointerException when findViewById returns null, so a layout
        // missing any of the four ids fails at construction rather than at first use.
        action.getClass();
        this.actionView = action;
        View content = this.itemView.findViewById(R.id.content_view);
        content.getClass();
        this.contentView = content;
        View title = this.itemView.findViewById(R.id.title_view);
        title.getClass();
        this.titleView = (TextView) title;
        View subtitle = this.itemView.findViewById(R.id.subtitle_view);
        subtitle.getClass();
        this.subtitleView = (TextView) subtitle;
    }
}
