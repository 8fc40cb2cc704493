package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The search list's row for a plate with no photos: a title and a text, which ViewHolderBinder
 * kind 5 binds.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView textView;

    public EmptyViewHolder(ViewGroup parent) {
        super(new LinearLayout(parent.getContext()));
        LinearLayout view = (LinearLayout) itemView;
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DimensionUtils.dpToPx(view.getResources(), 24.0F);
        view.setPadding(padding, padding, padding, padding);
        titleView = addText(view);
        textView = addText(view);
    }

    /** A text view added at the end of the parent. */
    public static TextView addText(LinearLayout parent) {
        TextView text = new TextView(parent.getContext());
        parent.addView(text);
        return text;
    }
}
