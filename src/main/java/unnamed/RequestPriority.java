/*
 * Three request priority levels, with ordinals 0 to 2 in the order DEFAULT, VERY_LOW, HIGHEST.
 */
package unnamed;

public enum RequestPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    RequestPriority() {
    }
}
