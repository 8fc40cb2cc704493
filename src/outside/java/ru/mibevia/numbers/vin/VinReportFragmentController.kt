/*
 * Links a toolbar to a web interactor for a report page. It sets the title and sends toolbar back
 * presses into the page history before falling back to backButtonController. While resumed, it
 * shows the back button only when the current URL differs from startUrl.
 */
package ru.mibevia.numbers.vin

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import common.android.base.app.navigation.back.BackButtonController
import common.android.base.app.ui.toolbar.ToolbarWidget
import common.android.base.app.web.WebInteractor
import common.android.base.app.web.url.UrlListener

class VinReportFragmentController(
        private val toolbarWidget: ToolbarWidget,
        private val webInteractor: WebInteractor,
        backButtonController: BackButtonController,
        private val startUrl: String,
        title: String?, lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    private val urlListener: UrlListener = object : UrlListener {
        override fun onUrlChanged(url: String) {
            // The comparison is exact string equality, so the same page with a different query or
            // a trailing slash counts as navigated away and shows the button.
            val backButtonVisible = url != startUrl
            toolbarWidget.setBackButtonVisible(backButtonVisible)
        }
    }

    init {
        toolbarWidget.setTitle(title)
        toolbarWidget.setOnBackClickListener(object : ToolbarWidget.OnBackClickListener {
            override fun onBackClick() {
                // While web history exists back goes back in the page; otherwise back goes to
                // backButtonController.
                if (!webInteractor.canGoBack()) {
                    backButtonController.handleBack()
                } else {
                    webInteractor.goBack()
                }
            }
        })
        // This is registered last so the toolbar is set up before any lifecycle callback. If the
        // lifecycle is already resumed, addObserver calls onResume at once.
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // The same urlListener instance is removed in onPause, keeping the add and remove paired.
        webInteractor.addUrlListener(urlListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        webInteractor.removeUrlListener(urlListener)
    }
}
