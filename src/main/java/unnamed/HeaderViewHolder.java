/*
 * Inflates the map header row layout and looks up its title, body and date text views once, so
 * binding code can set them directly.
 */
package unnamed;

import ru.mibevia.numbers.R;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

public final class HeaderViewHolder extends ViewHolderBase {

    public final TextView titleView;
    public final TextView bodyView;
    public final TextView dateView;

    public HeaderViewHolder(final ViewGroup root) {
        super(R.layout.adapters_map_header, root);
        // requireNonNull makes construction fail at once if the inflated layout lacks any of these
        // ids.
        titleView = Objects.requireNonNull(itemView.findViewById(R.id.title));
        bodyView = Objects.requireNonNull(itemView.findViewById(R.id.body));
        dateView = Objects.requireNonNull(itemView.findViewById(R.id.date));
    }

}
