/*
 * Receives the intent returned after image cropping and passes the cropped image URI to the
 * consumer. A missing intent, a missing result extra or any other exception is routed to the error
 * handler the presenter holds in its pending state.
 */
package unnamed;

import android.content.Intent;

public final class CropResultCallback implements IntentResultHandler {
    public final PlateSearchPresenter presenter;
    public final CropResultConsumer resultConsumer;

    public CropResultCallback(PlateSearchPresenter presenter, CropResultConsumer resultConsumer) {
        this.presenter = presenter;
        this.resultConsumer = resultConsumer;
    }

    @Override
    public final void onResult(Intent intent) {
        CropResultConsumer consumer = this.resultConsumer;
        try {
            if (intent != null) {
                CropResult result = (CropResult) intent.getParcelableExtra("result_cropped_image");
                if (result != null) {
                    consumer.onCropped(result.uri);
                    return;
                }
                throw new NullPointerException("В интенте нет результата кадрирования");
            }
            throw new NullPointerException("Не пришёл интент после кадрирования");
        } catch (Exception e) {
            // The presenter's pending state is cast to an error handler. When it is null the
            // failure is dropped with no report.
            ErrorHandler activeCallback = (ErrorHandler) this.presenter.pendingState;
            if (activeCallback == null) {
                return;
            }
            activeCallback.onError(e);
        }
    }
}
