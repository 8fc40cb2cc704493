/*
 * Builds list item views from a kind key fixed at construction. layoutRes is only compared against
 * case values and is never passed to the inflater. Kinds 0, 1 and 2 inflate fixed layouts and pass
 * their required child views to HeaderHolder, PlateCardBinder and PaddingTarget. Kind 3 creates a
 * LoadingView in code. Any other value inflates the title-and-icon layout for TitleIconHolder.
 * Each result is an ItemView that pairs the holder with its root view, and every child lookup uses
 * requireNonNull, so a layout missing a view fails at creation.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norlavia.android.archy.widget.loading.LoadingView;
import com.norlavia.android.multiselectgallery.ui.FitImageSizeDraweeView;

import java.util.Objects;

import ru.mibevia.numbers.numberplate.NumberPlateView;

public final class ViewHolderFactory2 implements ItemViewFactory {

   public final int layoutRes;

   public ViewHolderFactory2(int layoutRes) {
      this.layoutRes = layoutRes;
   }

   @Override
   public final ItemView createViewHolder(Context context, ViewGroup group) {
      Object object;
      switch(this.layoutRes){
         case 0:
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot false makes group supply layout params without adding the view, leaving
            // attachment to the list.
            View v = inflater.inflate(2131492931, group, false);

            HeaderHolder headViewHolder = new HeaderHolder(v, (TextView) Objects.requireNonNull(v.findViewById(2131296330)));
            object = new ItemView(headViewHolder, v);
            break;
         case 1:
            View rootView = LayoutInflater.from(context).inflate(2131493053, group, false);

            // Find the views in the inflated layout
            SimpleDraweeView photoImageView = (SimpleDraweeView) Objects.requireNonNull(rootView.findViewById(2131296904));
            NumberPlateView plateView = (NumberPlateView) Objects.requireNonNull(rootView.findViewById(2131296426));
            ViewGroup infoContainerView = (ViewGroup) Objects.requireNonNull(rootView.findViewById(2131296828));
            // All four views are required; PlateCardBinder receives them in this order.
            Button checkAdView = (Button) Objects.requireNonNull(rootView.findViewById(2131296558));

            PlateCardBinder photoCardBinder = new PlateCardBinder(photoImageView, plateView, infoContainerView, checkAdView);

            object = new ItemView(photoCardBinder, rootView);
            break;
         case 2:
            LayoutInflater inflaterPhoto = LayoutInflater.from(context);
            View view = inflaterPhoto.inflate(2131492936, group, false);

            FitImageSizeDraweeView fitImageSizeDraweeView = (FitImageSizeDraweeView) Objects.requireNonNull(view.findViewById(2131296687));
            FrameLayout frameLayout = (FrameLayout) Objects.requireNonNull(view.findViewById(2131297005));
            // The PaddingTarget pairs the image with the FrameLayout around it.
            PaddingTarget paddingTarget = new PaddingTarget(fitImageSizeDraweeView, frameLayout);
            object = new ItemView(paddingTarget, view);
            break;
         case 3:
            LoadingView loadingView = new LoadingView(context);
            loadingView.setBackground(null);
            // Explicit params are set because this view is not inflated against a parent; it fills
            // the width and wraps its height.
            loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The loading view acts as both the holder and the root view.
            ItemView loadingViewHolder = new ItemView(loadingView, loadingView);
            object = loadingViewHolder;
            break;
         // Any value other than 0–3, such as 4 or -1, builds this title-and-icon item.
         default:
            LayoutInflater inflaterNomer = LayoutInflater.from(context);
            View v1 = inflaterNomer.inflate(2131493056, group, false);

            TextView titleView = (TextView) Objects.requireNonNull(v1.findViewById(2131297117));
            ImageView imageView = (ImageView) Objects.requireNonNull(v1.findViewById(2131296680));

            TitleIconHolder plateViewHolder = new TitleIconHolder(v1, titleView, imageView);
            object = new ItemView(plateViewHolder, v1);
            break;
      }

      return (ItemView)object;
   }
}
