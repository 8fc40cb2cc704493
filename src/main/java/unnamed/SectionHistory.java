package unnamed;

import java.util.ArrayList;

/**
 * The sections in the order they were opened.
 */
public final class SectionHistory {
    public final ArrayList<Section> sections = new ArrayList<>();
}
