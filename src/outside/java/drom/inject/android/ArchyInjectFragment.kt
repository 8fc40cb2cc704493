/*
 * Base fragment that wires injection during the F0 step and builds its view from a component made
 * by a subclass.
 */
package drom.inject.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norlavia.android.archy.ArchyFragment
import components.FragmentComponent
import components.Scope
import di.defaultContext
import scopes.ScopeProvider

abstract class ArchyInjectFragment<SCOPE : Scope> : ArchyFragment() {

    private lateinit var injector: ScopeProvider<SCOPE>

    override fun F0(savedInstanceState: Bundle?) {
        super.F0(savedInstanceState)
        // Injection runs only after the parent F0 step has finished.
        defaultContext
                .inject(injector)
                .inject(this)
    }

    override fun f1(savedInstanceState: Bundle?) {
        super.f1(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // No scope is passed here, so subclasses get null; when they return no component, or a
        // component with no root view, the default onCreateView result is used.
        val component = createComponent(null, container)
        return component?.rootView() ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    protected abstract fun createComponent(scope: SCOPE?, root: ViewGroup?): FragmentComponent?
}
