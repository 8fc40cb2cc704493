/*
 * Gson model for the body of a poll. It holds the id, the message, the title taken from
 * "pollname", a link, a list of answer strings and nested PollConditionsApi thresholds. The
 * getters return the stored references as they are, so the answers list is the one Gson built. A
 * missing "answers" or "conditions" key leaves that field null.
 */
package ru.mibevia.numbers.target.api;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PollInfoApi {

  @SerializedName("id")
  private final int id;

  @SerializedName("message")
  private final String message;

  /**
   * The JSON key is "pollname", not "title".
   */
  @SerializedName("pollname")
  private final String title;

  @SerializedName("link")
  private final String link;

  @SerializedName("answers")
  private final List<String> answers;

  @SerializedName("conditions")
  private final PollConditionsApi conditions;

  public PollInfoApi(
          int id,
          String message,
          String title,
          String link, List<String> answers,
          PollConditionsApi conditions
  ) {
    this.id = id;
    this.message = message;
    this.title = title;
    this.link = link;
    this.answers = answers;
    this.conditions = conditions;
  }

  public List<String> getAnswers() {
    return answers;
  }

  public PollConditionsApi getConditions() {
    return conditions;
  }

  public int getId() {
    return id;
  }

  public String getLink() {
    return link;
  }

  public String getMessage() {
    return message;
  }

  public String getTitle() {
    return title;
  }
}
