package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Binds an item kind of a list. Kind 2: the row button, whose clicks go to the owner. (The binding
 * of the other kinds is still outside the build.)
 */
public final class ItemBinder implements Binder2 {
    public final int kind;
    public Object owner;

    public ItemBinder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(ViewHolder viewHolder, int i, Object item) {
        switch (this.kind) {
            case 2:
                Void value = (Void) item;
                ((ButtonViewHolder3) viewHolder).button.setOnClickListener((ClickDispatcher) this.owner);
                return;
        }
    }

    public ItemBinder(int kind) {
        this.kind = kind;
    }
}
