/*
 * Ties a web interactor's cleanup to a lifecycle: the controller registers itself when constructed
 * and clears the interactor once the lifecycle reports destruction.
 */
package com.norlavia.android.archy.web

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.norlavia.android.archy.interactor.WebInteractor

/**
 * Контроллер для очистки интерактора.
 */
class WebInteractorCleanupController(lifecycle: Lifecycle,
                                     private val webInteractor: WebInteractor) : DefaultLifecycleObserver {

	init { lifecycle.addObserver(this) }

	/**
	 * Creating the controller is enough to arm this, since registration happens in init.
	 */
	override fun onDestroy(owner: LifecycleOwner) {
		webInteractor.clear()
	}
}
