package unnamed;

import java.util.Map;

/**
 * An analytics event of a screen: category, action and label, each given as a string resource or
 * as text, with string parameters, a value, a name, an interval and a priority. Slots left out are
 * null; the priority is NORMAL unless given.
 */
public final class ScreenEvent extends AnalyticsEvent {
    public final Long value;
    public final String name;
    public final Long interval;

    public ScreenEvent(Integer categoryRes, Integer actionRes, Integer labelRes, Map params, String category,
            String action, String label, Long value, String name, Long interval, AnimationSpeed priority) {
        super(categoryRes, actionRes, labelRes, params, category, action, label, value, name, priority);
        this.value = value;
        this.name = name;
        this.interval = interval;
    }

    /**
     * The first seven slots; a set bit i of defaults leaves slot i at its default (null). The
     * remaining slots are null and the priority NORMAL.
     */
    public ScreenEvent(Integer categoryRes, Integer actionRes, Integer labelRes, Map params, String category,
            String action, String label, int defaults) {
        this((defaults & 1) != 0 ? null : categoryRes,
                (defaults & 2) != 0 ? null : actionRes,
                (defaults & 4) != 0 ? null : labelRes,
                (defaults & 8) != 0 ? null : params,
                (defaults & 16) != 0 ? null : category,
                (defaults & 32) != 0 ? null : action,
                (defaults & 64) != 0 ? null : label,
                null, null, null, AnimationSpeed.NORMAL);
    }
}
