package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public abstract class EmptyLists {
    public static final int NONE;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }
}
