/*
 * Gives the report screen a fixed blue status bar while its lifecycle is resumed and puts back the
 * theme's surface color when it pauses. The constructor registers the controller on the given
 * lifecycle, so onResume and onPause drive everything: onResume saves the decor view's system UI
 * flags and then overwrites them, and onPause writes the saved flags back. Styling and restoring
 * both run only on Android M and later.
 */
package ru.mibevia.numbers.vin.nativescreen

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import androidx.core.content.ContextCompat

import ru.mibevia.numbers.R

import unnamed.ThemeSettings

class ReportScreenStatusBarController(
    private val themeRepository: ThemeSettings,
    private val activity: FragmentActivity,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    /**
     * Holds the decor view's flags as they were at the most recent onResume, so that onPause can
     * put them back.
     */
    private var savedSystemUiVisibility = 0

    init {
        lifecycle.addObserver(this)
    }

    // Brings back the surface-colored status bar and the system UI flags saved in applyStatusBarStyle.
    private fun restoreStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.apply {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                val value = TypedValue()
                // The true argument resolves references, so resourceId names the color resource
                // that the theme's colorSurface points to.
                theme.resolveAttribute(com.google.android.material.R.attr.colorSurface, value, true)
                window.statusBarColor = ContextCompat.getColor(this, value.resourceId)

                window.decorView.systemUiVisibility = savedSystemUiVisibility
            }
        }
    }

    private fun applyStatusBarStyle() {
        // Saved before the version check, so the value is captured on every API level even though
        // it is only restored on M and later.
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.apply {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // Starts from no flags, so the status bar icons stay light against the blue
                // background.
                window.decorView.systemUiVisibility = 0
                // Light themes get dark navigation bar icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !themeRepository.isDarkTheme()) {
                    // This is a plain assignment, not an OR, so the light navigation bar flag ends
                    // up as the only flag set.
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                window.statusBarColor = ContextCompat.getColor(activity, R.color.ui_blue_010164)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        applyStatusBarStyle()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        restoreStatusBarColor()
    }
}
