package unnamed;

/**
 * Turns a remote-config string value into its typed value.
 */
public interface Parser2 {
    Object parse(String value);
}
