package unnamed;

import java.util.ArrayList;

/**
 * Request parameters in the order they were added; a name may occur more than once.
 */
public final class ParamList {
    public final ArrayList<Param> items = new ArrayList<>();

    public void add(Object value, String name) {
        items.add(new Param(name, value));
    }

    public Param[] toArray() {
        return items.toArray(new Param[0]);
    }
}
