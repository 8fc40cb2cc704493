/*
 * Binds the reports screen's views and turns screen states into what they show. The constructor
 * gives the RecyclerView a vertical layout and its own adapter, and wires the scroll listener,
 * pull to refresh and the retry button to the callback fields; each callback runs only if it has
 * been set, and the field is read when the event happens, so callbacks may be set after
 * construction. showState picks which of the list, empty, error and loading views is visible. For
 * a content state it also copies the reports and the paging status into the fields that the
 * adapter and the scroll listener read.
 */
package app.core.common.vin.screen.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlavia.android.archy.widget.loading.LoadingView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.mibevia.numbers.vin.nativescreen.model.Report;

import unnamed.ContentState;
import unnamed.LoadStatus;

/**
 * The reports list: one row per report (title, VIN and check date), pull to refresh, and the
 * loading, empty and error states. Scrolling to the end asks for the next page while there is one.
 */
public final class ReportsListWidget {
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View errorView;
    public final LoadingView loadingView;
    public final SwipeRefreshLayout swipeLayout;
    public final List<Report> reports = new ArrayList<>();
    /**
     * Starts at LAST so that scrolling asks for no page before the first content state sets the
     * real paging status.
     */
    public LoadStatus paging = LoadStatus.LAST;
    public Function0<Unit> onLoadMore;
    public Function0<Unit> onRetry;
    public Function0<Unit> onRefresh;
    public Function1<String, Unit> onReportClick;

    public ReportsListWidget(RecyclerView recyclerView, View emptyView, View errorView, LoadingView loadingView,
            SwipeRefreshLayout swipeLayout, View retryButton) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.swipeLayout = swipeLayout;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new Adapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager layout = (LinearLayoutManager) view.getLayoutManager();
                // All three conditions must hold: more pages exist, a callback is set, and the
                // last visible row has reached the final report. For example, with 20 reports,
                // position 19 >= 19 fires. onScrolled can call it again on each scroll event at
                // the end until showState changes paging.
                if (paging == LoadStatus.HAS_MORE && onLoadMore != null
                        && layout.findLastVisibleItemPosition() >= reports.size() - 1) {
                    onLoadMore.invoke();
                }
            }
        });
        swipeLayout.setOnRefreshListener(() -> {
            if (onRefresh != null) {
                onRefresh.invoke();
            }
        });
        retryButton.setOnClickListener(v -> {
            if (onRetry != null) {
                onRetry.invoke();
            }
        });
    }

    public void showState(ScreenState state) {
        // Every state stops the refresh spinner, so a pull to refresh ends whatever state follows
        // it.
        swipeLayout.setRefreshing(false);
        boolean content = state instanceof ContentState;
        // Only a ContentState shows the list. Idle matches none of these checks, so it hides all
        // four views.
        recyclerView.setVisibility(content ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == ScreenState.Empty.INSTANCE ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == ScreenState.Error.INSTANCE ? View.VISIBLE : View.GONE);
        if (state == ScreenState.Loading.INSTANCE) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showProgress();
        } else {
            loadingView.setVisibility(View.GONE);
        }
        if (content) {
            ContentState loaded = (ContentState) state;
            // The list is replaced, not appended to. This matches ReportsTask, which returns the
            // whole list loaded so far.
            reports.clear();
            for (Object report : loaded.reports) {
                reports.add((Report) report);
            }
            paging = loaded.paginationState;
            // The whole data set is announced as changed because the list was rebuilt from
            // scratch.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Rows are built in code: a vertical LinearLayout with two TextViews, which onBindViewHolder
     * reaches by child index 0 and 1.
     */
    final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Turns 16 dp into pixels. At density 2 this gives 32 px on the sides and 16 px at the
            // top and bottom.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and the row
            // needs no extra fields.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Report report = reports.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(report.getTitle());
            ((TextView) row.getChildAt(1)).setText(report.getVin() + " · " + report.getCreatedAt());
            // The click listener is set again on every bind, so a recycled row opens the report it
            // now shows. The callback receives the report's URL, not its VIN.
            row.setOnClickListener(v -> {
                if (onReportClick != null) {
                    onReportClick.invoke(report.getReportUrl());
                }
            });
        }

        @Override
        public int getItemCount() {
            return reports.size();
        }
    }
}
