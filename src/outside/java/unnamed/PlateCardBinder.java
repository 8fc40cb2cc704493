/*
 * Holds a plate card's photo, plate and container views and wires up its clicks: the photo and the
 * button each get a PlateClickListener, told apart by 0 and 1. The constructor does not set
 * controller or presenter.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.mibevia.numbers.numberplate.NumberPlateView;

public final class PlateCardBinder implements ClickBinder {
    public final SimpleDraweeView photoView;
    public final NumberPlateView plateView;
    public final ViewGroup container;
    public DispatchLambda controller;
    public LambdaTask presenter;

    public PlateCardBinder(SimpleDraweeView photoView, NumberPlateView plateView, ViewGroup container, Button button) {
        this.photoView = photoView;
        this.plateView = plateView;
        this.container = container;
        photoView.setOnClickListener(new PlateClickListener(this, 0));
        button.setOnClickListener(new PlateClickListener(this, 1));
    }
}
