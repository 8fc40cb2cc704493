/*
 * Describes a GET to v1.1/report/list: page, limit and photoWidth are sent as query parameters,
 * and ring and deviceId as headers, as their annotations mark them.
 */
package ru.mibevia.numbers.vin.nativescreen.network;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Header;
import com.norlavia.android.httpbox.annotation.Query;

import unnamed.ApiMethod;
import unnamed.ReportsCompanion;

@GET("v1.1/report/list")
public final class GetReportsMethod extends ApiMethod {

    public static final ReportsCompanion Companion = new ReportsCompanion();

    public static final int DEFAULT_LIMIT = 20;

    @Query("page")
    private final int page;

    @Query("limit")
    private final int limit;

    @Query("photoWidth")
    private final String photoWidth;

    @Header("ring")
    private final String ring;

    @Header("deviceId")
    private final String deviceId;

    public GetReportsMethod(int page, String ring, String deviceId) {
        this.ring = ring;
        this.deviceId = deviceId;
        this.page = page;
        // Only the page and the two headers vary per call; every request asks for 20 items at
        // photo width 480.
        limit = DEFAULT_LIMIT;
        photoWidth = "480";
    }

}
