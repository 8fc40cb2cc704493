package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one list item into its row holder at a position.
 */
public interface Binder2 {
    void bind(RecyclerView.ViewHolder viewHolder, int position, Object item);
}
