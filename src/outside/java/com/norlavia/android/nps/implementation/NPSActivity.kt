/*
 * Shows a feedback screen built from data carried in the launching intent, and reports an error
 * and closes when that data is absent. The view is set first, then a missing model ends the screen
 * early. Otherwise a toolbar menu is registered, the screen's widgets are gathered into a binding,
 * and a presenter receives that binding, the model, routing and back-button controls, and a data
 * source created for the model's slug.
 */
package com.norlavia.android.nps.implementation

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import c.c.a.a.BaseActivity
import c.c.a.a.e0.m.ToolbarController
import c.c.a.a.s.ToolbarMenu
import c.c.a.m.R
import c.c.a.m.f.NPSPresenter
import c.c.a.m.g.NPSScope
import c.c.a.m.h.NPSIntentReader
import c.c.a.m.j.NPSViewBinding
import c.c.b.ScopeInjector
import com.norlavia.android.archy.util.MaterialDesignSlider
import com.norlavia.android.archy.widget.form.ActionEditText
import com.norlavia.android.nps.model.NPSModel

class NPSActivity : BaseActivity() {

    /**
     * Looked up once per activity instance; its error handler, dependencies and data source
     * factory are all used in onCreate.
     */
    private val scope = ScopeInjector.get(NPSScope::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val reader = NPSIntentReader()
        val model: NPSModel? = reader.readModel(intent)
        val view = reader.createView(intent)
        // The content view is set before the model check, so the early-finish path also has a
        // layout attached.
        setContentView(view)
        if (model == null) {
            scope.errorHandler.handle(IllegalStateException("NPSModel is null!"))
            finish()
            return
        }

        val menu = ToolbarMenu(R.menu.nps_menu)
        // The same ToolbarMenu instance goes to the base activity's menus and to the binding
        // below.
        menus().add(menu)

        // Every id looked up here must exist in the view that the intent reader created.
        val binding = NPSViewBinding(
                ToolbarController(findViewById<Toolbar>(R.id.toolbar), this),
                menu,
                findViewById<TextView>(R.id.nps_title),
                findViewById<MaterialDesignSlider>(R.id.nps_slider),
                findViewById<ActionEditText>(R.id.nps_edit_text),
                findViewById<TextView>(R.id.nps_negative_vote_text),
                findViewById<TextView>(R.id.nps_positive_vote_text),
                findViewById<ScrollView>(R.id.nps_scroll_view),
                findViewById<LinearLayout>(R.id.nps_root_view)
        )

        // The presenter is not stored in a field; its state registry is keyed by the name
        // nps_registry.
        NPSPresenter(
                activityRouter(),
                scope.dependencies,
                binding,
                model,
                stateRegistry("nps_registry"),
                backButtonController(),
                scope.dataSourceFactory.create(model.slug)
        )
    }

}
