/*
 * Builds the detail screen's photo set row by inflating its layout into the given frame, setting
 * up a horizontal list, and handing the frame, list, label and listener to a ComponentHolder3.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared static view helpers. Here: the detail screen's photo set row (the other helpers are still
 * outside the build).
 */
public abstract class AndroidResourceUtils {

    public static ComponentHolder3 createRecyclerSheet(FrameLayout frameLayout, Object sheetListener) {
        // A root is passed here, so inflate attaches the layout to frameLayout and returns
        // frameLayout itself. The lookups below therefore search the whole frame.
        View view = LayoutInflater.from(frameLayout.getContext()).inflate(2131492971, frameLayout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131296907);
        TextView textView = (TextView) view.findViewById(2131296415);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        return new ComponentHolder3(frameLayout, recyclerView, textView, sheetListener);
    }
}
