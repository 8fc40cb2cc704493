/*
 * Shows the report causes as a vertical list with one TextView row per cause, holding the cause's
 * title string. A tap calls clicks with that cause. clicks is read only when the tap happens, so
 * it can be set after construction; while it is null, taps do nothing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Shows the causes by their titles, spaced apart; a tap hands the cause to the click listener.
 */
public final class CausesPresenter {
    public final RecyclerView recyclerView;
    public Function1<ReportCause, ?> clicks;

    public CausesPresenter(RecyclerView recyclerView, int spacing, Resources resources, List<ReportCause> causes) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each row gets spacing pixels on its left, top and right and none below, so with
                // spacing 16 there are 16 px between rows.
                outRect.set(spacing, spacing, spacing, 0);
            }
        });
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView title = new TextView(parent.getContext());
                // Matching the parent's width makes the whole width of the row tappable.
                title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(title) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ReportCause cause = causes.get(position);
                ((TextView) holder.itemView).setText(resources.getString(cause.titleRes));
                // The listener is set again on every bind because a recycled holder would
                // otherwise still report the cause it showed before.
                holder.itemView.setOnClickListener(v -> {
                    if (clicks != null) {
                        clicks.invoke(cause);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The count is read from causes on each call, and no change to the list is
                // announced to the adapter.
                return causes.size();
            }
        });
    }
}
