package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlavia.android.feedback.api.FeedbackAttachMethod;
import com.norlavia.android.feedback.api.FeedbackSendMethod;
import com.norlavia.android.feedback.model.Feedback;
import com.norlavia.android.feedback.model.FeedbackConfiguration;

import java.net.URI;

/**
 * Sends a feedback draft with its configuration to the backend: the form first, then each
 * attached image to the feedback id the server gave. Blocks; call it off the main thread. A
 * failed request throws (HttpException, HttpCodeException).
 */
public final class FeedbackSender {
    public final AppController controller;
    public final Gson gson;

    public FeedbackSender(AppController controller, Gson gson) {
        this.controller = controller;
        this.gson = gson;
    }

    public void send(FeedbackConfiguration configuration, Feedback feedback) {
        ParamList extra = new ParamList();
        for (String tag : configuration.tags) {
            extra.add(tag, "tags");
        }
        // A field with a type carries the value typed into the form; one without (the cause) its
        // own preset text, under its title.
        for (CarPlate field : configuration.customFields) {
            if (field.type != null) {
                CarPlate typed = feedback.additionalData.get(field.type);
                extra.add(typed != null ? typed.note : field.note, field.type);
            } else {
                extra.add(field.note, field.region);
            }
        }
        for (CustomProperty property : configuration.customProperties) {
            extra.add(property.value, property.name);
        }
        FeedbackGeneralData data = configuration.generalData;
        FeedbackSendMethod method = new FeedbackSendMethod(feedback.feedback, feedback.email, configuration.subject,
                data.appVersion, data.sdkVersion, data.device, extra);
        JsonObject response = (JsonObject) new FileCache2(new FileCache1(this.gson, 22, JsonObject.class), null)
                .execute(AppController.execute(this.controller, method));
        long feedbackId = response.getAsJsonObject("data").get("feedback_id").getAsLong();
        for (String address : feedback.imageAddresses) {
            FeedbackAttachMethod attach = new FeedbackAttachMethod(feedbackId, URI.create(address));
            new FileCache2(new FileCache1(this.gson, 22, JsonObject.class), null)
                    .execute(AppController.execute(this.controller, attach));
        }
    }
}
