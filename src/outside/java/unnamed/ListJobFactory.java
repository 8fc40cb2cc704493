/*
 * Event that builds a Job from its item list; kind picks both the job class and the mode number
 * passed to it.
 */
package unnamed;

import java.util.List;

public final class ListJobFactory extends Event {
    public final int kind;

    public ListJobFactory(List list, int i) {
        super(0, list);
        this.kind = i;
    }

    @Override
    public final Job createJob() {
        // Kinds 0 and 2 give KeyframeEvaluator with mode 0 and 1, and any unlisted kind gives it
        // with mode 2; kinds 1, 3 and 4 give KeyframeAnimation with mode 0, 1 and 2; kind 5 gives
        // ShapeMorphAnimation.
        switch (this.kind) {
            case 0:
                return new KeyframeEvaluator((List) items, 0);
            case 1:
                return new KeyframeAnimation((List) items, 0);
            case 2:
                return new KeyframeEvaluator((List) items, 1);
            case 3:
                return new KeyframeAnimation((List) items, 1);
            case 4:
                return new KeyframeAnimation((List) items, 2);
            case 5:
                return new ShapeMorphAnimation((List) items);
            default:
                return new KeyframeEvaluator((List) items, 2);
        }
    }
}
