/*
 * Bundles several small jobs behind two shared fields, owner and helper, whose types depend on
 * which constructor built the object. Each method casts the fields back to the types its matching
 * constructor stored, so a method must only be called on an instance made that way. The converter
 * constructor builds an ordered converter list and a per-type cache, and findConverter searches
 * and fills them. The RemoteSettings constructor lets fetchGrowthbookValues download flags and
 * replace the stored set. Other pairs back the push identity, cached average prices, notification
 * action dispatch and text lookup.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.norlavia.android.archy.notification.DummyNotificationModel;
import com.norlavia.android.archy.notification.NotificationModel;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionData;
import com.norlavia.android.archy.notification.action.ArchyNotificationActionType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import ru.mibevia.numbers.app.scope.notifications.channel.report.NewReportModel;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.growthbook.GrowthbookMethod;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;

/**
 * The only IndexedFloatConsumer behavior is the empty accept below; all state lives in the two
 * fields.
 */
public class AppHelper implements IndexedFloatConsumer {

    /**
     * Final, but what it holds depends on the constructor: a converter list, RemoteSettings,
     * PriceDao, CacheSession, NotificationChannelRegistry, Resources or a Context.
     */
    public final Object owner;
    /**
     * Mutable; for the converter constructor it is the cache that findConverter fills with one
     * entry per class it resolves.
     */
    public Object helper;

    /**
     * Caller converters are copied first and the five defaults are appended after them, so list
     * order is search order and any caller converter is tried before every default.
     */
    public AppHelper(List list) {
        this.owner = new ArrayList<>(list);
        ((ArrayList) this.owner).add(DefaultConverters.MODEL);
        ((ArrayList) this.owner).add(DefaultConverters.COLLECTION);
        ((ArrayList) this.owner).add(DefaultConverters.ARRAY);
        ((ArrayList) this.owner).add(DefaultConverters.MAP);
        ((ArrayList) this.owner).add(DefaultConverters.ANY);
        // Sized to the converter count; maps each looked-up Class to the converter chosen for it.
        this.helper = new HashMap<>(((ArrayList) this.owner).size());
    }

    public AppHelper(PriceDao owner, Gson helper) {
        this.owner = owner;
        this.helper = helper;
    }

    public AppHelper(RemoteSettings owner, RemoteFlags helper) {
        this.owner = owner;
        this.helper = helper;
    }

    /**
     * Downloads remote flag values and replaces the whole flag store, but only when the response
     * has success set to true and a data field. The request carries a timestamp in seconds that is
     * created once and then reused. Throws JSONException if the body or the nested data string is
     * not valid JSON.
     */
    public void fetchGrowthbookValues() throws JSONException {
        final RemoteSettings reportRequest = ((RemoteSettings) this.owner);
        AppController apiClient = reportRequest.apiClient;

        BooleanPref preferenceGbTimestamp = (BooleanPref) reportRequest.prefsHolder.target;
        Long preference = (Long) preferenceGbTimestamp.read(preferenceGbTimestamp.key);
        // First run only: stores the current time in seconds, e.g. 1700000000123 ms becomes
        // 1700000000, and that same value is sent on every later fetch.
        if (preference == null) {
            long now = System.currentTimeMillis() / 1000;
            preferenceGbTimestamp.set(now);
            preference = now;
        }

        GrowthbookMethod method = new GrowthbookMethod(preference);
        // The response body is parsed right away, so it must be a JSON object.
        String body = AppController.execute(apiClient, method).body;
        JSONObject data = new JSONObject(body);
        if (data.has("success") && data.getBoolean("success") && data.has("data")) {
            // keys are compared without regard to case
            TreeMap<String, String> newConfig = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            // data holds a JSON object encoded as a string, so it is parsed a second time;
            // getString turns non-string values into their text form.
            JSONObject newData = new JSONObject(data.getString("data"));
            Iterator<String> i = newData.keys();
            while (i.hasNext()) {
                String key = i.next();
                // With case-insensitive keys, Flag and flag collapse into one entry: the value
                // read later wins, but the key keeps the spelling inserted first.
                newConfig.put(key, newData.getString(key));
            }
            /* обновляем значения и выставляем новые */
            RemoteFlags store = ((RemoteFlags) this.helper);
            TreeMap<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            values.putAll(newConfig);
            // clear() on the editor drops every stored flag before the new ones are put, so keys
            // missing from this response disappear; apply() writes in the background.
            SharedPreferences.Editor editor = store.preferences.edit().clear();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
            // The in-memory map is swapped in right after apply(), so readers of store.values see
            // the new set even before the disk write ends.
            store.values = values;
        } else {
            // On a failed or empty response, both the stored and the in-memory flags are left as
            // they were.
            Log.w("RemoteSettings", "Didn't receive values from Growthbook =(");
        }
    }

