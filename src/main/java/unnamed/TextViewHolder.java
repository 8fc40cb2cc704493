/*
 * List view holder that inflates a fixed layout through its base class and keeps one TextView from
 * it.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public final class TextViewHolder extends ViewHolderBase {
    public final TextView textView;


    public TextViewHolder(ViewGroup viewGroup) {
        super(2131493082, viewGroup);
        // The cast requires the view with this id in that layout to be a TextView.
        this.textView = (TextView) itemView.findViewById(2131296655);
    }
}
