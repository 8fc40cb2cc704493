/*
 * Builds a slug from a title: it deletes ASCII punctuation except underscores, turns spaces into
 * underscores, then keeps at most 40 characters, so "Hi, there!" becomes "Hi_there".
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class TitleSanitizer {
  public static final Pattern PUNCTUATION_PATTERN = Pattern.compile("(?![_])[\\p{Punct}]");

  public static final String toSlug(String title) {
    title.getClass();
    Pattern pattern = PUNCTUATION_PATTERN;
    pattern.getClass();
    String replaced = pattern.matcher(title).replaceAll("");
    replaced.getClass();
    return truncate(replaced.replace(" ", "_"));
  }

  public static final String truncate(String text) {
    return text.substring(0, Math.min(text.length(), 40));
  }
}
