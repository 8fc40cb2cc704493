/*
 * Poll variant that carries a link and always reports Bucket.TARGET as its type.
 */
package ru.mibevia.numbers.target.data;

import unnamed.Bucket;

public final class TargetPoll extends Poll {

  private final String link;
  private final Bucket type = Bucket.TARGET;

  public TargetPoll(
          int id,
          String message,
          String title,
          String link
  ) {
    super(
            id,
            message,
            title,
            null
    );
    this.link = link;
  }

  public String getLink() {
    return link;
  }

  @Override
  public Bucket getType() {
    return type;
  }
}
