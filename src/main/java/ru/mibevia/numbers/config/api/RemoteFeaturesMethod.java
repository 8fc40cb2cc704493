/*
 * Declares a GET call to v1.1/settings/get; all request handling comes from ApiMethod.
 */
package ru.mibevia.numbers.config.api;

import com.norlavia.android.httpbox.annotation.GET;

import lib.app.base.api.ApiMethod;

@GET("v1.1/settings/get")
public class RemoteFeaturesMethod extends ApiMethod {
}
