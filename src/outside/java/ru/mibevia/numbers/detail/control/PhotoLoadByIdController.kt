/*
 * Loads a single photo by id in the background and mirrors progress on a loading widget. The init
 * block configures the interactor once for photo load events. Only events for the current id pass.
 * Loading shows the widget's loading state, errors show the error state or notify the load
 * listener, and a loaded photo goes to the photo listener before content is shown. Nothing loads
 * until loadPhoto records an id, sets a retry action and subscribes a new loader.
 */
package ru.mibevia.numbers.detail.control

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import c.c.a.a.e0.k.LoadingWidget
import c.c.a.a.e0.k.RetryClickListener
import c.c.a.a.o.LoadState
import c.c.a.b.BgExecutor
import com.norlavia.android.archy.interact.BgInteractor
import l.a.a.p.l.PhotoListener
import l.a.a.p.l.PhotoLoadListener
import l.a.a.p.m.PhotoLoadEvent
import l.a.a.p.m.PhotoLoaderFactory

class PhotoLoadByIdController(
        private val loadingWidget: LoadingWidget,
        private val factory: PhotoLoaderFactory,
        bg: BgExecutor,
        lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    private val interactor = BgInteractor(bg, lifecycle)
    /**
     * Holds the id of the latest request and stays -1 until loadPhoto is first called.
     */
    private var photoId = -1
    var listener: PhotoListener? = null
    var loadListener: PhotoLoadListener? = null

    init {
        interactor
                .forClass(PhotoLoadEvent::class.java)
                .apply {
                    withState(LoadState.RESUMED)
                    // Drops stale results: after loadPhoto(5) then loadPhoto(7), a late event with
                    // photoId 5 fails this check.
                    withFilter { it.photoId == photoId }
                    withLoader { loadingWidget.showLoading() }
                    withCache { _, error ->
                        // a zero error code goes to the load listener instead of the error state
                        if (error.code != 0) {
                            loadingWidget.showError()
                        } else {
                            loadListener?.onNoPhoto()
                        }
                    }
                    // The photo is assumed non-null, and the listener runs before the content
                    // state is shown.
                    withMapper { _, photo ->
                        listener?.onPhotoLoaded(photo!!)
                        loadingWidget.showContent()
                    }
                    build()
                }

        lifecycle.addObserver(this)
    }

    fun loadPhoto(photoId: Int) {
        this.photoId = photoId
        // Retry reloads the same id and replaces the previous retry listener on each call.
        loadingWidget.setRetryClickListener(RetryClickListener { this.loadPhoto(photoId) })
        // Each call subscribes a fresh loader from the factory, so only the filter above tells
        // earlier requests apart.
        interactor.subscribe(factory.create(photoId))
    }
}
