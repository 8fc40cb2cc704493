/*
 * Fills the photo detail screen for one Photo2 and then scrolls it to the top. It sizes the image
 * view, starts a Fresco load, and fills the plate panel, empty label, car title, action button and
 * source text. The image height comes from getSize, which reads the photo's own size or a size
 * cached per id. With no known size a thumbnail is requested as the low-res image; with a known
 * size a spinner background runs while the full image loads. PhotoLoadListener and
 * PhotoClickListener are given this binder, so they see its fields, and bind reassigns background.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

/**
 * Every field is typed Object and cast where it is used. Each use needs fields of the matching
 * runtime types, or a ClassCastException follows. (The style builder and database holder roles
 * are still in src/outside/java/unnamed/PhotoViewBinder.java.) Built by PhotoViewBinder(int), it
 * is the plate edit screen's appeal: context the send button's holder, settings the plates,
 * titleView the photo, textHolder the background runner, emptyView the thanks dialog,
 * adapterHolder the sending dialog, sizeCache the toaster, panelHolder the appeal's services,
 * screenInfo the plate store, listener the analytics, database the launcher and background where
 * the screen was opened from; or the detail screen's photo binder (bind).
 */
public final class PhotoViewBinder {
    public Object context;
    public Object settings;
    public Object titleView;

    public Object textHolder;
    public Object emptyView;
    public Object adapterHolder;

    public Object sizeCache;
    public Object panelHolder;

    public Object screenInfo;
    public Object listener;
    public Object database;
    public Object background;
    // The full-screen viewer a tap on the photo hands the photo to (OnPhotoClickListener).
    public Object viewer;

    /**
     * The flag is ignored and every field starts null. bind dereferences all fields except
     * listener, which may stay null and then leaves the action button without a click handler.
     */
    public PhotoViewBinder(int flag) {
    }

