package app.core.common.vin.screen.list

import java.io.Serializable

/**
 * What the reports list shows. It is kept in the screen's saved state, so it is Serializable.
 */
sealed class ScreenState : Serializable {
    object Idle : ScreenState()
    object Loading : ScreenState()
    object Empty : ScreenState()
    object Error : ScreenState()
    data class Content(val reports: List<*>, val paging: PagingState) : ScreenState()
}

/**
 * Whether the list can load another page below the last one.
 */
enum class PagingState {
    HAS_MORE, LAST, FAILED
}
