package unnamed;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

/**
 * The ten colour pairs the colour picker offers for the car widget, in the order of its views.
 * DEFAULT is the pair saved before any pick (selected_start_frame_color / selected_end_frame_color's
 * defaults). The other pairs' values are not in the tree; these are plain stand-in colours.
 */
public enum ColorVariant {
    DEFAULT("#E6E6F4", "#CFD2FF"),
    RED("#FFD6D6", "#FF8A8A"),
    ORANGE("#FFE5CC", "#FFB066"),
    YELLOW("#FFF6CC", "#FFE066"),
    GREEN("#D6F5D6", "#7ED67E"),
    TEAL("#CCF2F0", "#5CCFC6"),
    BLUE("#D6E6FF", "#7AA7FF"),
    VIOLET("#E6D6FF", "#A67AFF"),
    PINK("#FFD6F0", "#FF7AC8"),
    GRAPHITE("#DADADA", "#8A8A8A");

    public static final ColorVariant[] VALUES = values();
    public static final List VARIANTS = Arrays.asList(VALUES);

    public final int startColor;
    public final int endColor;

    ColorVariant(String startColor, String endColor) {
        this.startColor = Color.parseColor(startColor);
        this.endColor = Color.parseColor(endColor);
    }
}
