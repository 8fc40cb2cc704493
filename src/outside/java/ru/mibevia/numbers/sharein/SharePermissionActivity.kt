/*
 * Screen for content shared into the app. It sets the layout and toolbar title, then builds a
 * SharePermissionPresenter from the activity router, the scope's outRoute, the parsed incoming
 * intent and a permission request factory.
 */
package ru.mibevia.numbers.shareIn

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import common.android.base.app.BaseActivity
import common.android.base.app.ui.toolbar.ToolbarController
import common.android.scope.ScopeInjector
import local.app.numbers.share.SharePermissionPresenter
import local.app.numbers.share.SharePermissionScope
import ru.mibevia.numbers.R

class SharePermissionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_in)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarController(toolbar, this)
                .setTitle("Поделиться в Номерограм")
        SharePermissionPresenter(
                activityRouter(),
                scope.outRoute,
                scope.uriReader.parse(intent),
                countingPermissionRequestFactory()
        )
    }


    /**
     * This is set when the activity is constructed, before onCreate runs. The presenter reads
     * outRoute and uriReader from it.
     */
    val scope: SharePermissionScope = ScopeInjector.get(SharePermissionScope::class.java)

}
