package unnamed;

/**
 * Kotlin companion object of its class (the class's constants stand on the class itself).
 */
public final class NorlaviaUnregisterCompanion {
}
