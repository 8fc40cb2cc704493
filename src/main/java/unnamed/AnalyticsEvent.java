package unnamed;

import java.util.Map;

/**
 * One analytics event: category, action and label, each given as a string resource or as text, with
 * string parameters and its priority. The camera screen leaves the parameters and texts empty.
 */
public class AnalyticsEvent {
    public final Integer categoryRes;
    public final Integer actionRes;
    public final Integer labelRes;
    public final Map params;
    public final String category;
    public final String action;
    public final String label;
    public final AnimationSpeed priority;

    public AnalyticsEvent(Integer categoryRes, Integer actionRes, Integer labelRes, Object params, Object category,
            Object action, Object label, Object value, Object screen, AnimationSpeed priority) {
        this.categoryRes = categoryRes;
        this.actionRes = actionRes;
        this.labelRes = labelRes;
        this.params = (Map) params;
        this.category = (String) category;
        this.action = (String) action;
        this.label = (String) label;
        this.priority = priority;
    }
}
