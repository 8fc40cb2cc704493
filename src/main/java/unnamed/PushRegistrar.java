/*
 * Keeps this device's push registration in step with the available push systems, the current
 * anonymous identity and the channels the app wants. register is the entry point. It runs the
 * legacy preferences migration once, picks a push system, and then chooses among three paths: a
 * channel diff via syncChannels, a server token update, or a full registration via
 * handleSubscribeResult. Exceptions from gateway calls become RequestError, and every outcome is
 * returned as SyncSuccess.INSTANCE or a SyncFailure. systemSubscriber stores the last
 * registration. It is written only after the server confirms, and cleared when the server side is
 * dropped or must be redone.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norlavia.android.httpbox.exception.HttpException;
import com.norlavia.android.pushclient.migration.MigrationException;
import com.norlavia.android.pushclient.migration.v1.PushChannel;
import com.norlavia.android.pushclient.sync.api.norlavia.UnsubscribeMethod;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;

public final class PushRegistrar {
    /**
     * Optional hook run after the server accepts a registration or token update. While it is null,
     * tryRegister reports no failure.
     */
    public HolderAdapter pendingResult;
    /**
     * Supplies the current AnonIdentity through createCredentials. A null result means no identity
     * is available.
     */
    public final AppHelper systemRegistry;

    /**
     * Source of the channel set the app wants subscribed.
     */
    public final Container subscriptionStore;

    /**
     * Persists the last confirmed registration (identity, token, channels) through load, save and
     * clear.
     */
    public final SessionStorage systemSubscriber;

    /**
     * Lists the push systems whose credentials are available. Its first element is the fallback
     * choice.
     */
    public final GalleryBridge systemSource;

    /**
     * Makes the server calls: register, unregister, token update, topic subscribe and unsubscribe.
     */
    public final CacheHolder pushGateway;

    public final TaskWrapper logger;

    /**
     * Supplies the context (first), the legacy migrator (second) and its logger (third) that the
     * one-time preferences migration reads.
     */
    public final PhotoStatsStore preferencesMigrator;

    public PushRegistrar(AppHelper subscriptionSystemRegistry, Container subscriptionManager, SessionStorage systemSubscriber, GalleryBridge availabilityChecker, CacheHolder pushGateway, TaskWrapper logger, PhotoStatsStore legacyPreferencesMigrator) {
        // getClass throws NullPointerException right away if one of these three arguments is null.
        systemSubscriber.getClass();
        availabilityChecker.getClass();
        logger.getClass();
        this.systemRegistry = subscriptionSystemRegistry;
        this.subscriptionStore = subscriptionManager;
        this.systemSubscriber = systemSubscriber;
        this.systemSource = availabilityChecker;
        this.pushGateway = pushGateway;
        this.logger = logger;
        this.preferencesMigrator = legacyPreferencesMigrator;
    }

    /**
     * Passes the accepted token to pendingResult's target. Returns null when that succeeds or when
     * no hook is set. An HttpException becomes a SyncFailure flagged true; any other throwable
     * becomes one flagged false.
     */
    public final SyncFailure tryRegister(AnonIdentity identity, PushToken credentials) {
        HolderAdapter pendingResult = this.pendingResult;
        SyncFailure failure = null;
        if (pendingResult == null) {
            return null;
        }
        try {
            Object logDelegate = logger.delegate;
            try {
                // The call below may throw HttpException without declaring it.
                if (false) {
                    throw (HttpException) null;
                }
                ((ProgressHolder) pendingResult.target).process(credentials);
            } catch (HttpException e) {
                failure = new SyncFailure(e, true);
            }
        } catch (Throwable th) {
            failure = new SyncFailure(th, false);
        }
        return failure;
    }

    /**
     * Brings the server's topic subscriptions in line with the wanted channels by diffing them
     * against the stored set. Storage is saved after each confirmed step, so a failure while
     * removing still keeps the channels that were already added.
     */
    public final SyncResult syncChannels(AnonIdentity identity, PushToken credentials) {
        RemoteConfigValue remoteConfigValue = RemoteConfigValue.INSTANCE;
        JobKey jobKey = JobKey.INSTANCE;
        SessionStorage sessionStorage = this.systemSubscriber;
        PushRegistrationData registrationData = sessionStorage.load();
        Set emptyChannels = Collections.emptySet();
        Set storedChannels = registrationData != null ? registrationData.channels : emptyChannels;
        Set savedChannels = this.subscriptionStore.getSubscribedChannels();
        boolean b = storedChannels.equals(savedChannels);
        SyncSuccess success = SyncSuccess.INSTANCE;
        TaskWrapper logger = this.logger;
        // Equal sets mean there is nothing to send, and the result is success.
        if (b) {
            storedChannels.toString();
            Object logDelegate = logger.delegate;
            return success;
        }
        savedChannels.toString();
        Object logDelegate = logger.delegate;
        storedChannels.toString();
        // Channels wanted now but not yet subscribed.
        ArrayList toAdd = new ArrayList();
        for (Object obj : savedChannels) {
            if (!storedChannels.contains((String) obj)) {
                toAdd.add(obj);
            }
        }
        // Example: stored {a,b} and wanted {b,c} give toAdd {c} and toRemove {a}.
        Set paramValues = Lists.toSet(toAdd);
        // Channels subscribed but no longer wanted.
        ArrayList models = new ArrayList();
        Iterator it = storedChannels.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!savedChannels.contains((String) next)) {
                models.add(next);
            }
        }
        Set toRemove = Lists.toSet(models);
        boolean isEmpty = paramValues.isEmpty();
        CacheHolder pushGateway = this.pushGateway;
        if (!isEmpty) {
            paramValues.toString();
            TopicSyncResult subscribeResult;
            try {
                subscribeResult = pushGateway.subscribeTopics(identity, credentials, paramValues);
            } catch (Exception e) {
                // Gateway exceptions become RequestError so that they take the failure path below.
                subscribeResult = new RequestError(e);
            }
            // Throughout this class, a result equal to JobKey.INSTANCE is treated as a confirmed
            // call.
            if (ObjectUtils.areEqual(subscribeResult, jobKey)) {
                // storedChannels is reassigned to the union so that the removal save below keeps
                // the new channels. Continuing the example, the store holds {a,b,c}, and after the
                // removal it holds {b,c}.
                storedChannels = ObservableUtils.union(storedChannels, paramValues);
                sessionStorage.save(identity, credentials, storedChannels);
            } else {
                // A RemoteConfigValue result becomes a failure flagged true. Results not listed
                // here fall through, and the method goes on to the removal step.
                if (ObjectUtils.areEqual(subscribeResult, remoteConfigValue)) {
                    return new SyncFailure("NetworkError", true);
                }
                if (subscribeResult instanceof RequestError) {
                    return new SyncFailure(((RequestError) subscribeResult).error, false);
                }
            }
        }
        if (!toRemove.isEmpty()) {
            toRemove.toString();
            PushSystemId systemIdentity = credentials.system;
            TopicSyncResult unsubscribeResult;
            if (toRemove.isEmpty()) {
                unsubscribeResult = jobKey;
            } else {
                try {
                    // The unsubscribe request carries the token, the system's URL, the channels to
                    // drop, the device id, PlateMapper's conversion of the identity and the dev
                    // flag.
                    unsubscribeResult = pushGateway.sendRequest(new UnsubscribeMethod(credentials.token, pushGateway.resolveSystemUrl(systemIdentity), toRemove, identity.deviceId, PlateMapper.convert(identity), systemIdentity.isDev));
                } catch (Exception e2) {
                    unsubscribeResult = new RequestError(e2);
                }
            }
            if (unsubscribeResult.equals(jobKey)) {
                // Saves the stored set minus the removed channels.
                sessionStorage.save(identity, credentials, ObservableUtils.difference(storedChannels, toRemove));
            } else {
                if (unsubscribeResult.equals(remoteConfigValue)) {
                    return new SyncFailure("NetworkError", true);
                }
                if (unsubscribeResult instanceof RequestError) {
                    return new SyncFailure(((RequestError) unsubscribeResult).error, false);
                }
            }
        }
        return success;
    }

    /**
     * Returns a failure flagged false whose message contains the identity.
     */
    public final SyncResult handleAnonymousError(AnonIdentity identity, PushToken credentials, Set channels) {
        SyncResult failure = new SyncFailure("Auth error from Anon credentials: " + identity, false);
        return failure;
    }

    /**
     * Performs a full device registration with the given channels. The registration is saved
     * locally only when the server confirms it and tryRegister then reports no failure.
     */
    public final SyncResult handleSubscribeResult(AnonIdentity identity, PushToken credentials, Set channels) {
        TaskWrapper logger = this.logger;
        Object logDelegate = logger.delegate;
        identity.toString();
        credentials.toString();
        channels.toString();
        RegisterResult registerResult;
        try {
            registerResult = this.pushGateway.registerDevice(identity, credentials, channels);
        } catch (Exception e) {
            // Exceptions become RequestError so that they map to a failure flagged false below.
            registerResult = new RequestError(e);
        }
        if (registerResult.equals(JobKey.INSTANCE)) {
            SyncFailure failure = tryRegister(identity, credentials);
            if (failure != null) {
                failure.toString();
                return failure;
            }
            this.systemSubscriber.save(identity, credentials, channels);
            return SyncSuccess.INSTANCE;
        }
        if (registerResult.equals(AuthRejected.INSTANCE)) {
            return handleAnonymousError(identity, credentials, channels);
        }
        if (registerResult.equals(RemoteConfigValue.INSTANCE)) {
            return new SyncFailure("NetworkError", true);
        }
        if (registerResult instanceof RequestError) {
            return new SyncFailure(((RequestError) registerResult).error, false);
        }
        // Any other result type reaches CoroutineMarker.unreachable. If that returns, the method
        // returns null.
        CoroutineMarker.unreachable();
        return null;
    }

    /**
     * Synchronized, so the migration and registration flow never run twice at once on this
     * instance. A missing identity, and any throwable from registerWithSystem, become failures
     * flagged false instead of propagating.
     */
    public final synchronized SyncResult register() {
        String str;
        AppHelper subscriptionSystemRegistry = this.systemRegistry;
        TaskWrapper logger = this.logger;
        AnonIdentity pushAnonIdentity = subscriptionSystemRegistry.createCredentials();
        if (pushAnonIdentity == null) {
            Object logDelegate = logger.delegate;
            str = "No push credentials";
            return new SyncFailure(str, false);
        }
        try {
            return registerWithSystem(pushAnonIdentity);
        } catch (Throwable th) {
            return new SyncFailure(th, false);
        }
    }

    /**
     * Runs the migration if needed, picks a push system and token, and then dispatches on whether
     * the identity and token match the stored registration.
     */
    public final SyncResult registerWithSystem(AnonIdentity identity) throws MigrationException, JSONException {
        String str;
        RemoteConfigValue remoteConfigValue = RemoteConfigValue.INSTANCE;
        JobKey jobKey = JobKey.INSTANCE;
        PhotoStatsStore preferencesMigrator = this.preferencesMigrator;
        SharedPreferences versionPrefs = ((Context) preferencesMigrator.first).getSharedPreferences("push_client_version_prefs", 0);
        versionPrefs.getClass();
        // The default of -1 means that an install with no stored version also runs the block
        // below.
        int i = versionPrefs.getInt("version", -1);
        // Legacy preferences are migrated once, then the version is stored.
        if (i != 1) {
            Object migratorLogDelegate = ((TaskWrapper) preferencesMigrator.third).delegate;
            NpsSurveyManager edsMigrator = (NpsSurveyManager) preferencesMigrator.second;
            Map system_map = (Map) edsMigrator.frameMap;
            Object edsMigratorLogDelegate = ((TaskWrapper) edsMigrator.listener).delegate;

            Context context = (Context) edsMigrator.appContext;
            SharedPreferences token_prefs = context.getSharedPreferences("gcm_token", 0);
            token_prefs.getClass();
            SharedPreferences legacy_prefs = context.getSharedPreferences("push_prefs", 0);
            legacy_prefs.getClass();
            SharedPreferences an_prefs = context.getSharedPreferences("push_client_prefs", 0);
            an_prefs.getClass();

            String token = token_prefs.getString("token", null);

            // Only a non-blank legacy token is carried over. Otherwise the block only deletes the
            // old files and stores the version.
            if (token != null && !StringUtils.isBlank(token)) {
                ArrayList current_credentials_list = ((GalleryBridge) edsMigrator.eventLog).getAvailableItems();

                boolean isDev = legacy_prefs.getBoolean("is_dev", false);
                PushToken token2 = null;

                // Finds the available system whose current token equals the legacy one. The legacy
                // is_dev flag is attached to the new token.
                for (Object credential_obj : current_credentials_list) {
                    Credentials realObjCred = (Credentials) credential_obj;
                    String token_ = realObjCred.getToken();

                    if (token.equals(token_)) {
                        token2 = new PushToken(token_, new PushSystemId(realObjCred.getId(), isDev));
                        break;
                    }
                }

                // No system still owns the legacy token, so it is unregistered with every known
                // system's configuration. is_dev decides whether the dev or the release
                // configuration is used.
                if (token2 == null) {
                    current_credentials_list.toString();
                    Collection collection = system_map.values();

                    for (PushSystemConfig config : (Collection<PushSystemConfig>) collection) {
                        edsMigrator.unregisterOldToken(token, isDev ? config.forDev : config.forRelease, isDev);
                    }
                } else {
                    PushSystemId systemId = token2.system;

                    boolean system_is_dev = systemId.isDev;
                    String system_id = systemId.id;

                    token2.toString();

                    AnonIdentity old_pushidentity = ((AppHelper) edsMigrator.store).createCredentials();
                    AnonIdentity anonIdentity = old_pushidentity;

                    // Without a current identity the old registration is not carried over; the
                    // token is instead unregistered from its own system.
                    if (anonIdentity == null) {
                        PushSystemConfig systemConfig = (PushSystemConfig) system_map.get(system_id);
                        if (systemConfig == null) {
                            CoroutineMarker.fail(systemId, "unknown system: ");
                            // This return skips the version write below, so the migration runs
                            // again on the next call.
                            return null;
                        }

                        edsMigrator.unregisterOldToken(token, system_is_dev ? systemConfig.forDev : systemConfig.forRelease, isDev);
                    } else {
                        anonIdentity.toString();

                        String old_auth_token = legacy_prefs.getString("auth_token", null);
                        String old_auth_provider = legacy_prefs.getString("auth_provider", null);

                        // A missing provider defaults to ANON.
                        String auth_provider = old_auth_provider == null ? "ANON" : old_auth_provider;
                        Gson gsonConverter = (Gson) edsMigrator.clockSource;

                        // Old plain channel set is converted into a JSON map of PushChannel.
                        if (legacy_prefs.contains("channels")) {
                            HashMap channel_map = new HashMap();
                            Set<String> stringSet = legacy_prefs.getStringSet("channels", null);
                            Set emptySet = Collections.emptySet();
                            Set source = stringSet == null ? emptySet : stringSet;

                            // Iterates a copy of the stored set while building the new map.
                            Iterator it_source = new HashSet<>(source).iterator();

                            while (it_source.hasNext()) {
                                String channelName = (String) it_source.next();

                                channelName.getClass();
                                PushChannel newPushChannel = new PushChannel(channelName, true, emptySet);

                                channel_map.put(channelName, newPushChannel);
                            }

                            legacy_prefs.edit().remove("channels").putString("push_channels", gsonConverter.toJson(channel_map)).apply();
                        }

                        // "{}" is used when nothing is stored and parses to an empty map. For
                        // example, legacy channels {news} become push_channels {"news": ...}, and
                        // the new channels set becomes {news}.
                        String push_channels_str = legacy_prefs.getString("push_channels", "{}");

                        Type new_hashmap_type = new PushChannelMapType().getType();
                        new_hashmap_type.getClass();

                        Object push_channels_reparsed = gsonConverter.fromJson(push_channels_str, new_hashmap_type);
                        push_channels_reparsed.getClass();

                        Set retrived_map = ((Map) push_channels_reparsed).keySet();

                        SharedPreferences.Editor commit_tem = an_prefs.edit()
                                .putString("token", token2.token)
                                .putString("system_id", system_id)
                                .putBoolean("system_is_dev", system_is_dev)
                                .putString("auth_provider", auth_provider)
                                .putString("auth_token", old_auth_token)
                                .putString("ring", anonIdentity.ring)
                                .putStringSet("channels", retrived_map);

                        // commit writes synchronously, so the new prefs are stored before the
                        // legacy files are deleted below.
                        commit_tem.commit();
                    }
                }
            }

            // These run after every migration path that reaches them, including one with a blank
            // token.
            context.deleteSharedPreferences("gcm_token");
            context.deleteSharedPreferences("push_prefs");
            versionPrefs.edit().putInt("version", 1).apply();
        }

        // Every path below needs at least one available system.
        ArrayList allCredentialsList = systemSource.getAvailableItems();

        if (allCredentialsList.isEmpty()) {
            str = "No push systems are available";
            return new SyncFailure(str, false);
        }

        SessionStorage sessionStorage = systemSubscriber;

        PushRegistrationData sessionStorage_load = sessionStorage.load();
        CacheHolder pushGateway = this.pushGateway;

        TaskWrapper logger = this.logger;

        Credentials credentials;

        if (sessionStorage_load != null) {
            PushToken token2 = sessionStorage_load.token;
            PushSystemId old_token_id = token2.system;

            Iterator it_allCreds = allCredentialsList.iterator();

            // Look for the push system that the stored registration belongs to.
            while (true) {
                if (!it_allCreds.hasNext()) {
                    credentials = null;
                    break;
                }

                Object next = it_allCreds.next();
                Credentials credentials2 = (Credentials) next;
                // Each candidate is wrapped with isDev false before it is compared with the stored
                // system id.
                PushSystemId realNewTokenId = new PushSystemId(credentials2.getId(), false);

                if (realNewTokenId.equals(old_token_id)) {
                    credentials = (Credentials) next;
                    break;
                }
            }

            // The stored system is no longer available, so its token is unregistered. On success,
            // storage is cleared and the first available system is used. Setting
            // sessionStorage_load to null then leads to a full registration further down.
            if (credentials == null) {
                old_token_id.toString();
                Object logDelegate = logger.delegate;

                TopicSyncResult unregisterResult = pushGateway.unregisterDevice(identity, token2);

                if (unregisterResult.equals(jobKey)) {
                    sessionStorage.clear();
                    Credentials credentials3 = (Credentials) Lists.first(allCredentialsList);

                    credentials = credentials3;

                    sessionStorage_load = null;
                } else if (unregisterResult.equals(remoteConfigValue)) {
                    return new SyncFailure("NetworkError", true);
                } else if (unregisterResult instanceof RequestError) {
                    return new SyncFailure(((RequestError) unregisterResult).error, false);
                } else {
                    CoroutineMarker.unreachable();
                    return null;
                }
            }

        } else {
            // With nothing stored, the first available system is used.
            Credentials firstCredentials = (Credentials) Lists.first(allCredentialsList);
            credentials = firstCredentials;
        }

        Objects.toString(credentials);
        allCredentialsList.toString();
        Object logDelegate = logger.delegate;

        String token3 = credentials.getToken();
        Object obj;
        // A system with no token yields null, which is handled below as a failure.
        if (token3 != null) {
            obj = new PushToken(token3, new PushSystemId(credentials.getId(), false));
        } else {
            obj = null;
        }
        PushToken token4 = (PushToken) obj;
        if (token4 == null) {
            // The stored registration is unregistered, and storage is cleared only when that is
            // confirmed. The method returns a failure either way.
            if (sessionStorage_load != null) {
                PushToken token5 = sessionStorage_load.token;
                credentials.toString();
                token5.toString();

                TopicSyncResult unregisterResult2 = pushGateway.unregisterDevice(identity, token5);
                if (unregisterResult2.equals(jobKey)) {
                    sessionStorage.clear();
                } else if (unregisterResult2.equals(remoteConfigValue)) {
                    return new SyncFailure("NetworkError", true);
                } else if (unregisterResult2 instanceof RequestError) {
                    return new SyncFailure(((RequestError) unregisterResult2).error, false);
                }
            } else {
                credentials.toString();
            }

            StringBuilder sb = new StringBuilder();
            sb.append(credentials);
            sb.append(" returned null token");

            String message = sb.toString();

            // This failure carries the same flag, true, as network errors.
            return new SyncFailure(message, true);
        }

        AppHelper subscriptionSystemRegistry = this.systemRegistry;
        PushRegistrar registrar = this;

        AnonIdentity newIdentity = subscriptionSystemRegistry.createCredentials();
        AnonIdentity pushAnonIdentity3 = newIdentity;

        // With no identity there is nothing to register, and this is reported as success.
        if (pushAnonIdentity3 == null) {
            SyncSuccess success = SyncSuccess.INSTANCE;
            return success;
        }

        // A match with the stored identity means only the token and channels may need work. With
        // no stored registration the comparison is against null, and a full registration follows
        // at the end.
        boolean equals = pushAnonIdentity3.equals(sessionStorage_load != null ? sessionStorage_load.credentials : null);
        Container container = registrar.subscriptionStore;
        if (equals) {
            pushAnonIdentity3.toString();
            PushToken token6 = sessionStorage_load.token;

            // When the token is unchanged, only the channel diff is synced.
            if (token4.equals(token6)) {
                token4.toString();

                SyncResult channels = registrar.syncChannels(pushAnonIdentity3, token4);
                return channels;
            } else {

                token4.toString();
                Set pushChannels2 = sessionStorage_load.channels;
                Objects.toString(token6);

                // The stored token is replaced by the new one on the server.
                TokenUpdateResult updateResult;
                try {
                    // The stored token, the new token and the new system are sent together.
                    updateResult = pushGateway.updateDeviceToken(pushAnonIdentity3, token6.token, token4.token, token4.system);
                } catch (Exception e) {
                    updateResult = new RequestError(e);
                }
                // On confirmation, the hook runs first. If it fails, storage is cleared so that
                // the next run registers from scratch. If it succeeds, the new token is saved with
                // the old channels, and syncChannels then diffs those against the wanted set.
                if (updateResult.equals(jobKey)) {
                    SyncFailure failure = registrar.tryRegister(pushAnonIdentity3, token4);
                    SyncResult result = failure;
                    if (result != null) {
                        sessionStorage.clear();
                        failure.toString();
                    } else {
                        sessionStorage.save(pushAnonIdentity3, token4, pushChannels2);
                        SyncResult syncResult = registrar.syncChannels(pushAnonIdentity3, token4);
                        result = syncResult;

                    }
                    return result;
                } else if (updateResult.equals(MultiTypeProvider.INSTANCE)) {
                    SyncResult obj1 = registrar.handleAnonymousError(pushAnonIdentity3, token4, pushChannels2);
                    return obj1;
                } else if (updateResult.equals(ItemCache.INSTANCE)) {
                    sessionStorage.clear();
                    Set savedChannels = container.getSubscribedChannels();
                    SyncResult obj2 = registrar.handleSubscribeResult(pushAnonIdentity3, token4, savedChannels);
                    return obj2;
                } else {
                    if (updateResult.equals(remoteConfigValue)) {
                        return new SyncFailure("NetworkError", true);
                    }
                    if (updateResult instanceof RequestError) {
                        return new SyncFailure(((RequestError) updateResult).error, false);
                    }
                    CoroutineMarker.unreachable();
                    return null;
                }
            }
        }

        if (sessionStorage_load != null) {
            pushAnonIdentity3.toString();
            sessionStorage_load.credentials.toString();
        }
        // The identity changed or nothing is stored, so a full registration with the wanted
        // channels follows.
        Set pushChannels3 = container.getSubscribedChannels();
        SyncResult obj3 = registrar.handleSubscribeResult(pushAnonIdentity3, token4, pushChannels3);
        return obj3;
    }
}
