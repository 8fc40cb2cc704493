package unnamed;

/**
 * The level rewards already unlocked (PlateStorageHolder's levels role): the colour and the frame of
 * the car widget, each a stored boolean (BooleanPref kind 0). The class's other roles are not in
 * the build.
 */
public final class FileHelper {
    public Object colorUnlocked;
    public Object frameUnlocked;
}
