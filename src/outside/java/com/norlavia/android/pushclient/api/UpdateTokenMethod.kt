/*
 * Describes a POST to /replace that sends the client key, old and new device tokens, and the
 * optional user auth and provider as the annotated form fields, against BackendUrl's base URL.
 */
package com.norlavia.android.pushclient.api

import com.norlavia.android.httpbox.annotation.FormParam
import com.norlavia.android.httpbox.annotation.POST
import ub.BackendUrl
import w8.Request

@POST("/replace")
class UpdateTokenMethod(
    @FormParam("auth_token") private val clientKey: String,
    @FormParam("device_token") private val oldToken: String,
    @FormParam("new_token") private val newToken: String,
    @FormParam("user_auth") private val authToken: String?,
    @FormParam("user_provider") private val authProvider: String?
) : Request {

    override fun getBaseUrl(): String = BackendUrl.getBackendUrl()
}