    public final void bind(Photo2 photo, boolean isEmptyCarplates) {
        TextView actionView = (TextView) ((MultiTypeDelegate) this.textHolder).target;
        TextView sourceView = (TextView) this.titleView;
        NestedScrollView scrollView = (NestedScrollView) this.context;
        SimpleDraweeView imageView = (SimpleDraweeView) this.settings;

        // Taken before the request starts and handed to PhotoLoadListener together with both
        // sizes.
        long loadTimestamp = System.currentTimeMillis();
        // The screen size comes from display metrics rather than the view, so it is known before
        // layout.
        DisplayMetrics metrics = scrollView.getResources().getDisplayMetrics();
        Point screenSize = new Point(metrics.widthPixels, metrics.heightPixels);

        List carplates = photo.carplates;
        Point cachedSize = getSize(photo);
        // With a known size, the height comes from IntegerUtils.scaledHeight using the screen size
        // and the image's width and height. Otherwise a view that is already laid out is made
        // square, for example width 1080 gives height 1080. Before layout the width is 0 and the
        // params are left alone.
        if (cachedSize != null) {
            int finalHeight = IntegerUtils.scaledHeight(screenSize, cachedSize.x, cachedSize.y);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = finalHeight;
            imageView.setLayoutParams(params);
        } else if (imageView.getWidth() != 0) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = imageView.getWidth();
            imageView.setLayoutParams(params);
        }

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(photo.imageUrl)).build();
        PipelineDraweeControllerBuilder requestBuilder = Fresco.newDraweeControllerBuilder();

        requestBuilder.setControllerListener(new PhotoLoadListener(this, cachedSize, screenSize, photo, loadTimestamp));
        requestBuilder.setImageRequest(request);
        // Passing the current controller lets Fresco reuse it when the same view is bound again.
        requestBuilder.setOldController(imageView.getController());

        // A thumbnail is requested only when the size is unknown. A null or empty thumbnailUrl
        // sets a null low-res request.
        if (cachedSize == null) {
            String thumbnailUrl = photo.thumbnailUrl;
            Uri thumbNailUri = null;
            if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
                thumbNailUri = Uri.parse(thumbnailUrl);
            }

            ImageRequest thumbRequest = thumbNailUri != null ? ImageRequestBuilder.newBuilderWithSource(thumbNailUri).build() : null;
            requestBuilder.setLowResImageRequest(thumbRequest);
        } else {
            // For a known size, a spinner is set as the view background and started. It is kept in
            // background, where code holding this binder can reach it.
            ProgressSpinnerDrawable spinner = new ProgressSpinnerDrawable(scrollView.getResources());
            this.background = spinner;
            imageView.setBackgroundDrawable(spinner);
            ((ProgressSpinnerDrawable) this.background).start();
        }

        imageView.setController(requestBuilder.build());
        imageView.setOnClickListener(new PhotoClickListener(this, photo, 0));
        // carplates is a raw list converted to PlateData here. The button text further down checks
        // the raw list's size, not this converted list.
        List<PlateData> plateDataList = RussianLicencePlate.extractPlateDataList(carplates);

        // panelHolder packs the plate panel. tertiary is an ImageDecoder whose source is the count
        // label's container and whose target is its TextView. secondary is the plate controller.
        // quaternary is a ServiceAdapter whose target is a BundleProperty holding the expanded
        // state.
        MultiRoleHolder panel = (MultiRoleHolder) panelHolder;
        ImageDecoder decoder = (ImageDecoder) panel.tertiary;
        NumberPlateScreenController controller = (NumberPlateScreenController) panel.secondary;

        View sourceTextView = (View) decoder.source;
        BundleProperty state = (BundleProperty) ((ServiceAdapter) panel.quaternary).target;

        // An empty-carplates item forces the expanded state to false, so the panel starts
        // collapsed. Otherwise the earlier state is kept.
        if (isEmptyCarplates) {
            state.value = Boolean.FALSE;
        }

        if (plateDataList.size() > 0) {
            controller.showPlates(plateDataList);
        } else {
            // With no plates the controller is reset and its container hidden; 8 is View.GONE.
            controller.resetPlates();
            ((FrameLayout) controller.container).setVisibility(8);
        }

        // With two or more plates the label shows how many come after the first. For example, 3
        // plates give count 2, which is passed both as the plural quantity and as the format
        // argument. applyFadeProgress(1.0f) shows the label fully.
        if (plateDataList.size() > 1) {
            sourceTextView.setVisibility(View.VISIBLE);
            decoder.applyFadeProgress(1.0f);
            TextView textView = (TextView) decoder.target;
            Resources resources = sourceTextView.getContext().getResources();
            int count = plateDataList.size() - 1;
            textView.setText(resources.getQuantityString(2131689473, count, count));
        } else {
            sourceTextView.setVisibility(View.GONE);
        }

        // A true expanded state expands the plates fully and fades the label out, overriding the
        // fade set above. An unset value counts as false.
        if (((Boolean) state.valueOrDefault(Boolean.FALSE))) {
            controller.expandPlates(1.0f);
            decoder.applyFadeProgress(0.0f);
        }

        View emptyCarPlatesTextView = (View) this.emptyView;
        // The empty-plates view is shown when at least one plate was converted and hidden when
        // there are none.
        if (plateDataList.size() > 0) {
            emptyCarPlatesTextView.setVisibility(View.VISIBLE);
        } else {
            emptyCarPlatesTextView.setVisibility(View.GONE);
        }

        // The title is firm and model, firm alone, model alone, or empty. A year is appended as ",
        // <year> год" only to a non-empty title.
        String carTitle;
        if (!TextUtils.isEmpty(photo.carFirm)) {
            String carModel = photo.carModel;
            carTitle = TextUtils.isEmpty(carModel) ? photo.carFirm : photo.carFirm + " " + photo.carModel;
        } else if (!TextUtils.isEmpty(photo.carModel)) {
            carTitle = photo.carModel;
        } else {
            carTitle = "";
        }

        if (!TextUtils.isEmpty(carTitle) && photo.year != null) {
            carTitle = carTitle + ", " + photo.year + " год";
        }

        // 8 and 0 are View.GONE and View.VISIBLE, so an empty title hides the view.
        sourceView.setVisibility(TextUtils.isEmpty(carTitle) ? 8 : 0);
        sourceView.setText(carTitle);

        // The button text resource depends only on whether the raw carplates list is empty.
        int buttonTextRes = carplates.size() == 0 ? 2131821054 : 2131821061;
        actionView.setText(actionView.getContext().getText(buttonTextRes));

        // The button gets PhotoClickListener mode 1 only when listener is set; the image uses mode
        // 0.
        actionView.setOnClickListener((ProcessingTask) this.listener != null ? new PhotoClickListener(this, photo, 1) : null);
        ((AppController) adapterHolder).bindSourceText(1, photo.sourceUrl);

        // Resets the scroll so that a newly bound photo starts at the top.
        scrollView.scrollTo(0, 0);
    }

    // Original size from the photo itself, else the size remembered for its id
    public Point getSize(Photo2 photo) {
        // The photo's own size is used only when both dimensions are nonzero. Otherwise the
        // LongSparseArray in sizeCache's source is read by photo id, and a missing entry returns
        // null, which bind treats as an unknown size.
        if (photo.originalWidth != 0 && photo.originalHeight != 0) {
            return new Point(photo.originalWidth, photo.originalHeight);
        } else {
            MessageSender cache = (MessageSender) this.sizeCache;
            long photoId = photo.id;
            return (Point) ((LongSparseArray) cache.source).get(photoId);
        }
    }
}
