package app.core.common.vin.screen.list

import java.io.Serializable

/**
 * What the reports list shows. It is kept in the screen's saved state, so it is Serializable. The
 * content state with its paging is unnamed.ContentState.
 */
abstract class ScreenState : Serializable {
    object Idle : ScreenState() { private fun readResolve(): Any = Idle }
    object Loading : ScreenState() { private fun readResolve(): Any = Loading }
    object Empty : ScreenState() { private fun readResolve(): Any = Empty }
    object Error : ScreenState() { private fun readResolve(): Any = Error }
}
