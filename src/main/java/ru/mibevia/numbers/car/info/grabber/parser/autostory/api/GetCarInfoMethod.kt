/*
 * Describes a POST to v1.1/rsa/carplatebind/save whose constructor arguments become query
 * parameters; sts may be null.
 */
package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import com.norlavia.android.httpbox.annotation.POST
import com.norlavia.android.httpbox.annotation.Query
import method.ApiMethod

@POST("v1.1/rsa/carplatebind/save")
class GetCarInfoMethod(
        @Query("carplate") private val carplate: String,
        @Query("vin") private val vin: String,
        @Query("sts") private val sts: String?,
        @Query("source") private val source: String,
) : ApiMethod() {
    /**
     * Fixed query values sent with every request: is_actual true and version 1.
     */
    @Query("is_actual") private val isActual: Boolean = true
    @Query("version") private val version: Int = 1
}
