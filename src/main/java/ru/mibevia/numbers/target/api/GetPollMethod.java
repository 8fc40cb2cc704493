package ru.mibevia.numbers.target.api;

import com.norlavia.android.httpbox.annotation.GET;

import unnamed.ApiMethod;

/**
 * Fetches the poll (survey banner) targeted at this device.
 */
@GET("v1.1/targeting")
public final class GetPollMethod extends ApiMethod {
}
