package unnamed;

import android.view.View;

import ru.mibevia.numbers.numberplate.NumberPlateView;

// Lambda implementation for click listeners, the kind selects the handler
public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Selects which handler runs.
     */
    public final int kind;
    /**
     * Cast to a different type in each case, so a kind paired with objects of the wrong types
     * throws ClassCastException on click.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order (first, kind, second) differs from the field order.
     */
    public ClickDispatcher(final Object first, final int kind, final Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final View v)
    {
        // Local variables for frequently accessed fields
        final Object f = this.first;
        final Object s = this.second;

        switch (this.kind)
        {
            case 27:
            {
                PollBannerView holder60 = (PollBannerView) f;
                Pair2 holder5 = (Pair2) s;
                LambdaDispatcher2 callback21 = (LambdaDispatcher2) holder60.onNpsAction;
                if (callback21 != null) {
                    callback21.invoke(holder5.first);
                }
            }
                break;

            case 12:
            {
                PlateClickListener presenter = (PlateClickListener) f;
                NumberPlateView numberPlateView = (NumberPlateView) s;
                presenter.onPlateClick(numberPlateView.plateData);
            }
                break;
        }
    }
}
