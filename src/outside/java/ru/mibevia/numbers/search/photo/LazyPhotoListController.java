/*
 * Drives the photo result list. The constructor installs a PhotoResultObserver on the view model,
 * passing it the widgets and this controller, and then subscribes to the lifecycle. On each
 * resume, a result held by the view model is shown again; if there is none, loading starts.
 * showResult logs search and scanner analytics, shows or hides the placeholder, and passes the
 * items with their load state to the list view. The listeners handed out map straight onto the
 * view model's reload, load and empty-button calls.
 */
package ru.mibevia.numbers.search.photo;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import common.kit.android.analytics.tracker.AnalyticsLogger;
import common.kit.android.app.image.PhotoLoader;
import common.kit.android.app.widget.empty.EmptyClickListener;
import common.kit.android.app.widget.empty.EmptyWidget;
import common.kit.android.app.widget.loading.LoadingWidget;
import common.kit.android.app.widget.loading.RetryClickListener;
import common.kit.android.list.click.ItemClickListener;

import lib.app.core.format.PlateFormatter;
import lib.app.core.search.PhotoListProvider;
import lib.app.core.search.list.PhotoFactory;
import lib.app.core.search.list.PhotoListView;
import lib.app.core.search.list.PlaceholderView;
import lib.app.core.search.photo.PhotoResultObserver;
import lib.app.core.search.photo.model.PhotoItem;
import lib.app.core.search.photo.model.PhotoResult;
import lib.app.core.search.photo.viewmodel.PhotoViewModel;
import lib.app.core.source.PhotoSource;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

/**
 * Контроллер списка фото и нажатий на кнопки.
 * {@link PhotoViewModel} используется для запуска загрузки и хранения текущего результата.
 */
public class LazyPhotoListController implements DefaultLifecycleObserver, PhotoListProvider {

    public final PhotoListView listView;

    public final PlaceholderView placeholderView;
    public final PhotoViewModel photoViewModel;

    /** Источник сделанного изображения */
    public PhotoSource photoSource;

    public final AnalyticsLogger analytics;

    public LazyPhotoListController(
        PhotoFactory factory,
        PhotoListView listView,
        LoadingWidget loadingWidget,
        EmptyWidget emptyWidget,
        PlaceholderView placeholderView,
        PhotoViewModel photoViewModel,
        Lifecycle lifecycle,
        PhotoLoader photoLoader,
        PhotoSource initialPhotoSource,
        AnalyticsLogger analytics
    ) {
        this.listView = listView;
        this.placeholderView = placeholderView;
        this.photoViewModel = photoViewModel;
        this.photoSource = initialPhotoSource;
        this.analytics = analytics;

        photoViewModel.setResultObserver(new PhotoResultObserver(
            loadingWidget, placeholderView, emptyWidget, photoLoader, factory, this
        ));

        // Added last, after the observer is set, because addObserver can dispatch onResume
        // immediately when the lifecycle is already resumed.
        lifecycle.addObserver(this);
    }

    /**
     * @param repeatedResult - результат показывается повторно (восстановлен), поэтому
     *                       аналитика использования поиска не отправляется
     */
    public void showResult(PhotoResult photoResult, boolean repeatedResult) {
        List<PhotoItem> items = photoResult.items;

        // Source image
        int paramValue = -1;

        // A value of -1 means there is no photo source, and the scanner events below are then
        // skipped. CAMERA maps to the camera label, and any other non-null source maps to the
        // gallery label.
        if (photoSource != null) {
            if (photoSource == PhotoSource.CAMERA) {
                paramValue = R.string.ga_from_camera;
            } else {
                paramValue = R.string.ga_from_gallery;
            }
        }

        PlateData plateData = photoResult.plateData;
        // Example: a first result for a camera photo with zero items and non-empty plate data logs
        // the empty usage event, the not-found scanner event labelled as from the camera, and the
        // empty-screen show event, then shows the placeholder.
        if (items.size() == 0) {
            // No items
            if (!repeatedResult && !plateData.isEmpty()) {
                analytics.logEventWithLabel(
                        R.string.ga_search_usage,
                        R.string.ga_search_usage_result_empty,
                        PlateFormatter.format(plateData));
            }
            if (paramValue != -1) {
                analytics.logEventWithLabelRes(
                        R.string.ga_scanner,
                        R.string.ga_scanner_not_found_by_photo,
                        paramValue
                );
            }
          // Unlike the other events here, this one is logged on every empty result, restored ones
          // included.
          analytics.logEvent(
              R.string.ga_download_photos_from_empty_search_screen,
              R.string.ga_download_photos_from_empty_search_screen_show
          );
            placeholderView.show();
        } else {
            // Items have been found
            if (!repeatedResult && !plateData.isEmpty()) {
                analytics.logEventWithLabel(
                        R.string.ga_search_usage,
                        R.string.ga_search_usage_result_non_empty,
                        PlateFormatter.format(plateData));
            }
            if (paramValue != -1) {
                analytics.logEventWithLabelRes(
                        R.string.ga_scanner,
                        R.string.ga_scanner_found_by_photo,
                        paramValue
                );
            }
            placeholderView.hide();
        }

        // Clearing the source means a result shown again on resume logs no scanner event, and
        // repeatedResult then also suppresses the usage event.
        photoSource = null;

        listView.showItems(items, photoResult.loadState);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Восстанавливаем последний результат; если его нет, запускаем загрузку.
        PhotoResult photoResult = photoViewModel.getResult();
        if (photoResult == null) {
            photoViewModel.load();
        } else {
            // This runs on every resume, so after any pause the held result is rendered again and
            // the empty-screen event can be logged again.
            showResult(photoResult, true);
        }
    }

    @Override
    public ItemClickListener getItemClickListener() {
        // Item taps and the retry button both trigger reload, while getLoadListener below triggers
        // load.
        return photoViewModel::reload;
    }

    @Override
    public RetryClickListener getReloadListener() {
        return photoViewModel::reload;
    }

    @Override
    public EmptyClickListener getEmptyClickListener() {
        return photoViewModel::onEmptyButtonClick;
    }

    @Override
    public RetryClickListener getLoadListener() {
        return photoViewModel::load;
    }

}
