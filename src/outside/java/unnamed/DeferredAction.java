/*
 * Runnable carrying a float offset and one of two targets; the constructor used sets kind, and run
 * either animates UserPhotos out by the offset or lays out a label beside a circle.
 */
package unnamed;

import android.view.View;

public final class DeferredAction implements Runnable {

    public final float offset;
    public final Observer target;
    public final int kind;
    public DeferredAction(UserPhotos photos, float f) {
        this.kind = 0;
        this.target = photos;
        this.offset = f;
    }

    public DeferredAction(float f, CircleLabelObserver observer) {
        this.kind = 1;
        this.offset = f;
        this.target = observer;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Observer target = this.target;
        float v = this.offset;

        // Kind 0 calls animateOut; any other kind runs the label layout.
        switch (i) {
            case 0: {
                ((UserPhotos) target).animateOut(v);
                break;
            }
            default: {
                CircleLabelObserver observer = (CircleLabelObserver) target;
                View v2 = observer.labelView;

                float f = ResultRouter.dpToPx(observer.circleView.getResources(), 10.0f);
                // The label's right edge lands at offset plus circle radius and its top 10dp below
                // the header; e.g. header 100px and label 40px give content top padding 40 + 50 =
                // 90.
                v2.setX(v + observer.circleView.getCircleRadius() - ((float) v2.getWidth()));
                v2.setY(f + ((float) observer.headerView.getHeight()));

                int paddingLeft = observer.contentView.getPaddingLeft();

                int paddingRight = observer.contentView.getPaddingRight();

                observer.contentView.setPadding(paddingLeft, v2.getHeight() + (observer.headerView.getHeight() / 2), paddingRight, observer.contentView.getPaddingBottom());
                break;
            }
        }
    }
}
