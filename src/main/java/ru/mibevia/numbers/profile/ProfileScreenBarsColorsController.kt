/*
 * Darkens the status bar and toolbar while the screen is resumed, and puts the status bar back on
 * pause. This happens only on API 23 and up, with the night theme mode active and enabled in the
 * theme repository. The controller adds itself as an observer of the given lifecycle. onResume
 * saves the decor view's system UI visibility before changing anything, and onPause writes that
 * value back with a different dark status bar colour.
 */
package ru.mibevia.numbers.profile

import android.content.res.Resources
import android.os.Build
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import theme.ThemeMode
import theme.ThemeRepository

import ru.mibevia.numbers.R

class ProfileScreenBarsColorsController(
	private val themeRepository: ThemeRepository,
	private val resources: Resources,
	private val activity: FragmentActivity,
	private val toolbar: Toolbar,
	lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

	/**
	 * Null until the first onResume, after which it holds the visibility seen at that resume.
	 */
	private var savedSystemUiVisibility: Int? = null

	private fun restoreSystemBars() {
		// Uses the same three-part check as applyNightSystemBars, and the toolbar colour set there
		// is left unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && themeRepository.getThemeMode() == ThemeMode.NIGHT && themeRepository.isEnabled()) {
			val decorView = activity.window.decorView
			decorView.systemUiVisibility = savedSystemUiVisibility!!
			activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			activity.window.statusBarColor = resources.getColor(R.color.ui_black_242424)
		}
	}

	private fun applyNightSystemBars() {
		// Saved before the check, so a restore finds a value even if the theme state changed
		// between resume and pause.
		savedSystemUiVisibility = activity.window.decorView.systemUiVisibility

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && themeRepository.getThemeMode() == ThemeMode.NIGHT && themeRepository.isEnabled()) {
			activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			// Zero clears every visibility flag set earlier, including any light-status-bar flag.
			activity.window.decorView.systemUiVisibility = 0
			activity.window.statusBarColor = resources.getColor(R.color.ui_black_171717)
			toolbar.setBackgroundColor(resources.getColor(R.color.ui_black_171717))
		}
	}

	init {
		// Because of this self-registration, onResume and onPause fire without the caller adding
		// the observer.
		lifecycle.addObserver(this)
	}

	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
		applyNightSystemBars()
	}

	/**
	 * Must follow onResume: restoreSystemBars reads the visibility saved there.
	 */
	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
		restoreSystemBars()
	}
}
