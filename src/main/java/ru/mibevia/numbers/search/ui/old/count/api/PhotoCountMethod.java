/*
 * Parameterless GET request for the photo count endpoint.
 */
package ru.mibevia.numbers.search.ui.old.count.api;

import com.norlavia.android.httpbox.annotation.GET;

import unnamed.ApiMethod;

@GET("v1.1/photo/count")
public final class PhotoCountMethod extends ApiMethod {
}
