package unnamed;

/**
 * One analytics event by string resources: category, action and label, with its priority. The
 * camera screen leaves the other slots (parameters and texts) empty.
 */
public class AnalyticsEvent {
    public final Integer categoryRes;
    public final Integer actionRes;
    public final Integer labelRes;
    public final AnimationSpeed priority;

    public AnalyticsEvent(Integer categoryRes, Integer actionRes, Integer labelRes, Object params, Object category,
            Object action, Object label, Object value, Object screen, AnimationSpeed priority) {
        this.categoryRes = categoryRes;
        this.actionRes = actionRes;
        this.labelRes = labelRes;
        this.priority = priority;
    }
}
