/*
 * Carries the car lookup result as the ApiResponse payload; carInfo is nullable, so callers must
 * handle a response with no car.
 */
package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import ru.mibevia.numbers.network.response.ApiResponse

@Keep
open class AutoStoryResponse : ApiResponse<AutoStoryResponse.Info>() {

    data class Info(
            @c_2("car_info") val carInfo: AutoStoryCarInfo?,
    )
}
