/*
 * Keeps the number list, the menu, the reports manager and analytics in step with whichever photo
 * the gallery shows. All wiring happens in the constructor. Several entry-shown listeners each
 * look up the photo at the shown position from the provider. They then push it to the menu,
 * reports manager and number list, or set new swipe and plate-click listeners for that position.
 * Visibility, drag progress, close and finish are forwarded too. The controller observes the
 * lifecycle so onResume repeats the per-photo setup, until closing the gallery removes that
 * observer.
 */
package ru.mibevia.numbers.gallery.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import android.content.Context

import app.numbers.core.analytics.ContextTracker
import unnamed.PlateKey
import unnamed.PlateClickListener
import app.numbers.core.plate.PlateDataMapper
import app.numbers.core.reports.manager.ReportsManager
import app.numbers.core.viewer.PhotoViewerRouter
import app.numbers.core.viewer.menu.MenuControllerFactory
import app.numbers.core.viewer.menu.PhotoViewerFinisher
import app.numbers.core.viewer.menu.widget.MenuWidget
import app.numbers.core.viewer.numbers.NumberListWidget
import app.numbers.core.viewer.numbers.PhotosProvider

import unnamed.Analytics
import common.core.android.app.menu.factory.WidgetFactory
import common.core.android.app.menu.host.MenuHost
import common.core.android.app.widget.WidgetCallback
import common.core.android.viewer.CloseListener
import common.core.android.viewer.ValueScaler
import common.core.android.viewer.drag.DragConfig
import common.core.android.viewer.drag.DragListener
import common.core.android.viewer.gallery.EntryShownListener
import common.core.android.viewer.gallery.GalleryWidget
import common.core.android.viewer.gallery.VisibilityListener
import common.core.android.viewer.gallery.toolbar.ToolbarController

import ru.mibevia.numbers.R
import ru.mibevia.numbers.data.core.RussianLicencePlate

