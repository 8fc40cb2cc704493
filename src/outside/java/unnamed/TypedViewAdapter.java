/*
 * Adapter whose single viewType, fixed at construction, selects both the holder createViewHolder
 * builds and how bindViewHolder fills it. The holder passed to bindViewHolder must therefore come
 * from the same instance's createViewHolder, or the cast fails. Types 0 to 4 use dedicated
 * holders, and any other value uses a LayoutViewHolder inflated from a layout resource.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class TypedViewAdapter extends RecyclerAdapter {
    public final int viewType;

    public TypedViewAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }


    @Override
    public final ViewHolder createViewHolder(ViewGroup parentView) {
        switch (this.viewType) {
            case 0: {
                // Type 0 uses an empty plain View, so it shows nothing and needs no binding.
                return new ItemViewHolder4(new View(parentView.getContext()));
            }
            case 1: {
                return new CarInfoFieldViewHolder(parentView);
            }
            case 2: {
                return new StringViewHolder(parentView);
            }
            case 3: {
                return new FormattedTextViewHolder(parentView);
            }
            case 4: {
                return new SimpleTextViewHolder(parentView);
            }
            default: {
                return new LayoutViewHolder(2131493102, parentView);
            }
        }
    }

    @Override
    public final void bindViewHolder(ViewHolder holder, int data, Object payload) {
        // The payload's type follows viewType: Unit for 0 and the default, CarInfoField for 1, and
        // String for 2 to 4. A null payload throws in types 1, 2 and 4, while type 3 accepts null.
        switch (this.viewType) {
            case 0: {
                final ItemViewHolder4 holder2 = (ItemViewHolder4) holder;
                final Unit item = (Unit) payload;
                // Nothing to bind.
                return;
            }
            case 1: {
                final CarInfoFieldViewHolder holder3 = (CarInfoFieldViewHolder) holder;
                final CarInfoField item2 = (CarInfoField) payload;
                item2.getClass();
                // A field named Color with value Red shows "Color:" in the name view and "Red" in
                // the value view.
                holder3.nameView.setText(item2.name + ":");
                holder3.valueView.setText(item2.value);
                return;
            }
            case 2: {
                final StringViewHolder holder4 = (StringViewHolder) holder;
                final String item3 = (String) payload;
                item3.getClass();
                holder4.textView.setText(item3);
                return;
            }
            case 3: {
                final FormattedTextViewHolder holder5 = (FormattedTextViewHolder) holder;
                final String item4 = (String) payload;
                final Context context = holder5.itemView.getContext();
                context.getClass();
                String text;
                // A null string selects a fixed resource text; otherwise the string is inserted as
                // the argument of a format resource.
                if (item4 == null) {
                    text = context.getString(2131821192);
                    text.getClass();
                } else {
                    text = context.getString(2131821193, item4);
                    text.getClass();
                }
                holder5.textView.setText(text);
                return;
            }
            case 4: {
                final SimpleTextViewHolder holder6 = (SimpleTextViewHolder) holder;
                final String item5 = (String) payload;
                item5.getClass();
                holder6.textView.setText(item5);
                return;
            }
            default: {
                final LayoutViewHolder holder7 = (LayoutViewHolder) holder;
                final Unit item6 = (Unit) payload;
                // Nothing to bind.
                return;
            }
        }
    }
}
