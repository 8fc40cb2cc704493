package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.mibevia.numbers.network.response.ApiResponse

@Keep
open class AutoStoryResponse : ApiResponse<AutoStoryResponse.Info>() {

    /**
     * carInfo may be null, so a response can carry no car data.
     */
    data class Info(
            @SerializedName("car_info") val carInfo: AutoStoryCarInfo?,
    )
}
