package unnamed;

/**
 * How many cars a photo shows, parsed by StringParser.
 */
public enum CarCountMode {
    ONE_CAR,
    TWO_CARS,
    FINGER
}
