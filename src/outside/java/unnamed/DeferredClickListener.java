/*
 * Click listener that carries four untyped arguments and an action code, and switches on the code
 * in onClick. The only constructor fixes the code at 1, the crop click. If the crop rectangle
 * covers the whole image, it returns the source Uri at once with result code -1; otherwise it
 * starts a crop into the output Uri. The other branches expand a description row, or dismiss a
 * Dismissable and dispatch a chosen Uri.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.HashSet;

public final class DeferredClickListener implements View.OnClickListener {

    private final int action;
    private final Object arg1;
    private final Object arg2;
    private final Object arg3;
    private final Object arg4;

    /**
     * arg3 gets outputUri and arg4 gets launcher, matching onClick's casts for action 1.
     */
    public DeferredClickListener(PollBannerView bannerView, Uri sourceUri, IntentLauncher2 launcher, Uri outputUri) {
        this.action = 1;
        this.arg1 = bannerView;
        this.arg2 = sourceUri;
        this.arg4 = launcher;
        this.arg3 = outputUri;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (action) {
            case 1:
                PollBannerView pollBannerView = (PollBannerView) first;
                LoadingHolder loadingHolder = (LoadingHolder) pollBannerView.fourthStar;
                Uri uri = (Uri) second;
                IntentLauncher2 resultLauncher = (IntentLauncher2) fourth;
                Uri outputUri = (Uri) third;
                CropImageView cropImageView = (CropImageView) pollBannerView.container;
                // When nothing is cropped away, the source uri fills both CropResult fields and no
                // image is written; -1 equals Activity.RESULT_OK.
                if (cropImageView.getCropRect().equals(cropImageView.getWholeImageRect())) {
                    Intent intent = new Intent();
                    CropResult cropResult = new CropResult(uri, uri);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("result_cropped_image", cropResult);
                    intent.putExtras(bundle);
                    loadingHolder.onResultReady();
                    resultLauncher.launchForResult(intent, -1);
                    return;
                }
                cropImageView.getClass();
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // With cropImageView.H null, the click only logs a warning: nothing is written and
                // onCropStarted is not called.
                if (cropImageView.H == null) {
                    Connectivity.warn("mOnCropImageCompleteListener is not set");
                    return;
                }
                // Passes outputUri, JPEG and 90 to cropImageView.h, and only then tells the holder
                // that the crop started.
                cropImageView.h(outputUri, compressFormat, 90);
                loadingHolder.onCropStarted();
                return;
            case 2:
                ItemBinder itemBinder = (ItemBinder) first;
                ExpandableItem expandableItem = (ExpandableItem) second;
                TextViewHolder textViewHolder = (TextViewHolder) third;
                String description = (String) fourth;
                // Marks the item expanded, shows the full text and records the id in the HashSet
                // returned by the bundle property. It then removes the text view's click listener
                // so this code does not run again for that view.
                expandableItem.expanded = true;
                TextView textView = textViewHolder.textView;
                ItemBinder.setDescriptionText(textView, description);
                ConsumerState consumerState = (ConsumerState) itemBinder.owner;
                long id = expandableItem.id;
                Container container = (Container) consumerState.content;
                BundleProperty bundleProperty = (BundleProperty) container.value;
                ((HashSet) bundleProperty.valueOrDefault(bundleProperty.key)).add(id);
                textView.setOnClickListener(null);
                return;
            default:
                Dismissable dismissable = (Dismissable) first;
                StrategyProvider strategyProvider = (StrategyProvider) second;
                BundleProperty selection = (BundleProperty) third;
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) fourth;
                dismissable.dismiss();
                // The selection's Integer picks the strategy; overrideUri wins when set, otherwise
                // defaultUri is dispatched.
                StrategyOption strategy = strategyProvider.getStrategy((Integer) selection.valueOrDefault(selection.key));
                Uri overrideUri = strategy.overrideUri;
                Uri chosenUri = strategy.defaultUri;
                if (overrideUri != null) {
                    chosenUri = overrideUri;
                }
                lambdaDispatcher.invoke(chosenUri);
                return;
        }
    }
}
