/*
 * Binds the favorites list widget to the favorite and history repositories for as long as the
 * given lifecycle is started. The controller registers itself as an observer at construction.
 * onStart subscribes to repository changes, fills the widget and restores the saved scroll
 * position. onStop saves that position and unsubscribes. Repository callbacks are posted to the
 * main thread before they touch the widget, and user actions (select, remove through a confirm
 * dialog) update the repositories and submit analytics events.
 */
package ru.mibevia.numbers.search.ui.old.pager

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ct.TextEscaper
import fz.FavoriteRepository
import hz.FavoriteRemoveDialog
import hz.FavoriteWidget
import iz.HistoryRepository
import lb.AnalyticsEvent
import ob.ActionQueue
import ob.UiAction
import r7.PlatePreference
import r7.StateRegistry
import ru.mibevia.numbers.data.core.PlateData
import ru.mibevia.numbers.search.ui.old.ResourceIds
import u5.DialogHolder

class FavoriteController(
    private val favoriteWidget: FavoriteWidget,
    private val favoriteItemRemoveDialogWidget: DialogHolder<FavoriteRemoveDialog>,
    private val favoriteRepository: FavoriteRepository,
    private val historyRepository: HistoryRepository,
    private val analytics: ActionQueue<UiAction>,
    private val lifecycle: Lifecycle,
    stateRegistry: StateRegistry,
) : DefaultLifecycleObserver {

    /**
     * Bound to the main looper, so every widget update below runs on the main thread whichever
     * thread the repository callback arrives on.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scroll position kept in the state registry under STATE_SCROLL, starting as null. It is
     * written in onStop and read back in onStart.
     */
    private val scrollState = PlatePreference<Parcelable>(STATE_SCROLL, null, stateRegistry)
    /**
     * Set by the owner. While null, an item click still marks the plate seen and is tracked.
     */
    var onPlateSelected: ((PlateData) -> Unit)? = null

    // Declared before init: addObserver may dispatch onStart right away.
    private val onFavoriteAdded: (PlateData) -> Unit = { item ->
        handler.post {
            // The added plate is shown as received, without the repository lookup the two
            // callbacks below do.
            favoriteWidget.addItem(item)
        }
    }
    /**
     * Re-reads the plate from the favorite repository so the widget gets the stored copy. If
     * findItem returns null, nothing is posted.
     */
    private val onFavoriteItemChanged: (PlateData) -> Unit = { item ->
        favoriteRepository.findItem(item)?.let { item ->
            handler.post {
                favoriteWidget.updateItem(item)
            }
        }
    }
    /**
     * Fired by the history repository, yet it looks the plate up in the favorite repository, so a
     * plate that is not a favorite gives null and is skipped.
     */
    private val onFavoriteItemUpdated: (PlateData) -> Unit = { item ->
        favoriteRepository.findItem(item)?.let { item ->
            handler.post {
                favoriteWidget.updateItem(item)
            }
        }
    }

    init {
        lifecycle.addObserver(this)

        // Dialog listeners are set again on each remove click and capture that click's item. If
        // get() yields nothing, the dialog is shown without them.
        favoriteWidget.setOnRemoveClickListener { item ->
            favoriteItemRemoveDialogWidget.show()
            favoriteItemRemoveDialogWidget.get().ifPresent { dialog ->
                dialog.setOnConfirmListener {
                    // The plate is removed only on confirm. Cancel just dismisses.
                    favoriteRepository.remove(item)
                    favoriteItemRemoveDialogWidget.dismiss()
                    track(
                        bubble_id = ResourceIds.bubbleFavoriteRemove,
                        action_id = ResourceIds.actionFavorite,
                        properties = mapOf(
                            "Carplate" to TextEscaper.escape(item.toString())
                        ),
                    )
                }
                dialog.setOnCancelListener {
                    favoriteItemRemoveDialogWidget.dismiss()
                }
            }
        }
        // Order per click: selection callback, markSeen, then an event whose values are strings,
        // e.g. index 3 becomes "3".
        favoriteWidget.setOnItemClickListener { item, index, hasNewPhotos ->
            onPlateSelected?.invoke(item)
            historyRepository.markSeen(item)
            track(
                bubble_id = ResourceIds.bubbleFavoriteItem,
                properties = mapOf(
                    "index" to index.toString(),
                    "Carplate" to TextEscaper.escape(item.toString()),
                    "hasNewPhotos" to hasNewPhotos.toString(),
                )
            )
        }
    }

    /**
     * Packs the arguments into one AnalyticsEvent. The defaults give the default category, no
     * action id and no properties.
     */
    fun track(category_id: Int = ResourceIds.categoryDefault, bubble_id: Int, action_id: Int? = null, properties: Map<String, String> = emptyMap()) {
        analytics.submit(AnalyticsEvent(category_id, bubble_id, action_id, properties))
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        favoriteRepository.addListener(onFavoriteAdded)
        favoriteRepository.addChangeListener(onFavoriteItemChanged)
        // Items are shown after the listeners are registered, and scroll state is restored after
        // that, so it applies to the filled list.
        favoriteWidget.showItems(favoriteRepository.getItems())
        historyRepository.addListener(onFavoriteItemUpdated)

        scrollState.get()?.let { state ->
            favoriteWidget.restoreState(state)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // State is saved before unsubscribing. Removal works because each listener field keeps the
        // same lambda instance that onStart added.
        scrollState.set(favoriteWidget.saveState())

        favoriteRepository.removeListener(onFavoriteAdded)
        favoriteRepository.removeChangeListener(onFavoriteItemChanged)
        historyRepository.removeListener(onFavoriteItemUpdated)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Ends the observation begun in init, so the lifecycle no longer references this
        // controller.
        lifecycle.removeObserver(this)
    }

    companion object {
        private const val STATE_SCROLL = "favorite_scroll_state"
    }
}
