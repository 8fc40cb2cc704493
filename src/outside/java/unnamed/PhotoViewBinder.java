package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.db.MainDatabase;

/**
 * Every field is typed Object and cast where it is used. The same class acts as a style builder
 * (createStyle), a database holder (getDatabase) and a photo binder (bind). Each use needs fields
 * of the matching runtime types, or a ClassCastException follows.
 */
public final class PhotoViewBinder {
    public PhotoViewBinder() {
        context = new DefaultStyleElement();
        settings = new DefaultStyleElement();
        titleView = new DefaultStyleElement();
        textHolder = new DefaultStyleElement();

        emptyView = new FixedStyleSize(0.0f);
        adapterHolder = new FixedStyleSize(0.0f);
        sizeCache = new FixedStyleSize(0.0f);
        panelHolder = new FixedStyleSize(0.0f);

        screenInfo = new CryptoHelper(0);
        listener = new CryptoHelper(0);
        database = new CryptoHelper(0);
        background = new CryptoHelper(0);
    }

    /**
     * The first to fourth fields of each group map, in order, to the first to fourth style
     * elements, sizes and helpers.
     */
    public StyleModel createStyle() {
        StyleModel style = new StyleModel(0);

        style.firstElement = (StyleElement) this.context;
        style.secondElement = (StyleElement) this.settings;
        style.thirdElement = (StyleElement) this.titleView;
        style.fourthElement = (StyleElement) this.textHolder;

        style.firstSize = (StyleSize) this.emptyView;
        style.secondSize = (StyleSize) this.adapterHolder;
        style.thirdSize = (StyleSize) this.sizeCache;
        style.fourthSize = (StyleSize) this.panelHolder;

        style.firstCryptoHelper = (CryptoHelper) this.screenInfo;
        style.secondCryptoHelper = (CryptoHelper) this.listener;
        style.thirdCryptoHelper = (CryptoHelper) this.database;
        style.fourthCryptoHelper = (CryptoHelper) this.background;
        return style;
    }

    /**
     * Builds the database once and keeps it in the database field. Later calls return that same
     * instance.
     */
    public MainDatabase getDatabase() {
        MainDatabase database = (MainDatabase) this.database;
        if (database != null) {
            return database;
        } else {
            Context context = (Context) this.context;
            AppSettings settings = (AppSettings) this.settings;
            DatabaseBuilder builder = InjectorHolder.databaseBuilder(context, MainDatabase.class, "main.db");
            builder.optionEnabled = true;
            // The SchemaMigration steps chain from one version to the next, and 9 to 11 runs as a
            // single step. A new schema version needs its step appended here.
            builder.addMigrations(new SchemaMigration(1, 2, 22), new SchemaMigration(2, 3, 24), new SchemaMigration(3, 4, 25), new ContextMigration(context), new SettingsMigration(context, settings, 0), new SchemaMigration(6, 7, 29), new SettingsMigration(context, settings, 1), new TableMigration(8, 9, 0), new SchemaMigration(9, 11, 10), new SchemaMigration(11, 12, 11), new SchemaMigration(12, 13, 12), new SchemaMigration(13, 14, 13), new SchemaMigration(14, 15, 14), new SchemaMigration(15, 16, 15), new SchemaMigration(16, 17, 16), new SchemaMigration(17, 18, 17), new SchemaMigration(18, 19, 18), new SchemaMigration(19, 20, 20), new SchemaMigration(20, 21, 21));

            MainDatabase created = (MainDatabase) builder.build();
            this.database = created;
            return created;
        }
    }

