/*
 * Keeps five fixed arrays of integer attribute IDs, one per group name, used exactly as listed;
 * compatAttrIds and itemAttrIds both begin with the same ID.
 */
package unnamed;

public abstract class StyleableAttrIds {
    public static final int[] compatAttrIds = {16843173, 16843551, 16844359, 2130903089, 2130903820};
    public static final int[] dimensionAttrIds = {2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690,
            2130903691};
    public static final int[] textAttrIds = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903682, 2130903692, 2130903693,
            2130903694, 2130904599};
    public static final int[] paddingAttrIds = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] itemAttrIds = {16843173, 16844052};
}
