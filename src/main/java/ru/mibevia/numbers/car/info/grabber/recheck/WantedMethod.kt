/*
 * Declares a GET call to the v1.1/wanted path, with no fields of its own.
 */
package ru.mibevia.numbers.car.info.grabber.recheck

import api.ApiMethod

import com.norlavia.android.httpbox.annotation.GET

@GET("v1.1/wanted")
class WantedMethod : ApiMethod()
