/*
 * Holds one constant array of twelve attribute ids for the program to share.
 */
package unnamed;

public abstract class StyleableAttributes {
    public static final int[] ATTRIBUTE_IDS = new int[] { 16842948, 16842987, 16842993, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903837, 2130904221, 2130904330, 2130904341 };
}
