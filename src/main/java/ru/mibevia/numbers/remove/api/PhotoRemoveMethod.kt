/*
 * Describes a POST request to the photo remove endpoint, sending the device id and photo id as
 * form parameters.
 */
package ru.mibevia.numbers.remove.api

import app.numbers.core.api.ApiMethod

import com.norlavia.android.httpbox.annotation.FormParam
import com.norlavia.android.httpbox.annotation.POST

@POST("v1.1/photo/remove")
class PhotoRemoveMethod(
    @field:FormParam("device_id")
    @JvmField
    val deviceId: String,

    @field:FormParam("id")
    @JvmField
    val photoId: String
) : ApiMethod()
