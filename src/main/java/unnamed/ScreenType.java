/*
 * Names eight screen kinds; ordinals run from 0 for GALLERY to 7 for MAIN.
 */
package unnamed;

public enum ScreenType {
    GALLERY,
    MULTIUPLOAD,
    SHARE,
    SEARCH_EMPTY_STUB,
    PROFILE,
    EMPTY_PROFILE,
    SEARCH,
    MAIN;
}
