/*
 * GET request for the targeting poll that always sends the query parameter version=1.
 */
package ru.mibevia.numbers.target.api;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import unnamed.ApiMethod;

@GET("v1.1/targeting")
public final class GetPollMethod extends ApiMethod {

  @Query("version")
  private final int version;

  public GetPollMethod() {
    // Fixed at 1 for every request, since the constructor takes no argument.
    version = 1;
  }

}
