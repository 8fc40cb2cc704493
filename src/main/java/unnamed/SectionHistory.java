package unnamed;

import java.util.ArrayList;

/**
 * The sections in the order they were opened, the current one last.
 */
public final class SectionHistory {
    public final ArrayList<Section> sections = new ArrayList<>();

    public Section current() {
        return sections.isEmpty() ? null : sections.get(sections.size() - 1);
    }
}
