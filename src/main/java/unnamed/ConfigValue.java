package unnamed;

/** A remote config value (marker; its users call no members). */
public interface ConfigValue {
}
