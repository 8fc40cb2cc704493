/*
 * Sets up a gallery toolbar at construction with a back-arrow navigation icon, a white title
 * colour, and title and subtitle text appearances. It keeps references to the toolbar, a view
 * pager and a container, and owns several hash sets; addListener adds to subscribers. The static
 * mergeParams copies into a target ParamList each source param whose string form matches no target
 * entry. A param named "ring" has its value URL-encoded as UTF-8 and is added through target.add,
 * while all other params are appended directly to the target's list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.norlavia.android.archy.widget.container.UltimateViewPager;
import ru.mibevia.numbers.R;
import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;

public class ToolbarController implements ClickBinder {

    public Object toolbar;
    public Object viewPager;
    public Object container;
    public boolean initialized;

    public Object subscribers;
    public Object pendingItems;
    public AbstractCollection visited;
    public Object listeners;
    public Object stateA;
    public Object stateB;

    public ToolbarController(AnimatedToolbar toolbarView, UltimateViewPager photoViewPager, ViewGroup container) {
        pendingItems = new HashSet<>();
        subscribers = new HashSet<>();
        listeners = new HashSet<>();
        visited = new HashSet<>();
        this.toolbar = toolbarView;
        this.viewPager = photoViewPager;
        this.container = container;
        initialized = true;

        toolbarView.setNavigationIcon(R.drawable.fp_ic_arrow_back_24dp);

        int color = toolbarView.getResources().getColor(android.R.color.white, toolbarView.getContext().getTheme());
        toolbarView.setTitleTextColor(color);

        // Title and subtitle text appearances, applied to the text views when they already exist
        Context titleContext = toolbarView.getContext();
        toolbarView.setTitleTextAppearance(titleContext, R.style.TextAppearance_Bulls_TitleBarVerdict);
        Context subtitleContext = toolbarView.getContext();
        toolbarView.setSubtitleTextAppearance(subtitleContext, R.style.TextAppearance_Bulls_TitleBarLink);
    }

    @SuppressWarnings("unchecked")
    public static void mergeParams(ParamList source, ParamList target) {
        // targetList is the target's own items list, so appending to it below changes the target.
        final ArrayList<Param> targetList = target.items;
        ArrayList<Param> difference = new ArrayList<>();
        // Differences are collected before anything is added, so matching sees only the target's
        // original entries; two equal source params missing from the target are both added.
        for (Param p : source.toArray()) {
            boolean contains = false;
            for (int j = 0; j < targetList.size(); j++) {
                // Matching is by toString text, so distinct objects with the same text count as
                // equal.
                if (p.toString().equals(targetList.get(j).toString())) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                difference.add(p);
            }
        }
        for (Param param : difference) {
            String key = param.getName();
            Object value = param.value;
            if (key.equals("ring")) {
                String encodedValue;
                try {
                    // Every Java platform supports UTF-8, so the raw-string fallback is not
                    // expected to run; for example, the value "a b&c" becomes "a+b%26c".
                    encodedValue = URLEncoder.encode(String.valueOf(value), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    encodedValue = String.valueOf(value);
                }
                // The encoded value goes through target.add with the name as the second argument,
                // rather than straight into the list.
                target.add(encodedValue, "ring");
            } else {
                targetList.add(param);
            }
        }
    }

    public void addListener(Listener listener) {
        ((HashSet) subscribers).add(listener);
    }

    /**
     * Leaves every field null and initialized false, so subscribers must be set before addListener
     * is used.
     */
    public ToolbarController() {}
}
