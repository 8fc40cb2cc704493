/*
 * Keeps the search screen's results RecyclerView, given once at construction and never replaced.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The search screen's results list.
 */
public final class RecyclerSetup {
    public final RecyclerView recyclerView;

    public RecyclerSetup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
