/*
 * Describes a GET request to v1.1/settings/get whose three fields become query parameters; callers
 * supply only the first-init time, while photo count and version number are fixed at 0 and 101.
 */
package ru.mibevia.numbers.growthbook;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import unnamed.ApiMethod;

@GET("v1.1/settings/get")
public final class GrowthbookMethod extends ApiMethod {

    @Query("firstInitTime")
    private final long firstInitTime;

    @Query("uploadedPhotoCount")
    private final int uploadedPhotoCount;

    @Query("mobileVersionNumber")
    private final int mobileVersionNumber;

    public GrowthbookMethod(long firstInitTime) {
        this.firstInitTime = firstInitTime;
        uploadedPhotoCount = 0;
        mobileVersionNumber = 101;
    }
}
