package unnamed;

/**
 * The host activity's module the input-method helper comes from.
 */
public final class ActivityModule {
}
