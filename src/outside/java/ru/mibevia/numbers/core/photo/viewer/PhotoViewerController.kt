/*
 * Drives the photo gallery. Each page change fans out to listeners that select the photo for
 * appeals, refresh the number list, attach a menu, ask the number list for a plate choice and post
 * analytics. A chosen plate goes to the plate screen, or to the plain photo when openWithoutPlate
 * allows a null choice. On resume, the page already shown is reselected and its menu reattached.
 * The controller observes the lifecycle from construction until the gallery detaches.
 */
package ru.mibevia.numbers.core.photo.viewer

import analytics.ActionQueue
import analytics.UiAction
import analyticsevent.AnalyticsEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import appeals.AppealsManager
import drag.DragConfig
import fade.FadeCalculator
import gallery.EntryShownListener
import gallery.PhotoGalleryWidget
import gallerytoolbar.GalleryToolbarHandler
import menuhost.MenuHost
import menuwidget.MenuWidgetFactory
import numberlist.NumberListWidget
import onceanalytics.OnceAnalytics
import photoviewer.MenuControllerFactory
import photoviewer.PhotoMenu
import photoviewer.PhotoViewerAnalytics.ACTION_GALLERY_OPENED
import photoviewer.PhotoViewerAnalytics.ACTION_ONCE
import photoviewer.PhotoViewerAnalytics.ACTION_PLATE_OPENED
import photoviewer.PhotoViewerAnalytics.ACTION_PLATE_SELECTED
import photoviewer.PhotoViewerAnalytics.ACTION_PLATE_SWITCHED
import photoviewer.PhotoViewerAnalytics.ACTION_SWIPE
import photoviewer.PhotoViewerAnalytics.CATEGORY_GALLERY
import photoviewer.PhotoViewerAnalytics.CATEGORY_ONCE
import photoviewer.PhotoViewerAnalytics.CATEGORY_PLATE
import photoviewer.PhotoViewerFinisher
import photoviewer.PhotoViewerRouter
import photoviewer.PhotosProvider
import plate.PlateDataMapper
import plate.PlateNumber
import platecar.PlateCarItem

