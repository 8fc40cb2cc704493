/*
 * Connects a car-information widget to grab statuses, saved results, favorites, history and
 * analytics for one licence plate at a time. loadCarInfo detaches the previous status observer and
 * applies the plate's current status. It then observes that plate's status LiveData, sending each
 * change through applyState. applyState either renders a CarInfo via showCarInfo, shows progress,
 * an error or a redirect, or asks the router to grab. The selected info, its header and the
 * expanded flag are kept in preferences backed by the shared StateRegistry. The controller
 * registers itself on the lifecycle when built and removes itself and its favorite listeners in
 * onDestroy.
 */
package ru.mibevia.numbers.search.ui.old.carinfo.car

import toast.Toaster
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import text.TextEscaper
import favorite.FavoriteRepository
import history.HistoryRepository
import events.AnalyticsEvent
import actions.ActionQueue
import actions.UiAction
import grabber.Grabber.GrabStatus
import avgprice.AvgPriceController
import state.BooleanPreference
import state.PlatePreference
import state.StateRegistry
import ru.mibevia.numbers.data.core.PlateData
import ru.mibevia.numbers.search.ui.old.R
import router.CarInfoListener
import router.CarInfoRouter
import carinfo.CarInfo
import carinfo.CarInfoView
import selection.SelectedCarInfo
import grabresult.CarInfoRequest
import grabresult.GrabberResultRepository
import java.util.Date

/**
 * The Function0 flags are invoked at each use, so a change in their values takes effect on the
 * next click or status update without rebuilding the controller.
 */
