package navigation

import androidx.fragment.app.FragmentManager
import photos.SelectedPhotos
import ru.mibevia.numbers.gameinfo.ui.GameInfoDialog
import ru.mibevia.numbers.profile.personalization.color.picker.ui.ColorPickerDialog
import ru.mibevia.numbers.profile.personalization.frame.picker.ui.FramePickerDialog

/**
 * The profile's ways out: the levels dialog and, from its reward rows, the car widget's pickers; and
 * the photos picked for upload, handed to the listener its owner sets.
 */
class ProfileRouter(private val fragmentManager: FragmentManager) {
    private var onPhotosSelected: ((SelectedPhotos) -> Unit)? = null

    fun setOnPhotosSelectedListener(listener: (SelectedPhotos) -> Unit) {
        onPhotosSelected = listener
    }

    fun photosSelected(photos: SelectedPhotos) {
        onPhotosSelected?.invoke(photos)
    }

    fun openGamificationInfo() {
        GameInfoDialog().show(fragmentManager, "gamification_info")
    }

    fun openColorPicker() {
        ColorPickerDialog().show(fragmentManager, "color_picker")
    }

    fun openFramePicker() {
        FramePickerDialog().show(fragmentManager, "frame_picker")
    }
}
