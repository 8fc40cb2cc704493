/*
 * Gson model for the targeting payload: an integer poll type and a nested PollInfoApi.
 */
package ru.mibevia.numbers.target.api;

import com.google.gson.annotations.SerializedName;

public final class PollApi {

  /**
   * Either spelling of the key fills this field.
   */
  @SerializedName(value = "polltype", alternate = {"pollType"})
  private final int type;

  @SerializedName("poll")
  private final PollInfoApi info;

  public PollApi(int type, PollInfoApi info) {
    this.type = type;
    this.info = info;
  }

  public PollInfoApi getInfo() {
    return info;
  }

  public int getType() {
    return type;
  }
}
