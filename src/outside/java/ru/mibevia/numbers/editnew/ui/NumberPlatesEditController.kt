/*
 * Keeps the plate masks in NumberPlatesWidget in step with a StateStore across recreation.
 * Construction either converts the photo's recognized plates into masks or takes masks already
 * saved in the store, then passes them to the widget and restores the active position and the
 * cursor. It also registers widget callbacks for selection, changes and adding a plate. onPause
 * writes the masks, active position and cursor back under three fixed keys, and the next
 * construction reads them. The controller adds itself as a lifecycle observer at the end of init,
 * and onPause only runs because of that.
 */
package ru.mibevia.numbers.editnew.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import c.c.a.a.y.IntState
import c.c.a.a.y.ListState
import c.c.a.a.y.StateStore

import kotlin.math.min

import l.a.a.d0.k.PlateMask
import l.a.a.q.f.Photo
import l.a.a.r.NumberPlatesAnalytics
import l.a.a.r.e.NumberPlatesWidget

import ru.mibevia.numbers.search.photo.model.carplate.RussianLicencePlate

class NumberPlatesEditController(
    photo: Photo,
    allowAddPlate: Boolean,
    private val numberPlatesWidget: NumberPlatesWidget,
    stateRegistry: StateStore,
    lifecycle: Lifecycle,
    analytics: NumberPlatesAnalytics
) : DefaultLifecycleObserver {

    /**
     * These three state holders share one StateStore; onPause writes them and init reads them.
     */
    private val masksState = ListState<PlateMask>(KEY_MASK, stateRegistry = stateRegistry)
    private val activePositionState = IntState(KEY_ACTIVE_NUMBER_PLATE_POSITION, stateRegistry = stateRegistry)
    private val cursorState = IntState(KEY_CURSOR_POSITION, stateRegistry = stateRegistry)

    init {
        numberPlatesWidget.e0(photo.imageUri)

        val firstLaunch = !masksState.c()
        // toMasks() is evaluated as an argument on every construction, even when saved masks are
        // used.
        val masks = masksState.d(photo.plateList.toMasks())
        // On first launch an empty plate is offered when every recognized plate is complete
        if (firstLaunch
            && allowAddPlate
            && photo.plateList.size < 5
            && photo.plateList.all { it.plateData().isComplete }) {
            // The list's all() returns true for an empty plateList, so a photo with no plates
            // still gets an empty mask. Four complete plates become five masks, which is the limit
            // updateAddButton checks.
            analytics.e()
            masks.add(PlateMask())
        }

        // The first plateList.size masks belong to recognized plates and the rest were added by
        // hand. Restored masks can be fewer than plateList, so the split is clamped to masks.size.
        val plateMasks = masks.subList(0, min(photo.plateList.size, masks.size))
        // With 3 plates and 5 restored masks the split is [0,3) and [3,5). With 3 plates and 2
        // masks it is [0,2), and newMasks is empty.
        val newMasks = masks.subList(min(photo.plateList.size, masks.size), masks.size)

        for (mask in plateMasks) {
            numberPlatesWidget.M(mask)
        }

        for (mask in newMasks) {
            // Masks added by hand use L, the same call the add-plate callback uses.
            numberPlatesWidget.L(mask)
        }

        val activePosition = when {
            // With no masks, or when the last mask reports g(), position 0 is active.
            masks.isEmpty() || masks.last().g() -> 0
            else -> activePositionState.d(masks.lastIndex)
        }
        numberPlatesWidget.b0(activePosition)

        // The cursor is restored only when a value was saved; otherwise the widget keeps its own
        // cursor.
        cursorState.get()?.let {
            numberPlatesWidget.d0(it)
        }

        when (firstLaunch) {
            true -> numberPlatesWidget.a0()
            false -> numberPlatesWidget.Z()
        }

        numberPlatesWidget.K { pos ->
            analytics.f()
            numberPlatesWidget.Y(pos)
            if (!numberPlatesWidget.U()) {
                // The position is clamped to S(): for pos 4 with S() returning 3, position 3
                // becomes active.
                val current = min(pos, numberPlatesWidget.S())
                numberPlatesWidget.b0(current)
            }
        }

        updateAddButton()

        numberPlatesWidget.J {
            updateAddButton()
        }
        // Each new mask is made active at index S() right after it is added.
        numberPlatesWidget.c0 {
            analytics.e()
            val mask = PlateMask()
            numberPlatesWidget.L(mask)
            numberPlatesWidget.b0(numberPlatesWidget.S())
            numberPlatesWidget.a0()
        }

        // Without this registration onPause never runs and no state is saved, so it comes after
        // the widget is fully wired.
        lifecycle.addObserver(this)
    }

    /**
     * Builds one mask per plate in plateList order. The split in init depends on this order, with
     * the first plateList.size masks belonging to recognized plates.
     */
    private fun List<RussianLicencePlate>.toMasks(): ArrayList<PlateMask> {
        val result: ArrayList<PlateMask> = arrayListOf()
        for (plateItem in this) {
            val firstLetter = plateItem.plateData().firstLetters().toCharArray()
            val number = plateItem.plateData().number().toCharArray()
            val twoLetters = plateItem.plateData().secondLetters().toCharArray()
            val region = plateItem.plateData().region().toCharArray()
            val item = PlateMask(firstLetter, number, twoLetters, region)
            result.add(item)
        }
        return result
    }

    // At most five plates can be added
    fun updateAddButton() {
        // The count check comes first, so when Q() is 5 or more, V() runs even if W() is true.
        when {
            numberPlatesWidget.Q() >= 5 -> numberPlatesWidget.V()
            numberPlatesWidget.W() -> numberPlatesWidget.O()
            else -> numberPlatesWidget.N()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Each entry from T() is wrapped in a new PlateMask, so the saved list is an ArrayList of
        // masks that init can read back.
        masksState.e(
            numberPlatesWidget.T().mapTo(ArrayList()) { data ->
                PlateMask(data)
            }
        )
        activePositionState.e(numberPlatesWidget.P())
        cursorState.e(numberPlatesWidget.R())
    }

    companion object {
        private const val KEY_MASK = "masks"
        private const val KEY_ACTIVE_NUMBER_PLATE_POSITION = "active_number_plate_position"
        private const val KEY_CURSOR_POSITION = "cursor_position"
    }
}
