package unnamed;

/**
 * The kind of page the web screen shows; read from the intent's web_target_type extra.
 */
public enum WebTargetType {
    DEFAULT,
    GOOGLE_FORMS
}
