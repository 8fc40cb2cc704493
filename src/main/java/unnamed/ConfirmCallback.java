package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.mibevia.numbers.R;

/**
 * The appeal's result on the plate edit screen. Kind 0, sent: the sending dialog goes and the
 * thanks dialog shows. Kind 1, failed: the sending dialog goes and a toast tells so. Kind 2,
 * cancelled: the sending dialog goes.
 */
public final class ConfirmCallback implements Function1 {
    public final PhotoViewBinder presenter;
    public final int kind;

    public ConfirmCallback(PhotoViewBinder presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        ((ImageDecoder) this.presenter.adapterHolder).hide();
        switch (this.kind) {
            case 0:
                ((ImageDecoder) this.presenter.emptyView).show();
                break;
            case 1: {
                Toaster toaster = (Toaster) this.presenter.sizeCache;
                toaster.show(1, toaster.context.getString(R.string.plate_edit_send_error));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
