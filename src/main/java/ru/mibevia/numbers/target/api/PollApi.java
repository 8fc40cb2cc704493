package ru.mibevia.numbers.target.api;

import unnamed.ApiField;

public final class PollApi {

  /**
   * Either the polltype or the pollType key decodes into type.
   */
  @ApiField(alternate = "pollType", value = "polltype")
  private final int type;

  @ApiField("poll")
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
