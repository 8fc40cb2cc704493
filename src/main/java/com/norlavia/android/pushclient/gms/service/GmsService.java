package com.norlavia.android.pushclient.gms.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ComponentHolder3;
import unnamed.ComponentImpl;
import unnamed.ErrorReporter;
import unnamed.GmsServiceComponent;
import unnamed.IndexedProvider;
import unnamed.InjectorRegistry;
import unnamed.ListenerRegistry;
import unnamed.MessageHandler;
import unnamed.Objects2;
import unnamed.ProviderInvoker;
import unnamed.ServiceLocator3;
import unnamed.TaskWrapper;
import unnamed.TokenChangeListener;
import unnamed.TypeTokens;

public final class GmsService extends FirebaseMessagingService {
  public ComponentHolder3 pushComponents;

  @Override
  public final void onCreate() {
    // The superclass must initialise before this service's dependencies are built.
    super.onCreate();
    HashMap registry = InjectorRegistry.registry;
    ComponentImpl component =
        ((ServiceLocator3) InjectorRegistry.get(TypeTokens.of(GmsServiceComponent.class))).component;
    ListenerRegistry listenerRegistry = component.listenerRegistry();

    // Dependencies are initialized lazily with double-checked locking
    if (component.taskWrapper == null) {
      synchronized (component) {
        if (component.taskWrapper == null) {
          component.taskWrapper = component.taskWrapperSource;
        }
      }
    }
    TaskWrapper taskWrapper = component.taskWrapper;
    if (component.senderId == null) {
      synchronized (component) {
        if (component.senderId == null) {
          component.senderId = "YOUR_FCM_SENDER_ID";
        }
      }
    }
    String senderId = component.senderId;
    if (component.messageHandler == null) {
      synchronized (component) {
        if (component.messageHandler == null) {
          component.messageHandler = component.messageHandlerSource;
        }
      }
    }
    MessageHandler messageHandler = component.messageHandler;
    if (component.errorReporter == null) {
      synchronized (component) {
        if (component.errorReporter == null) {
          component.errorReporter = component.errorReporterSource;
        }
      }
    }
    ErrorReporter errorReporter = component.errorReporter;

    // A new component is built for every service instance, binding it to this service.
    GmsServiceComponent serviceComponent = new GmsServiceComponent(
        this, listenerRegistry, taskWrapper, senderId, messageHandler, errorReporter);
    if (serviceComponent.invoker == null) {
      synchronized (serviceComponent) {
        if (serviceComponent.invoker == null) {
          // The provider is created inside the invoker check so the invoker always wraps an
          // existing provider.
          if (serviceComponent.provider == null) {
            synchronized (serviceComponent) {
              if (serviceComponent.provider == null) {
                serviceComponent.provider = new IndexedProvider(27, serviceComponent);
              }
            }
          }
          IndexedProvider provider = (IndexedProvider) serviceComponent.provider;
          serviceComponent.invoker = new ProviderInvoker(provider, 2);
        }
      }
    }
    ((ProviderInvoker) serviceComponent.invoker).invoke();
  }

  @Override
  public final void onDeletedMessages() {
  }

  @Override
  public final void onMessageReceived(final RemoteMessage message) {
    // Read once into a local so the checks and the handler call all use the same holder.
    final ComponentHolder3 pushComponents = this.pushComponents;
    // Before the holder is set, incoming messages are dropped without notice.
    if (pushComponents != null) {
      final String channelName = message.getFrom();
      final Map<String, String> pushBody = message.getData();

      boolean fromSubscribedChannel =
          Objects2.equal((String) pushComponents.actualSubscription, channelName);
      final TaskWrapper taskWrapper = (TaskWrapper) pushComponents.third;
      // Messages from any sender other than the current subscription are ignored.
      if (!fromSubscribedChannel) {
        Object delegate = taskWrapper.delegate;
        return;
      }

      pushBody.toString();
      Object delegate = taskWrapper.delegate;

      try {
        MessageHandler handler = (MessageHandler) pushComponents.fifth;
        GmsService service = (GmsService) pushComponents.first;
        handler.handle(service, pushBody);
      } catch (Throwable throwable) {
        final ErrorReporter errorReporter = (ErrorReporter) pushComponents.sixth;
        if (errorReporter != null) {
          errorReporter.onError(throwable);
        }
      }
    }
  }

  @Override
  public final void onNewToken(String token) {
    // Without the holder, token changes reach no listener.
    final ComponentHolder3 pushComponents = this.pushComponents;
    if (pushComponents != null) {
      ListenerRegistry listenerRegistry = (ListenerRegistry) pushComponents.second;
      // Notify every token listener on its own handler
      for (TokenChangeListener listener
          : (CopyOnWriteArrayList<TokenChangeListener>) listenerRegistry.listeners) {
        // Posts work to each listener's handler instead of calling it on the messaging thread; the
        // copy-on-write list lets listeners change during the loop.
        listener.handler.post(listener);
      }
    }
  }

  @Override
  public final void onMessageSent(String msgId) {
  }

  @Override
  public final void onSendError(String err, Exception ee) {
  }
}
