/*
 * View holder built on the base class's layout inflation; the constructor looks up the item's text
 * field by id and keeps it, cast to the form edit-text widget type.
 */
package unnamed;

import ru.mibevia.numbers.R;

import android.view.View;
import android.view.ViewGroup;

import com.norlavia.android.archy.widget.form.DromEditTextView;

public final class FormEditViewHolder extends ViewHolderBase {

    public final DromEditTextView editText;

    public FormEditViewHolder(ViewGroup parent) {
        super(2131492944, parent);
        View view = this.itemView.findViewById(R.id.itemBtnEditText_text);
        this.editText = (DromEditTextView) view;
    }
}
