package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The plate edit screen's "Удалить" in the remove question: the question goes and the photo is
 * removed.
 */
public final class UploadHandler implements Function0 {
    public final FeedbackState photo;
    public final ComponentHolder3 question;
    public final LoadingHolder removal;

    public UploadHandler(ReportRepository remover, FeedbackState photo, AppController toolbar, Toaster toaster, ComponentHolder3 question, LoadingHolder removal) {
        this.photo = photo;
        this.question = question;
        this.removal = removal;
    }

    @Override
    public Object invoke() {
        this.question.dismissDialog();
        this.removal.remove(this.photo.id);
        return Unit.INSTANCE;
    }
}
