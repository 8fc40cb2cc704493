/*
 * Binds the row type fixed at construction to a view holder. Only types 1 and 2 change any view.
 * The other types just cast their holder and a Void data argument and set nothing.
 */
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

    /**
     * Fixes the type at 1, the title-row branch.
     */
    public ViewHolderBinder(AppContext context) {
        this.type = 1;
        new BooleanPreference("feedback_question_expanded", Boolean.TRUE, context, 0);
    }

    public ViewHolderBinder(int type) {
        this.type = type;
    }

    @Override
    public final void bind(ViewHolder holder, int position, Object data) {
        // `type` is final, so one binder always takes the same branch. Data for the Void branches
        // must be null, since any non-null object fails that cast.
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
                // Unboxing throws NullPointerException on null data. True shows the view and false
                // makes it GONE.
                boolean visible = (Boolean) data;
                shmViewHolder.toggledView.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case 3:
                FooterViewHolder historyFooterHolder = (FooterViewHolder) holder;
                Void voidData = (Void) data;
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
            // Types 4 and 5, any negative type and any type above 8 arrive here.
            default:
                UnknownViewHolder unknownHolder = (UnknownViewHolder) holder;
                Void unknownModel = (Void) data;
                break;
        }
    }
}
