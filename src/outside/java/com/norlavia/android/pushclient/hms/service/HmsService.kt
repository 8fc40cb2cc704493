/*
 * Service that, on creation, injects itself through HmsComponent from defaultContext and starts
 * the component that the injection returns.
 */
package com.norlavia.android.pushclient.hms.service

import di.defaultContext
import hms.HmsComponent
import injection.Injection
import injection.InjectableService

class HmsService: InjectableService() {

    override fun onCreate() {
        super.onCreate()

        val component = Injection
                .get(defaultContext, HmsComponent::class)
                .inject(this)
        component.component().start()
    }
}
