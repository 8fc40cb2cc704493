package unnamed;

/**
 * The app's analytics sender, as the gamification levels (PlateStorageHolder kind 20) hold it; none
 * of its members is called by the classes in the build yet.
 */
public final class Analytics {
}