class PhotoViewerController(
    context: Context,
    lifecycle: Lifecycle,
    analytics: Analytics,
    photoViewerRouter: PhotoViewerRouter,
    dragConfig: DragConfig,
    private val menuHost: MenuHost,
    private val menuWidgetFactory: WidgetFactory<MenuWidget>,
    private val galleryWidget: GalleryWidget,
    private val numberListWidget: NumberListWidget,
    private val photosProvider: PhotosProvider,
    private val reportsManager: ReportsManager,
    internal val menuControllerFactory: MenuControllerFactory,
    private val photoViewerFinisher: PhotoViewerFinisher
) : DefaultLifecycleObserver {

    /**
     * Converts clicked plate keys into plate data; this one instance is shared by every
     * plate-click listener the controller installs.
     */
    private val plateDataHolder = PlateDataMapper()

    init {
        val toolbar = galleryWidget.toolbar.toolbar
        // The same ToolbarController is both an entry-shown listener and the gallery's bound
        // toolbar, so the toolbar follows the shown entry.
        val toolbarListener = ToolbarController(toolbar)
        galleryWidget.addEntryShownListener(toolbarListener)
        galleryWidget.bindToolbar(toolbarListener)

        galleryWidget.addEntryShownListener(object : EntryShownListener {
            override fun onEntryShown(position: Int) {
                val photo = photosProvider.get(position)

                // A new menu widget is requested on each shown entry; the photo captured here is
                // the one handed to the menu controller once the widget is ready.
                menuHost.createWidget(menuWidgetFactory).observe(object : WidgetCallback<MenuWidget> {

                    override fun onWidgetReady(menuWidget: MenuWidget) {
                        menuControllerFactory.create(menuWidget).setPhoto(photo)
                    }
                })
            }
        })

        galleryWidget.addEntryShownListener(object : EntryShownListener {
            override fun onEntryShown(position: Int) {
                val photo = photosProvider.get(position)
                reportsManager.setCurrentPhoto(photo)
                numberListWidget.setPhoto(photo)
            }
        })

        galleryWidget.addEntryShownListener(object : EntryShownListener {
            override fun onEntryShown(position: Int) {
                // A new tracker and swipe listener are built and set on every shown entry.
                val tracker = ContextTracker(analytics, context)
                numberListWidget.setSwipeListener(PhotoDetailSwipeListener(tracker))
            }
        })

        galleryWidget.addVisibilityListener(object : VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                if (visible) numberListWidget.show() else numberListWidget.hide()
            }
        })

        galleryWidget.addEntryShownListener(object : EntryShownListener {
            override fun onEntryShown(position: Int) {
                // The listener captures this entry's position, so the lookup below uses the photo
                // that was shown when the listener was set.
                numberListWidget.setPlateClickListener(object : PlateClickListener {
                    override fun onPlateClick(plate: PlateKey?) {
                        // A null key means there is no plate to open, so no route and no event.
                        if (null == plate) return

                        val plateData = plateDataHolder.toPlateData(plate)
                        photoViewerRouter.openPlate(plateData)
                        analytics.sendEvent(R.string.ga_gallery, R.string.ga_gallery_number_click)

                        // A click on any plate but the first one is tracked separately
                        val photo = photosProvider.get(position)
                        // Finds the first plate on the photo whose data equals the clicked one.
                        // With plates A, B and C and B clicked, the loop stops at n = 1 and sends
                        // the extra event. Clicking A stops at n = 0 and sends nothing more, and
                        // no match sends nothing either.
                        var n = 0
                        val size = photo.carplates.size
                        while (n < size) {
                            // The cast expects every entry to be a RussianLicencePlate so it can
                            // yield plate data to compare.
                            val carPlate = photo.carplates[n] as RussianLicencePlate

                            if (carPlate.plateData() == plateData) {
                                if (n > 0) {
                                    analytics.sendEvent(R.string.ga_dn1910, R.string.ga_dn1910_hidden_number_click)
                                }
                                break
                            }
                            n++
                        }
                    }
                })
            }
        })

        galleryWidget.addEntryShownListener(PhotoShownListener(analytics))

        galleryWidget.setCloseListener(object : CloseListener {
            override fun onClose() {
                // Detaching here stops onResume from reloading the current photo after the gallery
                // closes.
                lifecycle.removeObserver(this@PhotoViewerController)
            }
        })

        numberListWidget.setExpandListener(GalleryExpandListener(analytics))

        photoViewerRouter.setOnFinish(object : () -> Unit {
            override fun invoke() {
                photoViewerFinisher.finish()
            }
        })

        dragConfig.addDragListener(object : DragListener {
            override fun onDrag(progress: Float) {
                // Drag progress is turned into the number list's content alpha through
                // ValueScaler.
                val currentAlpha = ValueScaler.scale(progress, 1.0f, 800)
                numberListWidget.setContentAlpha(currentAlpha)
            }
        })

        // Once registered, onResume runs on each resume; androidx also brings a newly added
        // observer up to the lifecycle's current state, so a lifecycle that is already resumed
        // calls onResume right away.
        lifecycle.addObserver(this)
    }

    /**
     * Lets callers attach further entry-shown listeners next to the ones the constructor adds.
     */
    fun addShownListener(entryShownListener: EntryShownListener) {
        galleryWidget.addEntryShownListener(entryShownListener)
    }

    /**
     * Repeats the reports, number list and menu setup for the pager's current item; nothing
     * happens when the pager is null or the provider has no photos.
     */
    override fun onResume(owner: LifecycleOwner) {
        val viewPager = galleryWidget.viewPager

        if (viewPager != null) {

            val position = viewPager.currentItem

            if (photosProvider.hasPhotos()) {

                val photo = photosProvider.get(position)
                reportsManager.setCurrentPhoto(photo)
                numberListWidget.setPhoto(photo)

                // MenuCreateCallback does the same work as the inline menu callback in the
                // constructor.
                menuHost.createWidget(menuWidgetFactory).observe(MenuCreateCallback(photo, this))
            }
        }
    }
}
