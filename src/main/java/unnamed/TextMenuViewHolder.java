/*
 * Passes R.layout.nr_fragment and the parent to ViewHolderBase, then finds the child with id
 * R.id.icon in itemView and keeps it as a TextView.
 */
package unnamed;

import android.view.View;
import ru.mibevia.numbers.R;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextMenuViewHolder extends ViewHolderBase {

    public final TextView textView;

    public TextMenuViewHolder(ViewGroup parent) {
        super(R.layout.nr_fragment, parent);

        View findViewById = this.itemView.findViewById(R.id.icon);
        this.textView = (TextView) findViewById;
    }
}
