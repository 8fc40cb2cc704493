/*
 * Describes the GET request to v1.1/get_car_avg_price, sending the plate as carplate and a fixed
 * version of 1.
 */
package ru.mibevia.numbers.search.ui.old.avg.data;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import unnamed.ApiMethod;

@GET("v1.1/get_car_avg_price")
public final class GetAvgPriceMethod extends ApiMethod {

    @Query("carplate")
    private final String carplate;

    @Query("version")
    private final int version = 1;

    public GetAvgPriceMethod(String plate) {
        carplate = plate;
    }
}
