package ru.mibevia.numbers.target.data;

import unnamed.Bucket;

/**
 * A targeted poll as the app keeps it: TargetPoll or ShortPoll, each with its kind (getType). The
 * fourth constructor argument is the constructor marker the subclasses pass as null.
 */
public abstract class Poll {

  private final int id;
  private final String message;
  private final String title;

  public Poll(int id, String message, String title, Object constructorMarker) {
    this.id = id;
    this.message = message;
    this.title = title;
  }

  public int getId() {
    return id;
  }

  public String getMessage() {
    return message;
  }

  public String getTitle() {
    return title;
  }

  public abstract Bucket getType();
}
