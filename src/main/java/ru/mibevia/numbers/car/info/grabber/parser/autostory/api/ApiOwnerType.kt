/*
 * Owner kinds, each bound by Gson to the string code a response carries.
 */
package ru.mibevia.numbers.car.info.grabber.parser.autostory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
enum class ApiOwnerType {
    @c_2("1") INDIVIDUAL,
    @c_2("2") ENTITY,
    @c_2("0") UNKNOWN,
}
