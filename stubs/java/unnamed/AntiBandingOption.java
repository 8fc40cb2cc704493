package unnamed;

/**
 * Stand-in for Fotoapparat's internal AntiBandingMode values under the name the camera controller
 * uses. The Fotoapparat stand-in's camera has no anti-banding setting, so these are only chosen.
 */
public enum AntiBandingOption {
    AUTO, HZ50, HZ60, NONE
}
