/*
 * Fills a row's views from its model according to the type fixed at construction. Any type other
 * than 4 or 5 leaves the holder untouched. setTextOrHide and formatGrouped are the helpers the
 * detail branch uses for each line.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.mibevia.numbers.R;

/**
 * Binds a row kind of a list, chosen by type: here a search group's details (4) and the search's
 * empty result (5). The other kinds' holders are in no file; their binding waits in src/outside/java.
 */
public final class ViewHolderBinder implements Binder2 {
    public final int type;

    public ViewHolderBinder(int type) {
        this.type = type;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, int position, Object data) {
        switch (type) {
            case 4:
                // The casts follow the type, so a holder or data object of another class throws
                // ClassCastException.
                DetailViewHolder searchResultHolder = (DetailViewHolder) holder;
                SearchSnapshot result = (SearchSnapshot) data;
                String searchTitle = result.title;
                String searchSubtitle = result.subtitle;
                String region = result.region;
                Integer price = result.price;
                Integer mileage = result.mileage;

                setTextOrHide(searchResultHolder.titleView, searchTitle);

                String locationText = searchSubtitle;
                // Subtitle "A" and region "B" give "A, B". A null or empty subtitle uses the
                // region alone, and a null region then hides the line.
                if (TextUtils.isEmpty(locationText)) {
                    locationText = region;
                } else if (!TextUtils.isEmpty(region)) {
                    locationText = locationText + ", " + region;
                }
                setTextOrHide(searchResultHolder.locationView, locationText);

                String mileageText = null;
                if (mileage != null) {
                    // Only a present mileage gets a line, and a null hides the view. 125000 is
                    // shown as "125 000" between the fixed prefix and the km suffix.
                    mileageText = "Пробег: " + formatGrouped(mileage) + " км";
                }
                setTextOrHide(searchResultHolder.mileageView, mileageText);

                String priceText = null;
                if (price != null) {
                    // Price follows the same rule, with the ruble sign as its suffix.
                    priceText = "Цена: " + formatGrouped(price) + " ₽";
                }
                setTextOrHide(searchResultHolder.priceView, priceText);
                break;
            case 5:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                Void emptyModel = (Void) data;

                String emptyTitle = null;
                if (TextUtils.isEmpty(emptyTitle)) {
                    emptyHolder.titleView.setText(R.string.search_empty_default_title);
                } else {
                    emptyHolder.titleView.setText(emptyTitle);
                }

                Context context = emptyHolder.itemView.getContext();
                int goldenYellow = context.getColor(R.color.search_result_no_result_title);
                // The color is read through the row's own context, so it resolves against that
                // context's theme.
                emptyHolder.titleView.setTextColor(goldenYellow);

                String emptyText = null;
                if (TextUtils.isEmpty(emptyText)) {
                    emptyHolder.textView.setText(R.string.search_empty_default_text);
                } else {
                    emptyHolder.textView.setText(emptyText);
                }
                break;
        }
    }

    /**
     * Hides the view only for null, so an empty string leaves it visible with no text. A non-null
     * value makes it visible again, which matters for recycled rows.
     */
    public static void setTextOrHide(TextView textView, String value) {
        if (value != null) {
            textView.setText(value);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    // Formats a number with space-separated groups of three digits
    public static String formatGrouped(int number) {
        StringBuilder builder = new StringBuilder();

        // Zero gives "0" and negative numbers give an empty string. 1234567 gives "1 234 567", and inner
        // groups keep leading zeros, so 1005 gives "1 005".
        if (number == 0) {
            return "0";
        }
        while (number > 0) {
            int group = number % 1000;
            number /= 1000;
            if (number > 0) {
                builder.insert(0, String.format(" %03d", group));
            } else {
                // The leading group gets no padding or separator: 12345 first inserts " 345", then
                // "12", giving "12 345".
                builder.insert(0, group);
            }
        }

        return builder.toString();
    }
}
