/*
 * Starts the push messaging service under Robolectric with its component provided through
 * InjectorRegistry, whose factory returns a ServiceLocator3 over a ComponentImpl that records
 * handled message data and errors in this test's lists. One test sends a message from another
 * sender and one from the service's own subscription and expects only the second to be handled.
 * The other counts push sync work by tag before and after a new token. setUp registers the factory
 * before any test builds the service, and tearDown removes it.
 */
package com.norlavia.android.pushclient.gms.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.norlavia.android.pushclient.sync.interact.PushSyncWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComponentImpl;
import unnamed.GmsServiceComponent;
import unnamed.InjectorRegistry;
import unnamed.ListenerRegistry;
import unnamed.ServiceLocator3;
import unnamed.TaskWrapper;
import unnamed.TokenChangeListener;
import unnamed.al2;

/** The push service passes on only messages from its subscription, and a new token starts the push sync work. */
@RunWith(RobolectricTestRunner.class)
public class GmsServiceTest {
    /**
     * Each data map the message handler receives is added here in arrival order.
     */
    private final List<Map<String, String>> handled = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ListenerRegistry tokenListeners = new ListenerRegistry();
        // The token listener gets a main-looper Handler, and the token test idles the main looper
        // before counting work.
        tokenListeners.listeners.add(new TokenChangeListener(context, new Handler(Looper.getMainLooper())));
        ComponentImpl component = new ComponentImpl(tokenListeners, new TaskWrapper(0, null),
                (service, data) -> handled.add(data), errors::add);
        InjectorRegistry.factories.put(al2.a(GmsServiceComponent.class), (Function0) () -> new ServiceLocator3(component));
    }

    @After
    public void tearDown() {
        InjectorRegistry.factories.remove(al2.a(GmsServiceComponent.class));
    }

    @Test
    public void passesOnOnlyMessagesFromTheSubscription() {
        GmsService service = Robolectric.buildService(GmsService.class).create().get();

        service.onMessageReceived(message("someone-else", "foreign"));
        assertTrue(handled.isEmpty());

        // The sender is set to the service's own actualSubscription, the only sender these tests
        // show being passed on.
        service.onMessageReceived(message(service.pushComponents.actualSubscription, "ours"));
        assertEquals(1, handled.size());
        assertEquals("ours", handled.get(0).get("text"));
        // The collected errors are printed if any were reported.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void newTokenEnqueuesThePushSync() throws Exception {
        GmsService service = Robolectric.buildService(GmsService.class).create().get();
        // The launch enqueued one already.
        int launched = WorkManager.getInstance(context).getWorkInfosByTag(PushSyncWorker.class.getName()).get().size();

        service.onNewToken("token-2");
        // Runs whatever the token change posted to the main looper before the work is counted.
        ShadowLooper.idleMainLooper();

        List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosByTag(PushSyncWorker.class.getName()).get();
        assertEquals(launched + 1, infos.size());
    }

    private static RemoteMessage message(String from, String text) {
        // Both values go into one Bundle; "from" becomes the sender, while "text" reaches the data
        // map the handler receives, as the first test asserts.
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("text", text);
        return new RemoteMessage(bundle);
    }
}
