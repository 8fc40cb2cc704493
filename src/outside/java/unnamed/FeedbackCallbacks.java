/*
 * Receives task, image, permission and upload callbacks for a feedback screen and turns them into
 * progress, messages, analytics and controller updates. Send progress and send results toggle the
 * controller's progress display. When controller.feedbackActions is present, the activity in its
 * first slot shows messages and records events; otherwise controller.feedbackState shows them. A
 * successful send also reports the payload, tags an analytics event with the feedback type and the
 * photo held in the third slot, and clears the cached plates.
 */
package unnamed;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.mibevia.numbers.feedback.exception.FeedbackException;
import ru.mibevia.numbers.feedback.ui.FeedbackActivity;

public final class FeedbackCallbacks implements TaskCallbacks,
        ResultListener3,
        ImageCallbacks,
        ValueListener,
        UploadCallbacks {

    public final FeedbackController controller;

    public FeedbackCallbacks(final FeedbackController feedbackController) {
        controller = feedbackController;
    }

    @Override
    public void onValueChanged(final Task task) {
        ((SendTask) task).getClass();
        controller.configuration.showProgress();
    }

    @Override
    public void onError(final Task task, final BackgroundError e) {
        ((SendTask) task).getClass();
        // The casts and getClass() calls reject a wrong task type or a null error before any UI
        // change.
        e.getClass();
        FlavorConfiguration configuration = controller.configuration;
        configuration.hideProgress();
        ComponentHolder4 data = controller.feedbackActions;

        if (data != null) {
            final FeedbackActivity activity = (FeedbackActivity)data.first;
            activity.getMessenger().show(2131820717);
            activity.getFeedbackScope().appConfig.track(new ScreenEvent(
                    2131820727,
                    2131820728,
                    null,
                    new HashMap(),
                    null, null, null, null, null, null, AnimationSpeed.NORMAL));
        } else {
            // Without an activity, only error code 12345 produces a message; any other error ends
            // silently once the progress is hidden.
            if (e.code == 12345) {
                controller.feedbackState.show(2131820717);
            }
        }
    }

    @Override
    public void onSuccess(final Task task, final Object result) {
        SendTask sendTask = (SendTask) task;
        FeedbackPayload payload = (FeedbackPayload) result;
        sendTask.getClass();
        controller.configuration.hideProgress();

        ComponentHolder4 actions = controller.feedbackActions;
        if (actions != null) {
            final FeedbackActivity activity = (FeedbackActivity)actions.first;
            int state = FeedbackActivity.INITIAL_STATE;
            ErrorReporter reporter = activity.getFeedbackScope().errorReporter;
            String email = payload.email;
            String message = payload.message;
            ArrayList tags = payload.tags;
            ArrayList params = payload.params;
            // The whole payload goes to the error reporter as a FeedbackException, whose message
            // labels the email, message, tag list and param list in turn.
            StringBuilder report = HashUtils.concat("Email=", email, ";\n\t\tMessage=", message, ";\n\t\tTags=");
            report.append(tags);
            report.append(";\n\t\tParams=");
            report.append(params);
            reporter.report(new FeedbackException(report.toString()));

            activity.getMessenger().show(2131820750);
            FeedbackType type = (FeedbackType)actions.second;
            if (type != null) {
                int valStrId;
                // Each of the five known type ordinals maps to its own id for the event.
                switch (type.ordinal()) {
                    case 0:
                        valStrId = 2131820726;
                        break;
                    case 1:
                        valStrId = 2131820723;
                        break;
                    case 2:
                        valStrId = 2131820725;
                        break;
                    case 3:
                        valStrId = 2131820738;
                        break;
                    case 4:
                        valStrId = 2131820737;
                        break;
                    default:
                        // If noMatch returns, this return also skips clearing the plate cache
                        // below.
                        BranchErrors.noMatch();
                        return;
                }
                Integer valTypeId = valStrId;
                PlateRecord3 valPlateRecord = (PlateRecord3)actions.third;

                // photo_id holds the record id as text, or the string "null" when the third slot
                // is empty, since String.valueOf then receives a null Long.
                Map eventParams = Collections.singletonMap(
                        "photo_id",
                        String.valueOf(valPlateRecord != null ? Long.valueOf(valPlateRecord.id) : null)
                );
                eventParams.getClass();
                activity.getFeedbackScope().appConfig.track(new AnalyticsEvent(
                        2131820729,
                        2131820724,
                        valTypeId,
                        eventParams,
                        null,
                        null,
                        null,
                        null,
                        null,
                        4080));
            }
        } else {
            // Reached when no activity is attached; the cache is still cleared afterwards.
            controller.feedbackState.show(2131820721);
        }

        // Runs for a null feedback type too; only the unmatched-ordinal branch returns before it.
        PlateCacheHolder cacheHolder = (PlateCacheHolder)controller.feedbackPresenter.first;
        cacheHolder.clear();
    }

    @Override
    public void onResult(final FlowResult result) {
        ActivityContext context = (ActivityContext)controller.feedbackState.context;
        if (result instanceof PermissionDenied) {
            ArrayList permissions = ContextScope.toList(((PermissionDenied)result).permissions);
            // A single denied permission gets a camera-specific or a generic message, and two or
            // more share one message. Results that are neither a denial nor an exception show
            // nothing.
            if (permissions.size() == 1) {
                PermissionEntry permission = (PermissionEntry) ListHelpers.first(permissions);
                Toast.makeText(
                        context,
                        permission.name.equals("android.permission.CAMERA") ?
                                2131820707 :
                                2131820708,
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                Toast.makeText(
                        context,
                        2131820709,
                        Toast.LENGTH_SHORT
                ).show();
            }
        } else if (result instanceof ExceptionResult) {
            Toast.makeText(
                    context,
                    2131820706,
                    Toast.LENGTH_SHORT
            ).show();
        }

    }

    @Override
    public void onImagesChanged(final Object images) {
        List addresses = (List)images;
        addresses.getClass();
        // A null list has already thrown at getClass(); addresses are added before the attachment
        // handler is refreshed, so the handler receives the updated feedback.
        controller.getFeedback().addImageAddresses(addresses);
        controller.attachmentHandler.update(controller.getFeedback());
    }


}
