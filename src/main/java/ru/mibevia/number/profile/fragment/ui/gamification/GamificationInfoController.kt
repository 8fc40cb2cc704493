/*
 * Shows the user's gamification level and progress in a profile widget and keeps it current. All
 * wiring happens at construction and only if gamification is enabled then; otherwise the widget is
 * never touched. Once enabled, the widget is filled from the level and photos-count repositories
 * and receives view and like counts. Photos-count changes are followed only between resume and
 * pause. Incoming events can force a refresh or toggle the divider.
 */
package ru.mibevia.number.profile.fragment.ui.gamification

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import coroutine.CoroutineScopeHolder

import event.InputEvent

import flowext.collectIn

import gamification.GamificationRepository

import kotlinx.coroutines.flow.Flow

import navigation.ProfileRouter

import photos.count.PhotosCountRepository
import photos.views.PhotosViewsInteractor

import widget.GamificationInfoWidget

internal class GamificationInfoController(
    inEventsFlow: Flow<InEvent>,
    coroutineScope: CoroutineScopeHolder,
    lifecycle: Lifecycle,
    private val router: ProfileRouter,
    private val infoWidget: GamificationInfoWidget,
    private val gamificationRepository: GamificationRepository,
    private val photosCountRepository: PhotosCountRepository,
    private val photosViewsInteractor: PhotosViewsInteractor,
) : DefaultLifecycleObserver {

    // Refreshes the widget whenever the photos count changes
    private val photosCountListener: (Int) -> Unit = { updateInfo() }

    init {
        if (gamificationRepository.isGamificationEnabled()) {
            observePhotosViews()
            infoWidget.setOnClickListener { router.openGamificationInfo() }
            updateInfo()
            // Registered after the first updateInfo, so the widget is filled before any resume
            // callback adds the count listener.
            lifecycle.addObserver(this)
            inEventsFlow.collectIn(coroutineScope, ::handleEvent)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The listener is registered with the same stored lambda instance that onPause removes, so
        // the pair matches; a fresh lambda here would never be removed.
        photosCountRepository.addListener(photosCountListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        photosCountRepository.removeListener(photosCountListener)
    }

    private fun handleEvent(event: InEvent) {
        when (event) {
            is InEvent.Refresh -> {
                updateInfo()
            }

            is InEvent.SetDividerVisibility -> {
                infoWidget.setDividerVisible(event.isVisible)
            }
        }
    }

    private fun observePhotosViews() {
        // Subscribed once in init and not tied to resume or pause, so view and like updates reach
        // the widget whatever the lifecycle state.
        photosViewsInteractor.observe { viewsCount, likesCount ->
            infoWidget.showPhotosViews(viewsCount, likesCount)
        }
    }

    private fun updateInfo() {
        // Rechecked on every refresh; if gamification is off by now, this returns without hiding,
        // so the widget keeps its last values.
        if (!gamificationRepository.isGamificationEnabled()) {
            return
        }
        infoWidget.show()
        val currentLevel = gamificationRepository.currentLevel()
        val nextLevel = gamificationRepository.nextLevel()

        infoWidget.setLevelName(currentLevel.name)
        infoWidget.setPhotosCount(photosCountRepository.photosCount())
        // The raw count is passed alongside the next level's threshold, e.g. 12 photos with
        // minPhotosCount 20 gives setProgress(12, 20).
        infoWidget.setProgress(
            photosCount = photosCountRepository.photosCount(),
            photosToNextLevel = nextLevel.minPhotosCount
        )
    }

    internal sealed interface InEvent : InputEvent {
        object Refresh : InEvent
        data class SetDividerVisibility(val isVisible: Boolean) : InEvent
    }
}
