/*
 * Keeps the title TextView of an item view built by ViewHolderBase.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

public final class ItemViewHolder3 extends ViewHolderBase {

    public final TextView title;

    public ItemViewHolder3(ViewGroup parent) {
        super(2131493079, parent);

        // A missing view fails here at once with NullPointerException.
        title = Objects.requireNonNull(itemView.findViewById(2131296859));
    }
}
