package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.mibevia.numbers.R;

/**
 * The photo report causes screen's dependencies: the causes it lists, and the event source that
 * opens the feedback form (built once per scope).
 */
public final class CausesScope {
    public final ParentFragment parent;
    public final List<ReportCause> causes;
    public EventSource source;

    public CausesScope(ParentFragment parent, List<ReportCause> causes) {
        this.parent = parent;
        this.causes = causes;
    }

    /**
     * The toolbar over the list of causes.
     */
    public View getContentLayout() {
        LinearLayout root = new LinearLayout(parent);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(parent);
        toolbar.setId(R.id.toolbar);
        root.addView(toolbar);
        RecyclerView list = new RecyclerView(parent);
        list.setId(R.id.causes_list);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }
}
