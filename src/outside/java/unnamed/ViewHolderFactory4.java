/*
 * Builds a view holder for the given parent, chosen by kind. Kinds 0 to 3 map to entry, text,
 * title and footer holders, and any other kind maps to ItemViewHolder3.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewHolderFactory4 implements unnamed.ViewHolderFactory
{
    public final int kind;
    
    public ViewHolderFactory4(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final ViewHolder createViewHolder(final ViewGroup viewGroup) {
        switch (this.kind) {
            case 0: {
                return new EntryViewHolder(viewGroup);
            }
            case 1: {
                return new TextViewHolder(viewGroup);
            }
            case 2: {
                return new TitleViewHolder(viewGroup);
            }
            case 3: {
                // The footer holder alone takes an extra fixed number ahead of the parent.
                return new FooterViewHolder(2131492946, viewGroup);
            }
            default: {
                return new ItemViewHolder3(viewGroup);
            }
        }
    }
}
