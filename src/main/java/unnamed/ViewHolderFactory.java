package unnamed;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * A strategy for creating view holders.
 */
public interface ViewHolderFactory {

  /**
   * Create a view holder.
   *
   * @param parent The parent view group
   * @return     A new view holder
   */
  ViewHolder createViewHolder(ViewGroup parent);
}
