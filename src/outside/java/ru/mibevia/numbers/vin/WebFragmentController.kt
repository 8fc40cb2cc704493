/*
 * Connects a web widget's refresh, error and retry views and the back button to a web interactor
 * while the observed lifecycle is started. Each listener is created once as a field, attached in
 * onStart and detached in onStop, so callbacks arrive only between those events. Pull-to-reload
 * and the error view's retry both ask the interactor to reload, and page errors show the error
 * view. Back presses are answered by the interactor's handleBackPress.
 */
package ru.mibevia.numbers.vin

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.core.app.arch.web.WebInteractor
import com.core.app.arch.web.listener.ErrorListener
import com.core.app.arch.web.listener.PageListener
import com.core.app.arch.widget.error.RetryListener
import com.core.app.arch.widget.refresh.ReloadListener
import com.core.app.arch.widget.web.WebWidget
import com.core.app.arch.controller.Controller
import com.core.app.arch.controller.back.BackButtonController
import com.core.app.arch.controller.back.BackPressListener

class WebFragmentController(
    private val webWidget: WebWidget,
    private val webInteractor: WebInteractor,
    private val backButtonController: BackButtonController,
    lifecycle: Lifecycle,
    private val retryCode: Int = 100
) : DefaultLifecycleObserver,
    Controller {

    private val pageListener: PageListener = object : PageListener {

        override fun onPageChanged(url: String?, code: Int) {
            // A page reported with the retry code (100 unless given) makes the widget reload and
            // clears the error view; any other code shows loading only while the refresh widget
            // reports it is not loaded.
            if (code == retryCode) {
                webWidget.refreshWidget().reload()
                webWidget.errorView().hideError()
            } else if (!webWidget.refreshWidget().isLoaded) {
                webWidget.errorView().showLoading()
            }
        }

    }

    private val errorListener: ErrorListener = object : ErrorListener {
        override fun onError(errorCode: Int, description: CharSequence?, failingUrl: String?) {
            webWidget.errorView().showError()
        }
    }

    private val reloadListener: ReloadListener = object : ReloadListener {
        override fun onReload() {
            webInteractor.reload()
        }
    }

    private val retryListener: RetryListener = object : RetryListener {
        override fun onRetry() {
            webInteractor.reload()
        }
    }

    private val backPressListener: BackPressListener = object : BackPressListener {
        // The Boolean from the interactor becomes this listener's answer to the back button
        // controller.
        override fun onBackPress(): Boolean  = webInteractor.handleBackPress()
    }

    // Registered after all listeners exist, since the lifecycle may dispatch events right away
    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        webWidget.refreshWidget().setReloadListener(reloadListener)

        webWidget.errorView().setRetryClickListener(retryListener)

        webInteractor.addPageListener(pageListener)

        webInteractor.addErrorListener(errorListener)

        backButtonController.addListener(backPressListener)
    }

    /**
     * Undoes onStart step for step, clearing the widget listeners with null and removing the same
     * instances, so no registration is left after stop.
     */
    override fun onStop(owner: LifecycleOwner) {
        webWidget.refreshWidget().setReloadListener(null)

        webWidget.errorView().setRetryClickListener(null)

        webInteractor.removePageListener(pageListener)

        webInteractor.removeErrorListener(errorListener)

        backButtonController.removeListener(backPressListener)
    }
}
