/*
 * Holds the RecyclerView of the results list for the screen that shows it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The results list binding.
 */
public final class RecyclerBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
