/*
 * Declares an API request that the annotation binds to a GET on the settings path.
 */
package ru.mibevia.numbers.growthbook.api

import com.norlavia.android.httpbox.annotation.GET

import network.ApiMethod

@GET("v1.1/settings/get")
class GrowthbookMethod() : ApiMethod()
