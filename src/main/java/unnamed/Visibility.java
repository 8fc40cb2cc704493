/*
 * Four access levels from PUBLIC to PRIVATE, with no extra state.
 */
package unnamed;

public enum Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE;

    Visibility() {
    }
}
