package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds several row kinds chosen by type. The holder and data casts must match that type or they
 * throw.
 */
public final class ViewHolderBinder implements Binder2 {
    public final int type;

    public ViewHolderBinder(AppContext context) {
        this.type = 1;
        new BooleanPreference("feedback_question_expanded", Boolean.TRUE, context, 0);
    }

    public ViewHolderBinder(int type) {
        this.type = type;
    }

    @Override
    public final void bind(ViewHolder holder, int position, Object data) {
        switch (type) {
            case 0:
                HeaderViewHolder2 feedbackHolder = (HeaderViewHolder2) holder;
                Void model = (Void) data;
                break;
            case 1:
                ItemViewHolder settingsHolder = (ItemViewHolder) holder;
                View container = settingsHolder.container;
                String title = (String) data;
                // A null or empty title hides the whole container.
                if (title != null && !title.isEmpty()) {
                    settingsHolder.titleView.setText(title);
                    container.setVisibility(View.VISIBLE);

                    ImageView iconView = settingsHolder.iconView;
                    // The icon is hidden whenever a title is shown.
                    iconView.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.GONE);
                }
                break;
            case 2:
                VisibilityViewHolder shmViewHolder = (VisibilityViewHolder) holder;
                boolean visible = (Boolean) data;
                shmViewHolder.toggledView.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case 3:
                FooterViewHolder historyFooterHolder = (FooterViewHolder) holder;
                Void voidData = (Void) data;
                break;
            case 4:
                DetailViewHolder searchResultHolder = (DetailViewHolder) holder;
                SearchSnapshot result = (SearchSnapshot) data;
                String searchTitle = result.title;
                String searchSubtitle = result.subtitle;
                String region = result.region;
                Integer price = result.price;
                Integer mileage = result.mileage;

                setTextOrHide(searchResultHolder.titleView, searchTitle);

                // Subtitle and region are joined, so "Center" and "North" become "Center, North".
                // When the subtitle is empty, region is used alone.
                String locationText = searchSubtitle;
                if (TextUtils.isEmpty(locationText)) {
                    locationText = region;
                } else if (!TextUtils.isEmpty(region)) {
                    locationText = locationText + ", " + region;
                }
                setTextOrHide(searchResultHolder.locationView, locationText);

                String mileageText = null;
                // A null mileage or price hides its view.
                if (mileage != null) {
                    mileageText = "Пробег: " + formatGrouped(mileage) + " км";
                }
                setTextOrHide(searchResultHolder.mileageView, mileageText);

                String priceText = null;
                if (price != null) {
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

                Context context = emptyHolder.a.getContext();
                // The colour is set on every bind because holders are reused across rows.
                int goldenYellow = context.getColor(R.color.search_result_no_result_title);
                emptyHolder.titleView.setTextColor(goldenYellow);

                String emptyText = null;
                if (TextUtils.isEmpty(emptyText)) {
                    emptyHolder.textView.setText(R.string.search_empty_default_text);
                } else {
                    emptyHolder.textView.setText(emptyText);
                }
                break;
            case 6:
                SpacerViewHolder spacerHolder = (SpacerViewHolder) holder;
                Void spacerModel = (Void) data;
                break;
            case 7:
                HeaderViewHolder historyHeaderHolder = (HeaderViewHolder) holder;
                Void headerModel = (Void) data;
                break;
            case 8:
                ButtonViewHolder2 addPlateHolder = (ButtonViewHolder2) holder;
                Void addPlateModel = (Void) data;
                break;
            default:
                UnknownViewHolder unknownHolder = (UnknownViewHolder) holder;
                Void unknownModel = (Void) data;
                break;
        }
    }

    /**
     * Only null hides the view. An empty string still shows it, blank.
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

        // Zero and negative numbers give an empty string. 1234567 gives "1 234 567", and inner
        // groups keep leading zeros, so 1005 gives "1 005".
        while (number > 0) {
            int group = number % 1000;
            number /= 1000;
            if (number > 0) {
                builder.insert(0, String.format(" %03d", group));
            } else {
                builder.insert(0, group);
            }
        }

        return builder.toString();
    }

}
