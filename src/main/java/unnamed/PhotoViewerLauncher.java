package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.numbers.core.reports.manager.ReportsManager;
import app.numbers.core.viewer.PhotoViewerRouter;
import app.numbers.core.viewer.menu.MenuControllerFactory;
import app.numbers.core.viewer.menu.PhotoViewerFinisher;
import app.numbers.core.viewer.menu.widget.MenuWidget;
import app.numbers.core.viewer.numbers.NumberListWidget;
import app.numbers.core.viewer.numbers.PhotosProvider;

import common.core.android.app.menu.host.MenuHost;
import common.core.android.viewer.drag.DragConfig;
import common.core.android.viewer.gallery.GalleryWidget;

import ru.mibevia.numbers.gallery.dialog.PhotoViewerController;

/**
 * Opens photos full screen in a screen's viewer: the gallery dialog with the photo's plates under
 * it, run by PhotoViewerController. A tapped photo (OnPhotoClickListener) opens alone.
 * Built for the search results (activity, router, analytics), it opens a result photo in the photo
 * detail screen instead.
 */
public final class PhotoViewerLauncher implements OnPhotoClickListener {
    public GalleryWidget galleryWidget;
    public NumberListWidget numberListWidget;
    public final PhotosProvider photosProvider = new PhotosProvider();
    public final ReportsManager reportsManager = new ReportsManager();
    public PhotoViewerController controller;
    public HostActivity activity;
    public FragmentRouter router;
    public PhotoViewerAnalytics analytics;

    public PhotoViewerLauncher(HostActivity activity, FragmentRouter router, PhotoViewerAnalytics analytics) {
        this.activity = activity;
        this.router = router;
        this.analytics = analytics;
    }

    public void open(ApiPhoto photo) {
        // The detail screen is named by its class name: it comes into the build with its own part.
        Intent intent = new Intent().setClassName(activity, "ru.mibevia.numbers.detail.PhotoDetailActivity")
                .putExtra("photoId", photo.id)
                .putExtra("from", EntryPoint.FROM_SEARCH);
        activity.startActivity(intent);
    }

    public PhotoViewerLauncher(AppCompatActivity activity, Analytics analytics) {
        DragConfig dragConfig = new DragConfig((int) (160 * activity.getResources().getDisplayMetrics().density));
        galleryWidget = new GalleryWidget(activity, dragConfig);
        numberListWidget = new NumberListWidget(activity);
        galleryWidget.bottomContainer.addView(numberListWidget.view);
        MenuHost menuHost = new MenuHost(galleryWidget.toolbar.toolbar);
        controller = new PhotoViewerController(activity, activity.getLifecycle(), analytics,
                new PhotoViewerRouter(activity), dragConfig, menuHost, MenuWidget::new, galleryWidget,
                numberListWidget, photosProvider, reportsManager, new MenuControllerFactory(),
                new PhotoViewerFinisher(galleryWidget));
    }

    /** Shows the photos full screen from the given one. */
    public final void open(List<Photo2> photos, int position) {
        photosProvider.setPhotos(photos);
        List<String> urls = new ArrayList<>();
        for (Photo2 photo : photos) {
            urls.add(TextUtils.isEmpty(photo.largeImageUrl) ? photo.imageUrl : photo.largeImageUrl);
        }
        galleryWidget.open(urls.toArray(new String[0]), position);
    }

    @Override
    public void onPhotoSelected(int position, Photo2 photo, SimpleDraweeView view) {
        open(Collections.singletonList(photo), 0);
    }
}
