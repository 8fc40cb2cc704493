/*
 * Three touch settings, declared in order OFF, ON_TOUCH, ON.
 */
package unnamed;

public enum TouchMode {

    OFF,

    ON_TOUCH,

    ON;

}