class CarInfoController(
    private val widget: CarInfoView,
    stateRegistry: StateRegistry,
    private val analytics: ActionQueue<UiAction>,
    private val toaster: Toaster,
    private val carInfoGrabbingEnable: Function0<Boolean>,
    private val autostartGrabber: Function0<Boolean>,
    private val autoGrabbingForEmptySearchEnabled: Function0<Boolean>,
    private val carInfoRouter: CarInfoRouter,
    private val grabberResultRepository: GrabberResultRepository,
    private val avgPriceController: AvgPriceController,
    private val avgPriceEnabled: Function0<Boolean>,
    private val historyRepository: HistoryRepository,
    private val favoriteRepository: FavoriteRepository,
    private val lifecycle: Lifecycle,
    private val lifecycleOwner: LifecycleOwner,
) : DefaultLifecycleObserver {

    /**
     * Remembers whether the ownership list is shown in full; false means it starts collapsed.
     */
    private val isOwnershipExpandedProp = BooleanPreference("car_info_expand", false, stateRegistry)
    /**
     * Holds the CarInfo last passed to showCarInfo, which is compared against to decide whether to
     * reset the expanded flag.
     */
    private val selectedCarInfoState = PlatePreference<CarInfo>("car_info", null, stateRegistry)
    /**
     * Holds the header currently shown, including its favorite flag, so favorite listeners can
     * check which plate is on screen.
     */
    private val carInfoTitleState = PlatePreference<SelectedCarInfo>("car_info_title", null, stateRegistry)

    /**
     * Reacts only when the added plate equals the plate in the shown header; favorites for other
     * plates leave the widget untouched.
     */
    private val favoriteAddedListener: (PlateData) -> Unit = {
        val selectedCarInfo = carInfoTitleState.get()
        if (selectedCarInfo != null && selectedCarInfo.plate == it) {
            // The header is rebuilt rather than edited, keeping title, plate and date and
            // switching only the favorite flag.
            val updatedCarInfo =
                SelectedCarInfo(selectedCarInfo.title, selectedCarInfo.plate, selectedCarInfo.date, isFavorite = true)
            carInfoTitleState.set(updatedCarInfo)
            widget.updateSelected(updatedCarInfo)
            toaster.show(R.string.favorite_added)
        }
    }

    /**
     * Mirrors the added listener for removals, but shows no toast.
     */
    private val favoriteRemovedListener: (PlateData) -> Unit = {
        val selectedCarInfo = carInfoTitleState.get()
        if (selectedCarInfo != null && selectedCarInfo.plate == it) {
            val updatedCarInfo =
                SelectedCarInfo(selectedCarInfo.title, selectedCarInfo.plate, selectedCarInfo.date, isFavorite = false)
            carInfoTitleState.set(updatedCarInfo)
            widget.updateSelected(updatedCarInfo)
        }
    }

    /**
     * Last status handled by applyState, used both to drop repeated statuses and to detect
     * transitions such as FAILED followed by NONE.
     */
    private var lastState: GrabStatus? = null
    /**
     * Observer and LiveData are kept so the next loadCarInfo call can detach them before watching
     * another plate.
     */
    private var stateObserver: Observer<GrabStatus>? = null
    private var stateLiveData: LiveData<GrabStatus>? = null

    init {
        // Paired with removeObserver in onDestroy, which also removes the two favorite listeners
        // added below.
        lifecycle.addObserver(this)

        favoriteRepository.addAddedListener(favoriteAddedListener)
        favoriteRepository.addRemovedListener(favoriteRemovedListener)

        widget.setSearchSubmitListener { plateData, date ->
            logEvent(R.string.Ev_Car, R.string.Info_SearchSubmitButton)
            // The flag is read at click time; when it is false only a toast appears and no grab
            // starts.
            if (carInfoGrabbingEnable.invoke()) {
                logEvent(R.string.Cat_Navigation, R.string.Act_AutostartRequest)
                carInfoRouter.grab(plateData, date)
            } else {
                toaster.show(R.string.grabber_disabled)
            }
        }

        widget.setClearListener {
            logEvent(R.string.Ev_Car, R.string.Info_SearchCloseButton)
            toaster.show(R.string.grabber_disabled)
        }

        widget.setGrabListener { carPlate, date ->
            logEvent(R.string.Cat_Navigation, R.string.Act_CheckRequest)
            carInfoRouter.grab(carPlate, date)
        }

        widget.setPlateSelectListener {
            // The widget header is not updated here; that happens through favoriteAddedListener
            // once the repository reports the plate as added.
            favoriteRepository.add(it)

            // The plate text is escaped before it goes into the analytics data map.
            logEvent(R.string.Cat_Widget, R.string.Act_Click, R.string.Ev_Click, mapOf("Carplate" to TextEscaper.escape(it.toString())))
        }

        widget.setPlateRemoveListener {
            favoriteRepository.remove(it)

            logEvent(R.string.Cat_Widget, R.string.Act_Remove, R.string.Ev_Click, mapOf("Carplate" to TextEscaper.escape(it.toString())))
        }
        widget.setRefreshListener {
            // Expands the ownership list before refreshing, so the refreshed view shows every
            // item.
            setOwnershipExpanded(true)
            widget.refresh()
        }
    }

    fun loadCarInfo(
        carInfo: CarInfo?,
        isCarInfoExpand: Boolean,
        licencePlate: PlateData,
        lastUpdateTime: Date,
        isSearchEmpty: Boolean
    ) {
        // Copied to a local val because a mutable property cannot be smart-cast; removing it stops
        // updates for the previous plate from redrawing this one.
        val localStateObserver = stateObserver
        if (localStateObserver != null) {
            stateLiveData?.removeObserver(localStateObserver)
        }

        // With grabbing disabled no observer is attached, and a null carInfo leaves the widget
        // unchanged.
        if (!carInfoGrabbingEnable.invoke()) {
            if (carInfo != null) {
                showCarInfo(carInfo, isCarInfoExpand, licencePlate, lastUpdateTime)
            }
            return
        }

        val initialStatus = grabberResultRepository.getStatus(licencePlate)

        // Reset so that applyState does not skip the initial status when it equals the previous
        // plate's last status.
        lastState = null
        applyState(initialStatus, carInfo, isCarInfoExpand, licencePlate, lastUpdateTime, isSearchEmpty)
        // LiveData delivers its current value to a newly added active observer; if that value
        // equals this initial status, applyState drops it as a repeat.
        lastState = initialStatus

        stateLiveData = grabberResultRepository.observeStatus(licencePlate)
        stateObserver = Observer<GrabStatus> {
            // A null emission is handled as NONE.
            applyState(it ?: GrabStatus.NONE, carInfo, isCarInfoExpand, licencePlate, lastUpdateTime, isSearchEmpty)
        }
        stateObserver?.let {
            // Bound to lifecycleOwner, so delivery stops once that owner is destroyed.
            stateLiveData?.observe(lifecycleOwner, it)
        }
    }

    fun showCarInfo(carInfo: CarInfo, isCarInfoExpand: Boolean, plateData: PlateData, date: Date) {
        widget.clear()
        // Equality check: showing the same CarInfo again keeps the user's expanded choice, while a
        // different one takes the caller's isCarInfoExpand.
        if (getSelectedCarInfo() != carInfo) {
            setSelectedCarInfo(carInfo)
            setOwnershipExpanded(isCarInfoExpand)
        }
        // Every call records the plate with brand and model in history, including repeated shows
        // of the same info.
        historyRepository.add(plateData, carInfo.brand(), carInfo.model())
        // The favorite flag is read from the repository now; later changes arrive through the
        // favorite listeners.
        val selectedCarInfo = SelectedCarInfo(carInfo.title(), plateData, date, isFavorite = favoriteRepository.isFavorite(plateData))
        carInfoTitleState.set(selectedCarInfo)
        widget.showSelected(selectedCarInfo)
        val action: Int = R.string.Act_ShowResult
        logEvent(R.string.Cat_Car, action, R.string.Ev_Woman)
        val note = carInfo.note()
        if (note != null) {
            widget.showNote(note)
        }
        if (carInfo.items().isNotEmpty()) {
            val carInfos = carInfo.items().toList()
            val totalSize = carInfos.size
            widget.showDetails(carInfo.details())
            logEvent(R.string.Cat_Car, action, R.string.Ev_FastIsOwner)
            // Collapse only when more than one item would be hidden
            if (isOwnershipExpanded() || totalSize <= OWNERSHIP_DEFAULT_COLLAPSED_SIZE + 1) {
                widget.showAllCarInfos(carInfos)
            } else {
                // With a collapsed size of 3, five items show three, hide two and set the "more"
                // count to 2, while four items are all shown.
                widget.showCarList(
                    carInfos.subList(0, OWNERSHIP_DEFAULT_COLLAPSED_SIZE),
                    carInfos.subList(OWNERSHIP_DEFAULT_COLLAPSED_SIZE, totalSize)
                )
                widget.showMoreCount(totalSize - OWNERSHIP_DEFAULT_COLLAPSED_SIZE)
            }
        }

        carInfo.extras()?.let {
            for (item in it) {
                widget.addExtra(item)
            }
        }

        widget.setPlate(plateData)
        widget.showContent()

        // Average price loading starts only after the content is visible, when enabled.
        if (avgPriceEnabled.invoke()) {
            avgPriceController.load(plateData)
        }

        widget.finishUpdate()
    }

    /**
     * Branch order decides the outcome: SUCCESS, FAILED, NONE after FAILED, the queued phases and
     * DATA_GRABBING are checked before the cached-info and auto-grab fallbacks.
     */
    private fun applyState(
        newState: GrabStatus,
        oldCarInfo: CarInfo?,
        isCarInfoExpand: Boolean,
        plateData: PlateData,
        date: Date,
        isSearchEmpty: Boolean,
    ) {
        // Repeated statuses are ignored, so the same status never redraws twice in a row.
        if (lastState == newState) {
            return
        }

        if (newState == GrabStatus.SUCCESS) {
            val result = grabberResultRepository.getResult(plateData)
            val newCarInfo = result.carInfo()
            // A SUCCESS status whose stored result lacks info or reports another status falls back
            // to the caller's info, or to a redirect if none was given.
            if (newCarInfo == null || result.status() != GrabStatus.SUCCESS) {
                if (oldCarInfo != null) {
                    showCarInfo(oldCarInfo, isCarInfoExpand, plateData, date)
                } else {
                    showCarInfoRedirect(plateData, date)
                }
            } else {
                showCarInfo(newCarInfo, isCarInfoExpand, plateData, date)
            }
        } else if (newState == GrabStatus.FAILED) {
            grabberResultRepository.onGrabFailed(plateData)
        } else if (newState == GrabStatus.NONE && lastState == GrabStatus.FAILED) {
            // The error appears on the FAILED to NONE transition, not on FAILED itself; the
            // cached-info branch below is not reached in that case.
            widget.showGrabError()
        } else if (newState == GrabStatus.QUEUED || newState == GrabStatus.VIN_GRABBING) {
            // Progress appears once on entering the queued or VIN phase; switching between those
            // two keeps the current view.
            if ((lastState != GrabStatus.QUEUED && lastState != GrabStatus.VIN_GRABBING)) {
                widget.showProgress("Отправляем запрос")
            }
        } else if (newState == GrabStatus.DATA_GRABBING) {
            widget.showProgress("Ищем периоды регистрации")
        } else if (oldCarInfo != null && newState == GrabStatus.NONE) {
            showCarInfo(oldCarInfo, isCarInfoExpand, plateData, date)
        } else if (plateData.isRegionCorrect()) {
            // Autostart takes precedence; the empty-search flag is consulted only when autostart
            // is off.
            if (autostartGrabber()) {
                carInfoRouter.grab(plateData, date)
            } else if (isSearchEmpty && autoGrabbingForEmptySearchEnabled()) {
                carInfoRouter.grab(plateData, date)
            } else {
                showCarInfoRedirect(plateData, date)
            }
        }
        lastState = newState
    }

    fun showCarInfoRedirect(plateData: PlateData, date: Date) {
        // The redirect carries plate and date so the widget can start the request later.
        widget.showRedirect(CarInfoRequest(plateData, date))
        logEvent(R.string.Cat_Navigation, R.string.Act_ShowRedirect)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Together with the listener removals below, stops the lifecycle and the repository from
        // calling back into this controller.
        lifecycle.removeObserver(this)

        favoriteRepository.removeAddedListener(favoriteAddedListener)
        favoriteRepository.removeRemovedListener(favoriteRemovedListener)
    }

    fun getSelectedCarInfo() = selectedCarInfoState.get()

    fun isOwnershipExpanded(): Boolean = isOwnershipExpandedProp.get()

    /**
     * Wraps one analytics event; event is optional and data defaults to an empty map.
     */
    fun logEvent(
        @StringRes category: Int,
        @StringRes action: Int,
        @StringRes event: Int? = null,
        data: Map<String, String> = emptyMap()
    ) {
        analytics.push(
            AnalyticsEvent(
                category,
                action,
                event,
                data,
            )
        )
    }

    fun hideCarInfo() {
        widget.hide()
    }

    /**
     * Only stores the flag; the list layout changes on the next showCarInfo or refresh.
     */
    fun setOwnershipExpanded(isOwnershipExpanded: Boolean) {
        isOwnershipExpandedProp.set(isOwnershipExpanded)
    }

    fun setSelectedCarInfo(carInfo: CarInfo?) {
        this.selectedCarInfoState.set(carInfo)
    }

    fun setCarInfoListener(listener: CarInfoListener
    ) {
        widget.setListener(listener)
    }

    companion object {
        /**
         * Number of ownership items visible while the list is collapsed.
         */
        const val OWNERSHIP_DEFAULT_COLLAPSED_SIZE = 3
    }
}
