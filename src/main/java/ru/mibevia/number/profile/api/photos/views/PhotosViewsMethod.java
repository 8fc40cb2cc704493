/*
 * Empty ApiMethod subclass whose annotation binds it to GET v1.1/user/views.
 */
package ru.mibevia.number.profile.api.photos.views;

import com.norlavia.android.httpbox.annotation.GET;

import unnamed.ApiMethod;

@GET("v1.1/user/views")
public final class PhotosViewsMethod extends ApiMethod {
}
