/*
 * Row view holder for the plate suggestion layout. It inflates the layout through the base class
 * and looks up the plate, three region and photo views once. It then resets the plate view and
 * prepares a blur postprocessor sized to the screen density.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.norlavia.android.archy.widget.form.TwoWordView;

import ru.mibevia.numbers.R;

public final class ItemViewHolder2 extends ViewHolderBase {
    public final View container;
    public final Resources resources;
    public final TwoWordView twoWordView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final SimpleDraweeView photoView;
    public final IterativeBoxBlurPostProcessor spacingDecoration;

    public ItemViewHolder2(ViewGroup parent) {
        super(R.layout.plate_suggest_item, parent);

        container = itemView.findViewById(R.id.item_container);

        Context context = parent.getContext();
        Resources resources = context.getResources();

        this.resources = resources;

        twoWordView = itemView.findViewById(R.id.numberPlate);
        firstTextView = itemView.findViewById(R.id.region1);
        secondTextView = itemView.findViewById(R.id.region2);
        thirdTextView = itemView.findViewById(R.id.region3);
        photoView = itemView.findViewById(R.id.photoImageView);

        // Clears both words and sets black text before any data is bound to the row.
        twoWordView.setWords("", "");
        twoWordView.setTextColor(resources.getColor(R.color.colorBlack));

        // The blur radius is three density-independent pixels, converted to pixels and truncated:
        // at density 2.75 that gives 8.25, cast to 8.
        float density = resources.getDisplayMetrics().density;
        int space = (int) (density * 3);
        spacingDecoration = new IterativeBoxBlurPostProcessor(space);
    }
}
