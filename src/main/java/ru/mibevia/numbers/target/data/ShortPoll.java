/*
 * Poll variant that carries answer strings and PollConditions thresholds. It always reports
 * Bucket.SHORT as its type.
 */
package ru.mibevia.numbers.target.data;

import java.util.List;

import unnamed.Bucket;

public final class ShortPoll extends Poll {

  private final List<String> answers;
  private final PollConditions conditions;
  private final Bucket type = Bucket.SHORT;

  public ShortPoll(
          int id,
          String message,
          String title,
          List<String> answers,
          PollConditions conditions
  ) {
    super(
            id,
            message,
            title,
            null
    );
    this.answers = answers;
    this.conditions = conditions;
  }

  public List<String> getAnswers() {
    return answers;
  }

  public PollConditions getConditions() {
    return conditions;
  }

  @Override
  public Bucket getType() {
    return type;
  }
}