    public final void bind(Photo2 photo, boolean isEmptyCarplates) {
        TextView actionView = (TextView) ((MultiTypeDelegate) this.textHolder).target;
        TextView sourceView = (TextView) this.titleView;
        NestedScrollView scrollView = (NestedScrollView) this.context;
        SimpleDraweeView imageView = (SimpleDraweeView) this.settings;

        // Taken before loading starts and passed to the load listener.
        long loadTimestamp = System.currentTimeMillis();
        Point screenSize = ((ComponentHolder4) this.screenInfo).getDisplaySize();

        ArrayList carplates = photo.carplates;
        // A known size lets the view take its final height before the image arrives. Otherwise the
        // view is made square from its current width. Width 0 (not yet laid out) leaves the height
        // unchanged.
        Point cachedSize = getSize(photo);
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

        q91 imageBuilder = q91.d(Uri.parse(photo.imageUrl));
        imageBuilder.e = RequestOption.PRESET;
        p91 request = imageBuilder.a();
        ImageRequestBuilder2 requestBuilder = DraweeControllerBuilderPool.supplier.get();

        requestBuilder.controllerListener = new PhotoLoadListener(this, cachedSize, screenSize, photo, loadTimestamp);
        requestBuilder.imageRequest = request;
        requestBuilder.callerContext = imageView.getController();

        // Without a known size, a low-res thumbnail is requested. A null or empty thumbnail URL
        // requests none.
        if (cachedSize == null) {
            String thumbnailUrl = photo.thumbnailUrl;
            Uri thumbNailUri = null;
            if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
                thumbNailUri = Uri.parse(thumbnailUrl);
            }

            p91 thumbRequest = thumbNailUri != null ? q91.d(thumbNailUri).a() : null;
            requestBuilder.lowResRequest = thumbRequest;
        } else {
            // With a known size, a spinner background runs while loading. It is kept in background
            // so it can be reached later.
            ProgressSpinnerDrawable spinner = new ProgressSpinnerDrawable(scrollView.getResources());
            this.background = spinner;
            imageView.setBackgroundDrawable(spinner);
            ((ProgressSpinnerDrawable) this.background).start();
        }

        imageView.setController(requestBuilder.buildController());
        imageView.setOnClickListener(new PhotoClickListener(this, photo, 0));
        List<PlateData> plateDataList = RussianLicencePlate.extractPlateDataList(carplates);

        MultiRoleHolder panel = (MultiRoleHolder) panelHolder;
        ImageDecoder decoder = (ImageDecoder) panel.tertiary;
        NumberPlateScreenController controller = (NumberPlateScreenController) panel.secondary;

        View sourceTextView = (View) decoder.source;
        BundleProperty state = (BundleProperty) ((ServiceAdapter) panel.quaternary).target;

        // isEmptyCarplates forces the expanded state off, which skips the full-height stack below.
        if (isEmptyCarplates) {
            state.value = Boolean.FALSE;
        }

        if (plateDataList.size() > 0) {
            controller.showPlates(plateDataList);
        } else {
            controller.clearPlates();
            ((FrameLayout) controller.container).setVisibility(8);
        }

        if (plateDataList.size() > 1) {
            sourceTextView.setVisibility(0);
            decoder.applyFadeProgress(1.0f);
            TextView textView = (TextView) decoder.target;
            Resources resources = sourceTextView.getContext().getResources();
            // Counts the plates beyond the first. For example, 3 plates gives 2.
            int count = plateDataList.size() - 1;
            textView.setText(resources.getQuantityString(2131689473, count, count));
        } else {
            sourceTextView.setVisibility(8);
        }

        if (((Boolean) state.valueOrDefault(Boolean.FALSE))) {
            controller.updatePlateStackHeight(1.0f);
            decoder.applyFadeProgress(0.0f);
        }

        View emptyCarPlatesTextView = (View) this.emptyView;
        if (plateDataList.size() > 0) {
            // Visible exactly when at least one plate was extracted.
            emptyCarPlatesTextView.setVisibility(0);
        } else {
            emptyCarPlatesTextView.setVisibility(8);
        }

        // Firm and model joined by a space, or whichever one is present. The year is appended only
        // when one of them exists, e.g. "A B, 2019 год". With neither, the title is empty and the
        // view is hidden.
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

        sourceView.setVisibility(TextUtils.isEmpty(carTitle) ? 8 : 0);
        sourceView.setText(carTitle);

        // Chosen from the raw carplates list, not from the extracted plate data.
        int buttonTextRes = carplates.size() == 0 ? 2131821054 : 2131821061;
        actionView.setText(actionView.getContext().getText(buttonTextRes));

        // A click handler is set only when listener is non-null. Otherwise any earlier handler is
        // cleared.
        actionView.setOnClickListener((ProcessingTask) this.listener != null ? new PhotoClickListener(this, photo, 1) : null);
        ((AppController) adapterHolder).bindSourceText(1, photo.sourceUrl);

        // A rebound view starts at the top instead of keeping the previous scroll position.
        scrollView.scrollTo(0, 0);
    }

    // Original size from the photo itself, else the size remembered for its id
    private Point getSize(Photo2 photo) {
        // A zero in either dimension falls back to the size remembered for the photo id. This
        // returns null when none was stored.
        if (photo.originalWidth != 0 && photo.originalHeight != 0) {
            return new Point(photo.originalWidth, photo.originalHeight);
        } else {
            MessageSender cache = (MessageSender) this.sizeCache;
            long photoId = photo.id;
            return (Point) ((LongSparseArray) cache.sizes).get(photoId);
        }
    }
}
