/*
 * Shows a report page in an embedded web view under a toolbar. On creation it builds a web view
 * setup from injected scopes, adding a default web handler and a session handler. It then reads
 * the report id and URL from the launching intent and appends the push client id to the URL. A
 * report controller links the web widget, toolbar, interactor, back button and analytics, and the
 * URL is opened through that same interactor.
 */
package ru.mibevia.numbers.vin.purchase

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import core.common.app.push.PushClientScope
import core.common.app.ui.BaseActivity
import core.common.app.ui.web.OpenUrlAction
import core.common.app.ui.web.WebViewSetup
import core.common.app.ui.web.client.DefaultWebHandler
import core.common.app.ui.widget.toolbar.ToolbarController
import core.common.app.ui.widget.web.WebWidgetFactory
import core.common.scope.ScopeInjector
import main.app.common.analytics.AnalyticsScope
import main.app.common.network.http.scope.HttpScope
import main.app.common.report.purchase.ReportScope
import main.app.common.report.purchase.view.PurchaseReportAnalytics
import main.app.common.report.purchase.view.PurchaseReportController
import main.app.common.report.url.ReportUrlBuilder
import main.app.common.web.WebScope
import main.app.common.web.WebSessionHandler
import ru.mibevia.numbers.R

class PurchaseReportActivity : BaseActivity() {

    /**
     * Scopes are fetched from the injector when the activity object is constructed, before
     * onCreate runs.
     */
    private val httpScope: HttpScope = ScopeInjector.get(HttpScope::class.java)
    private val webScope: WebScope = ScopeInjector.get(WebScope::class.java)
    private val analyticsScope: AnalyticsScope = ScopeInjector.get(AnalyticsScope::class.java)
    private val pushClientScope: PushClientScope = ScopeInjector.get(PushClientScope::class.java)
    private val reportScope: ReportScope = ScopeInjector.get(ReportScope::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_report)

        val intentParser = reportScope.intentParser()

        // These id lookups come after setContentView, which inflates the layout holding the
        // toolbar and web container.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolbarController = ToolbarController(toolbar, this)

        val webWidget = WebWidgetFactory(false).create(findViewById<ViewGroup>(R.id.web_container))

        // The setup ties the web view to the activity lifecycle, the web HTTP client and a
        // saved-state holder.
        val setupBuilder = WebViewSetup.Builder(
            webWidget.webView(),
            lifecycle(),
            httpScope.webHttpClient(),
            stateHolder("edit_profile_web_view")
        )
        setupBuilder.addHandler(DefaultWebHandler())
        setupBuilder.setEnabled(false)
        setupBuilder.addHandler(WebSessionHandler(webScope.webSession()))
        setupBuilder
            .build()
            .let { controller ->
                val interactor = controller.interactor()
                // The report id is only passed on to analytics, but a missing report URL makes
                // creation fail with IllegalStateException.
                val reportId = intentParser.reportId(intent)
                val reportUrl = intentParser.reportUrl(intent)
                    ?: throw IllegalStateException("PurchaseReportActivity: reportUrl is null!")

                // Adds the push client id to the report URL
                val url = Uri.parse(reportUrl)
                    .buildUpon()
                    .let { uriBuilder ->
                        ReportUrlBuilder.appendClientId(uriBuilder, pushClientScope.pushClient().clientId())
                    }
                    .build()
                    .toString()

                // The controller receives a callback that closes the screen through the router.
                PurchaseReportController(
                    webWidget,
                    toolbarController,
                    interactor,
                    { router().close() },
                    backButtonController(),
                    resources,
                    PurchaseReportAnalytics(analyticsScope.analyticsManager, reportId)
                )

                // Loading starts only once the controller is wired to this interactor.
                interactor.perform(OpenUrlAction(url))
            }
    }
}
