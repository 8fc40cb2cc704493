/*
 * Receives Firebase messages and token refreshes and hands them to the push client taken from a
 * lazily resolved component. Each callback first fetches the client and returns quietly if that
 * fails; messages are then logged, dropped unless they come from the client's sender id, and
 * dispatched by their type entry.
 */
package com.norlavia.android.pushclient.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import logging.ErrorLogger;

import java.util.Map;

import inject.LazyComponent;

import push.PushClient;
import push.PushComponent;

public class GCMMessagingService extends FirebaseMessagingService {

    public final LazyComponent<PushComponent> pushComponent = new LazyComponent<>(PushComponent.class);

    // Returns null when the push component cannot be obtained
    public final PushClient getPushClient() {
        try {
            return pushComponent.get().providePushClient();
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Map<String, String> params = remoteMessage.getData();
        PushClient pushClient = getPushClient();
        if (pushClient == null) {
            return;
        }

        pushClient.log("New push message received: " + params.toString());

        // Compared this way round, a message whose sender is null is also dropped rather than
        // throwing.
        if (!pushClient.getSenderId().equals(from)) {
            return;
        }

        try {
            pushClient.handleMessage(params.get("type"), params);
        } catch (Exception e) {
            // Failures while handling go to the component's error handler instead of escaping the
            // service callback.
            pushComponent.get().getErrorHandler().handle(e);
        }
    }

    @Override
    public void onNewToken(String token) {
        PushClient pushClient = getPushClient();
        if (pushClient == null) {
            return;
        }

        pushClient.onTokenRefreshed();
    }
}
