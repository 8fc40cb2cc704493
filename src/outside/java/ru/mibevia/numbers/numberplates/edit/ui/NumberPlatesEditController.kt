/*
 * Sets up a number plate editing widget for a scanned photo. On a fresh start it builds masks from
 * the recognised plates, and may add one empty mask. After recreation it restores saved masks, the
 * active position and the cursor instead. masks.isSet() chooses between the two paths. onStop
 * writes the widget's current values back to the preferences. Listeners keep the add button in
 * line with a limit of five masks, and they move the active position when a mask is removed.
 */
package ru.mibevia.numbers.numberplates.edit.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.math.min
import platesanalytics.NumberPlatesAnalytics
import photos.ScannedPhoto
import platemasks.NumberPlateMask
import preferences.IntPreference
import preferences.ListPreference
import preferences.StateRegistry
import ru.mibevia.numbers.data.core.RussianLicencePlate
import platewidget.NumberPlatesWidget

class NumberPlatesEditController(
    photo: ScannedPhoto,
    allowAddingMasks: Boolean,
    private val numberPlatesWidget: NumberPlatesWidget,
    // preferences
    stateRegistry: StateRegistry,
    lifecycle: Lifecycle,
    analytics: NumberPlatesAnalytics
) : DefaultLifecycleObserver {

    private val masks = ListPreference<NumberPlateMask>("masks", stateRegistry = stateRegistry)
    private val activeNumberPlatePosition = IntPreference("active_number_plate_position", stateRegistry = stateRegistry)
    private val cursorPosition = IntPreference("cursor_position", stateRegistry = stateRegistry)

    init {
        numberPlatesWidget.setPhoto(photo.imageUri)
        // True when no masks were saved, meaning this is a fresh start rather than a restore.
        val shouldLoadState = !masks.isSet()
        val masksToEdit = createMasks(photo.plateList)

        // Falls back to the masks built from the photo when nothing was saved.
        val numberPlateMasks = masks.getOrDefault(masksToEdit)
        // Adds an empty mask only on a fresh start, when there are fewer than five plates and
        // every recognised plate is complete. For example, two complete plates give three masks.
        if (shouldLoadState && allowAddingMasks && (masksToEdit.size < 5) && (photo.plateList.all { it.plateData().isComplete })) {
            analytics.logAddMask()
            numberPlateMasks.add(NumberPlateMask())
        }
        // The first N masks, where N is the number of recognised plates, are shown as photo masks
        // and the rest as new masks. For example, with 2 plates and 3 saved masks, 2 are photo
        // masks and 1 is new. min keeps subList in range when fewer masks were saved.
        val editMasksCount = min(masksToEdit.size, numberPlateMasks.size)
        val editNumberPlatesMasks = numberPlateMasks.subList(0, editMasksCount)
        val readOnlyMasks = numberPlateMasks.subList(editMasksCount, numberPlateMasks.size)
        editNumberPlatesMasks.forEach { numberPlatesWidget.addPhotoMask(it) }
        readOnlyMasks.forEach { numberPlatesWidget.addNewMask(it) }

        // Uses position 0 when there are no masks or the first mask is empty. Otherwise it uses
        // the saved position, or the last index if none was saved.
        val activeNumberPlatePosition = if (numberPlateMasks.firstOrNull()?.isEmpty() == false) this.activeNumberPlatePosition.getOrDefault(
            numberPlateMasks.lastIndex
        ) else 0
        numberPlatesWidget.setActivePosition(activeNumberPlatePosition)

        cursorPosition.get()?.let {
            numberPlatesWidget.setCursorPosition(it)
        }

        if (shouldLoadState) {
            numberPlatesWidget.focusActiveMask()
        } else {
            numberPlatesWidget.restoreFocus()
        }

        numberPlatesWidget.setOnMaskRemovedListener {
            analytics.logRemoveMask()
            numberPlatesWidget.removeMask(it)
            if (!numberPlatesWidget.isEmpty()) {
                // Clamps to the new last position. For example, removing position 3 when 2 is now
                // last activates 2.
                val value = min(it, numberPlatesWidget.lastMaskPosition())
                numberPlatesWidget.setActivePosition(value)
            }
        }

        // Runs once for the initial masks, then again on every change.
        refreshControls()
        numberPlatesWidget.setOnMasksChangedListener(this::refreshControls)

        numberPlatesWidget.setOnAddClickListener {
            analytics.logAddMask()
            val number = NumberPlateMask()
            numberPlatesWidget.addNewMask(number)
            numberPlatesWidget.setActivePosition(numberPlatesWidget.lastMaskPosition())
            numberPlatesWidget.focusActiveMask()
        }

        lifecycle.addObserver(this)
    }

    private fun createMasks(plateList: List<RussianLicencePlate>): ArrayList<NumberPlateMask> {
        val masksToEdit = ArrayList<NumberPlateMask>()
        for (mask in plateList) {
            masksToEdit.add(
                NumberPlateMask(
                    mask.plateData().firstLetters().toCharArray(),
                    mask.plateData().number().toCharArray(),
                    mask.plateData().secondLetters().toCharArray(),
                    mask.plateData().region().toCharArray()
                )
            )
        }
        return masksToEdit
    }

    private fun refreshControls() {
        // Below five masks the button is enabled only when all masks are complete. At five or more
        // it is hidden.
        if (numberPlatesWidget.maskCount() < 5) {
            if (numberPlatesWidget.areAllMasksComplete()) {
                numberPlatesWidget.enableAddButton()
            } else {
                numberPlatesWidget.disableAddButton()
            }
        } else {
            numberPlatesWidget.hideAddButton()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Saving the masks makes isSet() true, so the next init takes the restore path.
        masks.set(ArrayList(numberPlatesWidget.maskData().map { NumberPlateMask(it) }))
        activeNumberPlatePosition.set(numberPlatesWidget.activePosition())
        cursorPosition.set(numberPlatesWidget.cursorPosition())
    }
}
