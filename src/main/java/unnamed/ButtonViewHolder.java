/*
 * Finds one view under the superclass's root by id and keeps it as a Button; getClass throws early
 * if it is missing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class ButtonViewHolder extends LayoutViewHolder {
    public final Button button;

    public ButtonViewHolder(ViewGroup viewGroup) {
        super(2131493089, viewGroup);
        View view = this.root.findViewById(2131296407);
        view.getClass();
        this.button = (Button) view;
    }
}
