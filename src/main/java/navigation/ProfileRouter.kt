package navigation

import androidx.fragment.app.FragmentManager
import ru.mibevia.numbers.gameinfo.ui.GameInfoDialog

/** The profile header's way out: the levels dialog. */
class ProfileRouter(private val fragmentManager: FragmentManager) {
    fun openGamificationInfo() {
        GameInfoDialog().show(fragmentManager, "gamification_info")
    }
}
