/*
 * Gson model holding one text value, read from the "recognized_count_text" key.
 */
package ru.mibevia.numbers.search.ui.old.count.api;

import com.google.gson.annotations.SerializedName;

public final class PhotoCountApi {

  @SerializedName("recognized_count_text")
  private final String text;

  public PhotoCountApi(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

}