class PhotoViewerController(
    lifecycle: Lifecycle,
    analytics: ActionQueue<UiAction>,
    photoViewerRouter: PhotoViewerRouter,
    dragConfig: DragConfig,
    private val menuHost: MenuHost,
    private val menuWidgetFactory: MenuWidgetFactory<PhotoMenu>,
    private val galleryWidget: PhotoGalleryWidget,
    private val numberListWidget: NumberListWidget,
    private val photosProvider: PhotosProvider,
    private val appealsManager: AppealsManager,
    private val menuControllerFactory: MenuControllerFactory,
    private val photoViewerFinisher: PhotoViewerFinisher,
    private val openWithoutPlate: Boolean
) : DefaultLifecycleObserver {
    /**
     * Maps the chosen PlateNumber, possibly null, into the value that showPlate receives. That
     * value is also compared with each photo's own plate data.
     */
    private val plateDataMapper: PlateDataMapper = PlateDataMapper()
    /**
     * Adds the listener alongside the page listeners registered in init, so it gets the same page
     * position they do.
     */
    fun setEntryShownListener(entryShownListener: EntryShownListener) {
        galleryWidget.addPageListener(entryShownListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Returns early when there is no view pager. Otherwise the current item is the index into
        // photosProvider.
        val position: Int = galleryWidget.viewPager?.currentItem ?: return
        // Before the provider is ready nothing is selected or attached, so an early resume leaves
        // the number list and menu as they were.
        if (photosProvider.isReady) {
            val currentPhoto = photosProvider[position]
            appealsManager.selectPhoto(currentPhoto)
            numberListWidget.showPhoto(currentPhoto)
            // Each resume attaches a fresh menu subscription for the current photo, the same way
            // attachMenuForPage does on a page change.
            menuHost.attach(menuWidgetFactory).subscribe { menu: PhotoMenu ->
                openMenuOnResume(currentPhoto, menu)
            }
        }
    }

    private fun openMenuOnResume(currentPhoto: PlateCarItem, menu: PhotoMenu) {
        menuControllerFactory.create(menu).show(currentPhoto)
    }

    private fun onPhotoPageScrolled(position: Int) {
        val item = photosProvider[position]
        appealsManager.selectPhoto(item)
        numberListWidget.showPhoto(item)
    }

    private fun onPhotoSelectedForPlate(
        photoViewerRouter: PhotoViewerRouter,
        analytics: ActionQueue<UiAction>,
        position: Int
    ) {
        val currentPhoto = photosProvider[position]
        // The photo is read now and captured in the callback, so the plate result is matched
        // against this page's photo even if the callback runs later.
        numberListWidget.selectPlate { plate: PlateNumber? ->
            onPlateSelected(
                photoViewerRouter,
                currentPhoto,
                analytics,
                plate
            )
        }
    }

    private fun attachMenuForPage(position: Int) {
        val currentPhoto: PlateCarItem = photosProvider[position]
        menuHost.attach(menuWidgetFactory).subscribe { menu: PhotoMenu ->
            openMenuForPhoto(
                currentPhoto,
                menu
            )
        }
    }

    private fun openMenuForPhoto(currentPhoto: PlateCarItem, menu: PhotoMenu) {
        menuControllerFactory.create(menu).show(currentPhoto)
    }

    private fun onPlateSelected(
        photoViewerRouter: PhotoViewerRouter,
        currentPhoto: PlateCarItem,
        analytics: ActionQueue<UiAction>,
        plateNumber: PlateNumber?
    ) {
        // A null plate goes to the plain photo only when openWithoutPlate is set. Otherwise null
        // is still passed to the mapper and the plate screen.
        if (plateNumber == null && openWithoutPlate) {
            photoViewerRouter.openPhoto(currentPhoto)
        } else {
            val plateData = plateDataMapper.map(plateNumber)
            photoViewerRouter.showPlate(plateData)
            analytics.post(
                AnalyticsEvent.Builder().category(CATEGORY_GALLERY)
                    .action(ACTION_PLATE_SELECTED)
                    .build()
            )
            // Finds the first photo whose plate data equals the chosen plate. A match at index 0
            // posts nothing extra. A match at index 2 posts one plate-switched event, and no match
            // posts none.
            val count = currentPhoto.photos.size
            for (i in 0 until count) {
                if (currentPhoto.photos[i].plateData() == plateData) {
                    if (i > 0) {
                        analytics.post(
                            AnalyticsEvent.Builder()
                                .category(CATEGORY_PLATE)
                                .action(ACTION_PLATE_SWITCHED)
                                .build()
                        )
                    }
                    break
                }
            }
        }
    }

    private fun trackGalleryOpened(analytics: ActionQueue<UiAction>) {
        analytics.post(
            AnalyticsEvent.Builder()
                .category(CATEGORY_GALLERY)
                .action(ACTION_GALLERY_OPENED)
                .build()
        )
        analytics.post(
            AnalyticsEvent.Builder()
                .category(CATEGORY_PLATE)
                .action(ACTION_PLATE_OPENED)
                .build()
        )
    }

    private fun trackPhotoSwipe(analytics: ActionQueue<UiAction>, position: Int) {
        analytics.post(
            AnalyticsEvent.Builder()
                .category(CATEGORY_GALLERY)
                .action(ACTION_SWIPE)
                .build()
        )
    }

    private fun onDragOffset(offset: Float) {
        // Turns the drag offset into a fade value via FadeCalculator and passes it on as the
        // number list's drag progress.
        val alpha: Float =
            FadeCalculator.calculate(offset, 1f, 800)
        numberListWidget.setDragProgress(alpha)
    }

    private fun onPhotoPageSelected(analytics: ActionQueue<UiAction>, position: Int) {
        // A new OnceAnalytics is built on every page selection. Whether the once event is posted
        // is left to onFirstShow.
        val onceAnalytics = OnceAnalytics(analytics)
        numberListWidget.onFirstShow { sendOnceAnalytics(onceAnalytics) }
    }

    private fun sendOnceAnalytics(onceAnalytics: OnceAnalytics) {
        onceAnalytics.post(
            AnalyticsEvent.Builder()
                .category(CATEGORY_ONCE)
                .action(ACTION_ONCE)
                .build()
        )
    }

    private fun onPagingToggled(isPagingEnabled: Boolean) {
        // Keeps the number list's swipe in step with the gallery's paging state.
        if (isPagingEnabled) {
            numberListWidget.enableSwipe()
        } else {
            numberListWidget.disableSwipe()
        }
    }

    init {
        // The same handler is both a page listener and the bound toolbar handler, so the toolbar
        // follows page changes.
        val toolbarHandler = GalleryToolbarHandler(galleryWidget.galleryView.toolbar)
        galleryWidget.addPageListener(toolbarHandler)
        galleryWidget.bindToolbar(toolbarHandler)
        // Menu attachment, photo selection, once-analytics, plate choice and swipe tracking are
        // separate page listeners, each given the new position.
        galleryWidget.addPageListener {
            attachMenuForPage(
                it
            )
        }
        galleryWidget.addPageListener { onPhotoPageScrolled(it) }
        galleryWidget.addPageListener {
            onPhotoPageSelected(
                analytics,
                it
            )
        }
        galleryWidget.onPagingChanged { onPagingToggled(it) }
        galleryWidget.addPageListener {
            onPhotoSelectedForPlate(
                photoViewerRouter,
                analytics,
                it
            )
        }
        galleryWidget.addPageListener {
            trackPhotoSwipe(
                analytics,
                it
            )
        }
        // After detach, onResume no longer runs, so no photo is reselected and no menu is attached
        // on later resumes.
        galleryWidget.onDetach { registerLifecycleObserver(lifecycle) }
        // Posts two events, gallery opened and plate opened, from the number list's shown
        // callback.
        numberListWidget.setOnShownListener { trackGalleryOpened(analytics) }
        photoViewerRouter.onFinish { photoViewerFinisher.finish() }
        dragConfig.setOnDragOffset { onDragOffset(it) }
        // Observation starts at construction, so onResume runs from the first resume until the
        // gallery detaches.
        lifecycle.addObserver(this)
    }

    // Stops observing the lifecycle once the gallery is detached
    private fun registerLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.removeObserver(this)
    }
}
