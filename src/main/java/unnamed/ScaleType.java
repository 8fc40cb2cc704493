/*
 * Three image scaling modes: center crop, center inside, and top crop.
 */
package unnamed;

public enum ScaleType {
    CenterCrop,
    CenterInside,
    TopCrop
}
