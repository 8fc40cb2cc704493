package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that inflates the given layout into the parent; root is the inflated view.
 */
public class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final View root;

    public LayoutViewHolder(int layoutId, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        this.root = this.itemView;
    }
}
