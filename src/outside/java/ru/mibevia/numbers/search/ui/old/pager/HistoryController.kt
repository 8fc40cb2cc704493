/*
 * Binds the history list widget to the history and favorite repositories while the given lifecycle
 * is started. The controller registers itself as an observer at construction. onStart subscribes
 * five callbacks across both repositories, shows the history items and restores the saved scroll
 * position. onStop saves that position and removes the same callbacks. Every callback posts its
 * widget call to the main thread. Widget clicks delete plates, add favorites, select and mark
 * plates seen, and submit analytics events.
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
import iz.HistoryRepository
import lb.AnalyticsEvent
import lz.HistoryWidget
import ob.ActionQueue
import ob.UiAction
import r7.PlatePreference
import r7.StateRegistry
import ru.mibevia.numbers.data.core.PlateData
import ru.mibevia.numbers.search.ui.old.ResourceIds

class HistoryController(
    private val historyWidget: HistoryWidget,
    private val historyRepository: HistoryRepository,
    private val favoriteRepository: FavoriteRepository,
    private val analytics: ActionQueue<UiAction>,
    private val lifecycle: Lifecycle,
    stateRegistry: StateRegistry,
) : DefaultLifecycleObserver {

    /**
     * Main-looper handler: repository callbacks may come from any thread, and each widget call is
     * posted through it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scroll position kept in the state registry under STATE_SCROLL, null until onStop first
     * writes it.
     */
    private val scrollState = PlatePreference<Parcelable>(STATE_SCROLL, null, stateRegistry)
    /**
     * Set by the owner. While null, an item click is still tracked and marked seen.
     */
    var onPlateSelected: ((PlateData) -> Unit)? = null

    // Declared before init: addObserver may dispatch onStart right away.
    private val onItemAdded: (PlateData) -> Unit = { item ->
        historyRepository.findItem(item)?.let { item ->
            handler.post {
                historyWidget.showItem(item)
            }
        }
    }
    private val onItemChanged: (PlateData) -> Unit = { item ->
        historyRepository.findItem(item)?.let { item ->
            handler.post {
                historyWidget.showItem(item)
            }
        }
    }
    /**
     * Same lookup as the other callbacks, but it calls refreshItem rather than showItem.
     */
    private val onItemRefreshed: (PlateData) -> Unit = { item ->
        historyRepository.findItem(item)?.let { item ->
            handler.post {
                historyWidget.refreshItem(item)
            }
        }
    }
    /**
     * Highlights the plate as received, with no lookup, so it runs even for plates findItem would
     * not return.
     */
    private val onItemHighlighted: (PlateData) -> Unit = { item ->
        handler.post {
            historyWidget.highlightItem(item)
        }
    }
    private val onItemShown: (PlateData) -> Unit = { item ->
        historyRepository.findItem(item)?.let { item ->
            handler.post {
                historyWidget.showItem(item)
            }
        }
    }

    init {
        lifecycle.addObserver(this)

        // Deletion is immediate, with no confirmation dialog and no analytics event.
        historyWidget.setOnDeleteClickListener { plateData ->
            historyRepository.delete(plateData)
        }
        // Adds the plate to favorites, then submits an event with the action id and the escaped
        // plate text.
        historyWidget.setOnFavoriteClickListener { plateData ->
            favoriteRepository.add(plateData)
            track(
                bubble_id = ResourceIds.bubbleHistoryFavorite,
                action_id = ResourceIds.actionFavorite,
                properties = mapOf(
                    "Carplate" to TextEscaper.escape(plateData.toString())
                ),
            )
        }
        // Order per click: the event is submitted first, then the selection callback, then
        // markSeen. Index 3 is sent as "3".
        historyWidget.setOnItemClickListener { item, index, hasNewPhotos ->
            track(
                category_id = ResourceIds.categoryHistory,
                bubble_id = ResourceIds.bubbleHistoryItem,
                properties = mapOf(
                    "index" to index.toString(),
                    "Carplate" to TextEscaper.escape(item.toString()),
                    "hasNewPhotos" to hasNewPhotos.toString(),
                )
            )
            onPlateSelected?.invoke(item)
            historyRepository.markSeen(item)
        }
    }

    /**
     * Wraps the arguments into one AnalyticsEvent. By default it uses the default category, no
     * action id and an empty property map.
     */
    fun track(category_id: Int = ResourceIds.categoryDefault, bubble_id: Int, action_id: Int? = null, properties: Map<String, String> = emptyMap()) {
        analytics.submit(AnalyticsEvent(category_id, bubble_id, action_id, properties))
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Callbacks are registered before showItems, and scroll state is restored after it, so the
        // position applies to the filled list.
        favoriteRepository.addListener(onItemChanged)
        favoriteRepository.addChangeListener(onItemAdded)
        historyRepository.addRefreshListener(onItemRefreshed)
        historyRepository.addHighlightListener(onItemHighlighted)
        historyRepository.addListener(onItemShown)
        historyWidget.showItems(historyRepository.getItems())

        scrollState.get()?.let { state ->
            historyWidget.restoreState(state)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // State is saved before unsubscribing. Each remove call passes the same field lambda that
        // onStart registered, so the instances match.
        scrollState.set(historyWidget.saveState())

        favoriteRepository.removeListener(onItemChanged)
        favoriteRepository.removeChangeListener(onItemAdded)
        historyRepository.removeRefreshListener(onItemRefreshed)
        historyRepository.removeHighlightListener(onItemHighlighted)
        historyRepository.removeListener(onItemShown)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Ends the observation begun in init, dropping the lifecycle's reference to this
        // controller.
        lifecycle.removeObserver(this)
    }

    companion object {
        private const val STATE_SCROLL = "history_scroll_state"
    }
}
