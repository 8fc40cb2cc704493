package unnamed;

public abstract class TitleSanitizer {
  public static final CompiledPattern PUNCTUATION_PATTERN = new CompiledPattern("(?![_])[\\p{Punct}]");

  /**
   * Strips punctuation except underscores, turns spaces into underscores, then keeps at most 40
   * chars. Example: "Hi, there!" gives "Hi_there".
   */
  public static final String toSlug(String title) {
    title.getClass();
    CompiledPattern pattern = PUNCTUATION_PATTERN;
    pattern.getClass();
    String replaced = pattern.nativePattern.matcher(title).replaceAll("");
    replaced.getClass();
    return truncate(StringOps.replace(replaced, " ", "_"));
  }

  public static final String truncate(String text) {
    return text.substring(0, Math.min(text.length(), 40));
  }
}
