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
 * (primary: the AppController; secondary: each push system's client keys by system id), and kind
 * 10, the VIN search's query rules. (The other roles of this class are still outside the build.)
 */
public class CacheHolder {
    public static final Object lock = new Object();

    public Object primary;
    public Object secondary;

    public CacheHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 10, the VIN search's query rules (findReport): primary maps each Cyrillic capital that
     * looks like a Latin letter to it, secondary holds the characters a full VIN may not contain.
     */
    public CacheHolder(int creatorIndex) {
        switch (creatorIndex) {
            case 10:
                primary = MapUtils.mapOf(
                    new Pair2('\u0410', 'A'),
                    new Pair2('\u0412', 'B'),
                    new Pair2('\u0415', 'E'),
                    new Pair2('\u041a', 'K'),
                    new Pair2('\u041c', 'M'),
                    new Pair2('\u041d', 'H'),
                    new Pair2('\u041e', 'O'),
                    new Pair2('\u0420', 'P'),
                    new Pair2('\u0421', 'C'),
                    new Pair2('\u0422', 'T'),
                    new Pair2('\u0423', 'Y'),
                    new Pair2('\u0425', 'X')
                );

                secondary = Lists.of(new Character[] { 'I', 'O', 'Q', '-', '\u041e' });
                break;
        }
    }

    /**
     * Kind 10: turns a search query into the VIN whose report is looked up, or null when the query
     * is refused. A query is accepted when it has at least 7 characters and is not only digits; a
     * 17-character query (a full VIN) must not contain a character of secondary. Cyrillic letters
     * of primary are replaced by their Latin look-alikes, and any other Cyrillic letter rejects the
     * query.
     */
    public String findReport(String query) {
        Map<Character, Character> cyrillicToLatin = (Map<Character, Character>) primary;
        java.util.List<Character> excludedVinChars = (java.util.List<Character>) secondary;
        if (query.length() < 7 || query.chars().allMatch(c -> c >= '0' && c <= '9')) {
            return null;
        }
        if (query.length() == 17) {
            for (int i = 0; i < query.length(); i++) {
                if (excludedVinChars.contains(query.charAt(i))) {
                    return null;
                }
            }
        }
        StringBuilder vin = new StringBuilder();
        for (int i = 0; i < query.length(); i++) {
            char c = query.charAt(i);
            if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CYRILLIC) {
                Character latin = cyrillicToLatin.get(c);
                if (latin == null) {
                    return null;
                }
                c = latin;
            }
            vin.append(c);
        }
        return vin.toString();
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
                TopicSyncResult topicResult = this.subscribeTopics(authToken, rsPushToken, set);
                if (topicResult != JobKey.INSTANCE) {
                    return (RegisterResult) topicResult;
                }
            } catch (Exception e) {
                return new RequestError(e);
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
                        TopicSyncResult batchResult = this.subscribeTopics(account, system, batch);
                        if (result == JobKey.INSTANCE) {
                            result = batchResult;
                        }
                        batch.clear();
                    }
                }
                if (batch.size() > 0) {
                    TopicSyncResult batchResult = this.subscribeTopics(account, system, batch);
                    if (result == JobKey.INSTANCE) {
                        result = batchResult;
                    }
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
