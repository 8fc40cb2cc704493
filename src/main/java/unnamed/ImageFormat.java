/*
 * Three constants for image encodings; their ordinals follow declaration order, from JPEG at 0 to
 * WEBP at 2.
 */
package unnamed;

public enum ImageFormat {
    JPEG,
    PNG,
    WEBP
}
