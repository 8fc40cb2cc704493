package com.norlavia.android.archy.web

import a.o.c_2
import a.o.f_2
import a.o.i_2
import com.norlavia.android.archy.interactor.WebInteractor

/**
 * Контроллер для очистки интерактора.
 */
class WebInteractorCleanupController(lifecycle: f_2,
                                     private val webInteractor: WebInteractor) : c_2 {

	/**
	 * Registers this controller with the given lifecycle when it is built.
	 */
	init { lifecycle.a(this) }

	override fun f(owner: i_2) {
		// Clears the interactor on every call; repeated calls clear it again.
		webInteractor.clear()
	}
}
