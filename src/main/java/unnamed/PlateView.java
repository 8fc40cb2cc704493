package unnamed;

import java.util.ArrayList;

/**
 * A plate's loaded photo groups (PhotoGroup records), as a PlateCallback receives them when the
 * plate is selected.
 */
public class PlateView {
    public final ArrayList records;

    public PlateView(ArrayList records) {
        this.records = records;
    }
}
