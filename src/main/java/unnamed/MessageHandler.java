package unnamed;

import com.norlavia.android.pushclient.gms.service.GmsService;

import java.util.Map;

/**
 * Takes the data of a push message from the subscription. (What it does with it is not in the tree.)
 */
public interface MessageHandler {
    void handle(GmsService service, Map<String, String> data);
}
