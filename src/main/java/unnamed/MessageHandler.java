package unnamed;

import com.norlavia.android.pushclient.gms.service.GmsService;

import java.util.Map;

/**
 * Takes the data of a push message from the subscription (RemoteConfigValue.createPushProviders
 * calls it PushMessageHandler); NewReportMessageHandler is the app's.
 */
public interface MessageHandler {
    void handle(GmsService service, Map<String, String> data);
}
