/*
 * Receives results in one of two modes, set by the constructor used. Kind 0 maps a review flow
 * result code to a ReviewResult and settles the request's completion. Error codes and unknown
 * codes fail it with RuStoreReviewStartException, while cancel or OK succeed it with Unit. Kind 1
 * ignores the code and completes the callback with null.
 */
package unnamed;

import kotlin.Unit;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import ru.rustore.sdk.review.errors.RuStoreReviewStartException;

public final class ReviewResultReceiver extends ResultReceiver {
    public final int kind;
    public final Object target;

    public ReviewResultReceiver(ReviewRequest reviewRequest) {
        // With a null handler, results are delivered on the thread that sends them.
        super(null);
        this.kind = 0;
        this.target = reviewRequest;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        if (this.kind != 0) {
            ((ReviewCallback) this.target).complete(null);
            return;
        }
        ReviewResult reviewResult = ReviewResult.RESULT_OK;
        ReviewResult reviewResult2 = ReviewResult.RESULT_CANCELED;
        ReviewResult reviewResult3 = ReviewResult.RESULT_ERROR;
        ReviewResult reviewResult4 = ReviewResult.RESULT_CODE_9901;
        ReviewResult reviewResult5 = ReviewResult.RESULT_CODE_9902;
        super.onReceiveResult(i, bundle);
        ReviewRequest reviewRequest = (ReviewRequest) this.target;
        // Code mapping: -1 is OK, 0 canceled, 2 error, and 9901 and 9902 their own results;
        // anything else is unknown. For example, code 5 becomes UnknownResult and fails the
        // completion.
        ObservableUtils unknownResult = i != -1 ? i != 0 ? i != 2 ? i != 9901 ? i != 9902 ? new UnknownResult() : reviewResult5 : reviewResult4 : reviewResult3 : reviewResult2 : reviewResult;
        ReviewCompletion completion = (ReviewCompletion) reviewRequest.completion;
        if ((unknownResult instanceof UnknownResult ? true : unknownResult.equals(reviewResult4)) || (unknownResult.equals(reviewResult5) || unknownResult.equals(reviewResult3))) {
            completion.fail(new RuStoreReviewStartException());
        } else if (unknownResult.equals(reviewResult2) || unknownResult.equals(reviewResult)) {
            completion.succeed(Unit.INSTANCE);
        }
    }

    public ReviewResultReceiver(Handler handler, ReviewCallback reviewCallback) {
        super(handler);
        this.kind = 1;
        this.target = reviewCallback;
    }
}
