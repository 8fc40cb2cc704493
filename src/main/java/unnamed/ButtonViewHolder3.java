/*
 * View holder whose base class inflates the given layout into the parent; the constructor then
 * finds the item's button by id and keeps it in a final field.
 */
package unnamed;

import ru.mibevia.numbers.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class ButtonViewHolder3 extends ViewHolderBase {

    public final Button button;

    public ButtonViewHolder3(ViewGroup parent) {
        super(2131492928, parent);
        View view = this.itemView.findViewById(R.id.itemBtnButton_button);
        this.button = (Button) view;
    }

}
