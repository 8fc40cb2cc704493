/*
 * Names three layer kinds: automatic, hardware and software.
 */
package unnamed;

public enum LayerType {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
