package unnamed;

import com.norlavia.android.httpbox.exception.HttpException;
import com.norlavia.android.pushclient.sync.api.norlavia.RegisterMethod;
import com.norlavia.android.pushclient.sync.api.norlavia.SubscribeMethod;
import com.norlavia.android.pushclient.sync.api.norlavia.UnregisterMethod;
import com.norlavia.android.pushclient.sync.api.norlavia.UpdateTokenMethod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two untyped slots whose meaning the constructor gives. Here: the push host gateway
 * (primary: the AppController; secondary: each push system's client keys by system id). (The
 * other roles of this class are still outside the build.)
 */
public class CacheHolder {
    public static final Object lock = new Object();

    public Object primary;
    public Object secondary;

    public CacheHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static ApiResult parseApiResponse(HttpResult apiResponse) throws JSONException {
        JSONObject jsonResponse = new JSONObject(apiResponse.body);
        String status = jsonResponse.getString("result");

        if (Objects2.equal(status, "ERROR")) {
            return new ApiResult(status, jsonResponse.getString("message"));
        } else {
            return new ApiResult(status, null);
        }
    }

    public RegisterResult registerDevice(AnonIdentity authToken, PushToken rsPushToken, Set set) throws JSONException {
        Set topics = set.size() > 50 ? Collections.emptySet() : set;
        PushSystemId system = rsPushToken.system;
        RegisterMethod registerMethod = new RegisterMethod(rsPushToken.token, this.resolveSystemUrl(system), (String) authToken.authToken, null, topics, authToken.ring, authToken.deviceId, PlateMapper.convert(authToken), system.isDev);
        HttpResult response;
        try {
            // AppController.execute throws HttpException without declaring it
            if (false) {
                throw (HttpException) null;
            }
            response = AppController.execute((AppController) this.primary, registerMethod);
        } catch (HttpException exception) {
            return RemoteConfigValue.INSTANCE;
        }
        if (response.response.code() == 401) {
            return AuthRejected.INSTANCE;
        }
        ApiResult apiResult = parseApiResponse(response);
        if (!Objects2.equal(apiResult.status, "ok")) {
            return new RequestError(new Exception("Api response: " + apiResult));
        }
        if (set.size() > 50) {
            try {
                this.subscribeTopics(authToken, rsPushToken, set);
            } catch (Exception ignored) {
            }
        }
        return JobKey.INSTANCE;
    }

    public TopicSyncResult subscribeTopics(AnonIdentity account, PushToken system, Collection topics) throws JSONException {
        TopicSyncResult result = JobKey.INSTANCE;
        if (!topics.isEmpty()) {
            if (topics.size() <= 50) {
                PushSystemId systemConfig = system.system;
                String systemUrl = this.resolveSystemUrl(systemConfig);
                SubscribeMethod subscribeMethod = new SubscribeMethod(system.token, systemUrl, topics, account.deviceId, PlateMapper.convert(account), systemConfig.isDev);
                result = this.sendRequest(subscribeMethod);
            } else {
                ArrayList batch = new ArrayList(50);
                Iterator iterator = topics.iterator();
                while (iterator.hasNext()) {
                    Object topic = iterator.next();
                    batch.add((String) topic);
                    if (batch.size() == 50) {
                        this.subscribeTopics(account, system, batch);
                        batch.clear();
                    }
                }
                if (batch.size() > 0) {
                    result = this.subscribeTopics(account, system, batch);
                }
            }
        }
        return result;
    }

    public TopicSyncResult unregisterDevice(AnonIdentity account, PushToken system) {
        PushSystemId systemConfig = system.system;
        try {
            String systemId = system.token;
            String systemUrl = this.resolveSystemUrl(systemConfig);
            String accountId = account.deviceId;
            Integer userType = PlateMapper.convert(account);
            UnregisterMethod unregisterMethod = new UnregisterMethod(userType, systemId, systemUrl, accountId, systemConfig.isDev);
            return this.sendRequest(unregisterMethod);
        } catch (Exception e) {
            return new RequestError(e);
        }
    }

    public TokenUpdateResult updateDeviceToken(AnonIdentity account, String systemId, String token, PushSystemId pushSystem) throws JSONException {
        String systemUrl = this.resolveSystemUrl(pushSystem);
        UpdateTokenMethod updateTokenMethod = new UpdateTokenMethod(systemUrl, systemId, token, (String) account.authToken, null, account.deviceId, PlateMapper.convert(account), pushSystem.isDev);
        HttpResult response;
        try {
            // AppController.execute throws HttpException without declaring it
            if (false) {
                throw (HttpException) null;
            }
            response = AppController.execute((AppController) this.primary, updateTokenMethod);
        } catch (HttpException exception) {
            return RemoteConfigValue.INSTANCE;
        }
        if (response.response.code() == 401) {
            return MultiTypeProvider.INSTANCE;
        }

        ApiResult apiResult = parseApiResponse(response);
        if ("Device not found".equalsIgnoreCase(apiResult.message)) {
            return ItemCache.INSTANCE;
        } else if (!Objects2.equal(apiResult.status, "ok")) {
            return new RequestError(new Exception("Api response: " + apiResult));
        } else {
            return JobKey.INSTANCE;
        }
    }

    public TopicSyncResult sendRequest(Object method) throws JSONException {
        HttpResult response;
        try {
            // AppController.execute throws HttpException without declaring it
            if (false) {
                throw (HttpException) null;
            }
            response = AppController.execute((AppController) this.primary, method);
        } catch (HttpException exception) {
            return RemoteConfigValue.INSTANCE;
        }
        ApiResult apiResult = parseApiResponse(response);
        if (!Objects2.equal(apiResult.status, "ok")) {
            return new RequestError(new Exception("Api response: " + apiResult));
        }
        return JobKey.INSTANCE;
    }

    public String resolveSystemUrl(PushSystemId pushSystem) {
        PushEndpoints pushSystemSettings = (PushEndpoints) ((Map) secondary).get(pushSystem.id);
        if (pushSystemSettings != null) {
            return pushSystem.isDev ? pushSystemSettings.testUrl : pushSystemSettings.liveUrl;
        }
        ErrorHandler.report("unknown system: " + pushSystem);
        return null;
    }
}
