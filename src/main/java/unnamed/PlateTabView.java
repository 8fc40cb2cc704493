/*
 * Inflates the page once and keeps the list and the empty hint. Each show call swaps in a new
 * adapter that reads the given list directly, so that list must not change while it is shown. Row
 * taps go back to the controller: the mark to toggleFavorite, the row to onPlateSelected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.history.SavingVisibilityRecyclerView;

/**
 * The plate search page of the search tabs: the search history, newest first, each plate with the
 * count of its new photos and its favourite mark; with no history a hint shows instead.
 */
public final class PlateTabView {
    public final android.view.View view;
    public final SavingVisibilityRecyclerView list;
    public final android.view.View empty;

    public PlateTabView(ViewGroup pager) {
        // attachToRoot is false, so the pager supplies layout params but the view is not added to
        // it here.
        this.view = LayoutInflater.from(pager.getContext()).inflate(R.layout.search_page_plate, pager, false);
        this.list = view.findViewById(R.id.history_list);
        this.empty = view.findViewById(R.id.empty_text);
        // The list lays out no rows until it has a layout manager.
        list.setLayoutManager(new LinearLayoutManager(pager.getContext()));
    }

    /** A tap on a row searches its plate, a tap on its mark adds it to the favourites or takes it out. */
    public void show(List<HistoryItem> history, PlateTabController controller) {
        // Exactly one of the list and the hint is visible; an empty history shows only the hint.
        list.setVisibility(history.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        empty.setVisibility(history.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        // A new adapter on every show, so the whole list rebinds even when one favourite changed.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return history.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass; child views are
                // looked up by id on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_history, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                HistoryItem item = history.get(position);
                android.view.View row = holder.itemView;
                ((TextView) row.findViewById(R.id.title)).setText(
                        PlateData.plateDataToFormattedString(item.plateData) + " " + item.plateData.region());
                TextView newPhotos = row.findViewById(R.id.new_photos);
                // The count is formatted as text into badge_unread_count, e.g. 3 becomes "3".
                newPhotos.setText(row.getResources().getString(R.string.badge_unread_count, String.valueOf(item.newPhotosCount)));
                // With 0 new photos the badge is hidden, though its text is still set.
                newPhotos.setVisibility(item.newPhotosCount > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
                ImageView favorite = row.findViewById(R.id.action_bookmark);
                // Filled bookmark for a favourite, outlined otherwise.
                favorite.setImageResource(item.favorite ? R.drawable.ic_bookmark_24dp : R.drawable.ic_bookmark_border_24dp);
                // Listeners are set again on every bind, so a recycled row acts on its current
                // item, not an earlier one.
                favorite.setOnClickListener(v -> controller.toggleFavorite(item));
                row.setOnClickListener(v -> controller.onPlateSelected.accept(item.plateData));
            }
        });
    }
}