    /**
     * Returns the converter for a class and caches the first match. The cache is checked first;
     * otherwise converters are tried in list order and each one's kind decides: 0 matches model
     * types, 1 Collection subtypes, 2 arrays, 3 Map subtypes, and any other kind matches
     * everything. E.g. for ArrayList.class, the first kind-1 converter wins unless an earlier
     * converter matches. It is cached for ArrayList only, so LinkedList is searched separately.
     */
    public ConverterFunction findConverter(Class type) {
        HashMap map = (HashMap) this.helper;
        ConverterFunction ce = (ConverterFunction) map.get(type);
        if (ce != null) {
            return ce;
        }
        ArrayList<ConverterFunction> arrayList = (ArrayList) this.owner;
        Iterator<ConverterFunction> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ce = iterator.next();
            int resultIndex = ce.kind;
            boolean result;
            switch (resultIndex) {
                case 0:
                    result = ConvertibleModel.class.isAssignableFrom(type);
                    break;
                case 1:
                    result = Collection.class.isAssignableFrom(type);
                    break;
                case 2:
                    result = type.isArray();
                    break;
                case 3:
                    result = Map.class.isAssignableFrom(type);
                    break;
                default:
                    result = true;
                    break;
            }
            if (result) {
                // Only the exact class is cached, not its supertypes, so each new class costs one
                // scan of the list.
                map.put(type, ce);
                return ce;
            }
        }
        // Reached only when no converter matched; ErrorHandler.fail is called, and null is
        // returned if fail returns normally.
        String message = "no converter found for type = ".concat(String.valueOf(type));
        ErrorHandler.fail(message);
        return null;
    }

    public AppHelper(Object owner, Object helper) {
        this.owner = owner;
        this.helper = helper;
    }

    /**
     * The push identity: the session's ring (from the session store, else the fallback store) and
     * this device's id. Without a ring there is none.
     */
    public AnonIdentity createCredentials() {
        CacheSession credentialManager = (CacheSession) this.owner;
        String sessionId = ((SessionStore) credentialManager.sessionStore).getToken();
        // The fallback store is read only when the session store has no token.
        if (sessionId == null) {
            sessionId = ((SessionStore) credentialManager.fallbackStore).getToken();
        }

        if (sessionId == null) {
            return null;
        } else {
            // requireNonNull throws NullPointerException when there is no device id, rather than
            // building an identity without one.
            AnonIdentity credentials = new AnonIdentity(
                    sessionId,
                    Objects.requireNonNull(((AppStartupToken) this.helper).getValue()));
            return credentials;
        }
    }

    /**
     * Looks up the cached entry by the plate's string form and decodes its JSON with the Gson held
     * in helper. A cache miss and a decode failure both give null, so callers can't tell them
     * apart.
     */
    public AvgPriceResult getAvgPrice(PlateData plate) {
        PriceDao cache = (PriceDao) this.owner;
        String userUpdatableField = plate.plateData();

        AveragePrice cachedPrice = cache.getAveragePrice(userUpdatableField);
        if (cachedPrice != null) {
            try {
                Gson reportsConverter = (Gson) this.helper;
                String body = cachedPrice.data;
                return reportsConverter.fromJson(body, AvgPriceResult.class);
            } catch (Exception ignored) {
                return null;
            }
        }

        return null;
    }

    /**
     * Sends a notification action to the listener registered for its channel and tag. A missing
     * channel or listener is reported as an IllegalArgumentException to the error reporter when
     * one is set; otherwise nothing happens. A click opens MainActivity, with the report URL when
     * the model is a NewReportModel, and then sends a screen event. A delete only sends an event.
     */
    public void onNotificationAction(ActivityNavigator screen, ArchyNotificationActionData actionData) {
        ErrorReporter errorWatcher = (ErrorReporter) this.helper;
        NotificationChannelRegistry notificationChannelApi = (NotificationChannelRegistry) this.owner;

        // Channels are looked up by id in the registry map kept in its field named fourth.
        ChannelListeners channelListeners = (ChannelListeners) ((HashMap) notificationChannelApi.fourth).get(actionData.getChannelId());
        String errorMessage;
        if (channelListeners == null) {
            if (errorWatcher != null) {
                errorMessage = "channel with id " + actionData.getChannelId() + " not found";
                errorWatcher.onError(new IllegalArgumentException(errorMessage));
            }

        } else {
            NotificationModel notificationModel = actionData.getModel();
            // A null model is replaced by a placeholder, so the branches below always have a model
            // to test.
            if (notificationModel == null) {
                notificationModel = new DummyNotificationModel();
            }

            ArchyNotificationActionType actionType = actionData.getActionType();
            ListenerEntry listenerEntry;
            EventSink eventSink;
            ScreenEvent screenEvent;
            if (actionType instanceof ArchyNotificationActionType.Content) {
                // Click listeners are keyed by the action's tag within the channel; delete and
                // custom actions use their own maps with the same tag.
                listenerEntry = (ListenerEntry) channelListeners.clickListeners.get(actionData.getTag());
                if (listenerEntry != null) {
                    actionData.getId();
                    actionData.getTimeCreatedInMillis();
                    NewReportModel newReportModel = notificationModel instanceof NewReportModel ? (NewReportModel) notificationModel : null;
                    Context context = screen.getContext();
                    Intent intent = new Intent(context, MainActivity.class);
                    // A model that is not a NewReportModel gives a null report_url extra.
                    intent.putExtra("report_url", newReportModel != null ? newReportModel.url : null);
                    intent.putExtra("extraSection", Section.SEARCH);
                    screen.startActivity(intent.addFlags(268468224));
                    eventSink = listenerEntry.eventSink;
                    // The event is built from resource ids; the click and delete events differ
                    // only in their third id.
                    screenEvent = new ScreenEvent(Integer.valueOf(2131820810), Integer.valueOf(2131820837), Integer.valueOf(2131820838), new HashMap(), null, null, null, null, null, null, AnimationSpeed.NORMAL);
                    eventSink.send(screenEvent);
                } else if (errorWatcher != null) {
                    errorMessage = "no click listener were registered for " + actionData;
                    errorWatcher.onError(new IllegalArgumentException(errorMessage));
                }
            } else if (actionType instanceof ArchyNotificationActionType.Delete) {
                listenerEntry = (ListenerEntry) channelListeners.deleteListeners.get(actionData.getTag());
                if (listenerEntry != null) {
                    actionData.getId();
                    actionData.getTimeCreatedInMillis();
                    NewReportModel newReportModel = notificationModel instanceof NewReportModel ? (NewReportModel) notificationModel : null;
                    eventSink = listenerEntry.eventSink;
                    screenEvent = new ScreenEvent(Integer.valueOf(2131820810), Integer.valueOf(2131820837), Integer.valueOf(2131820836), new HashMap(), null, null, null, null, null, null, AnimationSpeed.NORMAL);
                    eventSink.send(screenEvent);
                } else if (errorWatcher != null) {
                    errorMessage = "no delete listener were registered for " + actionData;
                    errorWatcher.onError(new IllegalArgumentException(errorMessage));
                }
            } else if (actionType instanceof ArchyNotificationActionType.CustomAction) {
                listenerEntry = (ListenerEntry) channelListeners.customActionListeners.get(actionData.getTag());
                if (listenerEntry == null) {
                    if (errorWatcher != null) {
                        errorMessage = "no custom action listener were registered for " + actionData;
                        errorWatcher.onError(new IllegalArgumentException(errorMessage));
                    }
                } else {
                    actionData.getId();
                    String customActionType = ((ArchyNotificationActionType.CustomAction) actionData.getActionType()).getType();
                    actionData.getTimeCreatedInMillis();
                }
            }
        }
    }

    public AppHelper(Context owner, ConfigHolder helper) {
        this.owner = owner;
        this.helper = helper;
    }

    /**
     * The boolean only selects this overload; the arguments arrive with helper first.
     */
    public AppHelper(Object helper, Object owner, boolean swapped) {
        this.helper = helper;
        this.owner = owner;
    }

    /**
     * One callback object is stored in both fields.
     */
    public AppHelper(BaseCallback callback) {
        this.helper = callback;
        this.owner = callback;
    }

    /**
     * Rotation updates are not acted on.
     */
    @Override
    public void accept(int degrees, float currentRotation) {
    }

    /**
     * Explicit text wins over a resource id, and with neither the result is null. E.g. (5, "Hi")
     * returns "Hi" without touching resources. helper is cast to Resources only when a resource id
     * must be resolved.
     */
    public String resolveText(Integer num, String str) {
        if (str != null) {
            return str;
        }
        if (num != null) {
            return ((Resources) this.helper).getString(num.intValue());
        }
        return null;
    }

    /**
     * Keeps the resources alongside a formatter for two-digit day and month and a four-digit year,
     * separated by dots.
     */
    public AppHelper(Resources resources) {
        this.owner = resources;
        this.helper = new SimpleDateFormat("dd.MM.yyyy");
    }
}
