package photos.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PhotosViewsCountLoader

/**
 * Loads how often the user's photos were viewed (v1.1/user/views) and hands the count to the
 * observer; the server gives no likes count, so that stays 0. A failed request shows nothing.
 */
class PhotosViewsInteractor(private val loader: PhotosViewsCountLoader, private val scope: CoroutineScope) {
    fun observe(observer: (Int, Int) -> Unit) {
        scope.launch {
            val views = withContext(Dispatchers.IO) { runCatching { loader.handle() as Int }.getOrNull() }
            if (views != null) observer(views, 0)
        }
    }
}
