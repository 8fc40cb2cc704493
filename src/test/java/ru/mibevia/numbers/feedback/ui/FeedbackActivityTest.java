/*
 * Drives FeedbackActivity under Robolectric and checks what feedback reaches a local StubServer.
 * setUp waits for the app's launch work, starts the server, and builds a FeedbackSender over a
 * hand-made AppController. It then registers a FeedbackScope factory in InjectorRegistry, and
 * tearDown removes it again. One test picks an account, types text, attaches a generated JPEG and
 * sends, then checks every field the server got. The other sends without an e-mail and expects
 * nothing to arrive and the activity to stay open.
 */
package ru.mibevia.numbers.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import ru.mibevia.numbers.R;
import stubserver.Model.Feedback;
import stubserver.StubServer;
import unnamed.AppComponentHolder;
import unnamed.AppController;
import unnamed.AppHelper;
import unnamed.ClientHolder;
import unnamed.DeviceInfo;
import unnamed.Dispatcher;
import unnamed.FeedbackRequest;
import unnamed.FeedbackScope;
import unnamed.FeedbackSender;
import unnamed.ImageRequest;
import unnamed.InjectorRegistry;
import unnamed.ParentFragment;
import unnamed.ReportCause;
import unnamed.RequestTracker;
import unnamed.ResponseConverter;
import unnamed.ServiceAdapter;
import unnamed.TypeTokens;

/** The feedback form sends its configuration, the draft and the attached image to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The App's launch work (its settings request) ends before this test's server starts.
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo deviceInfo = new DeviceInfo();
        // The device id matches the "device-1" that the scope's supplier returns below.
        deviceInfo.deviceId = "device-1";
        AppController client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(app)), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
        // Every host ParentFragment gets its own FeedbackScope, sharing one sender that is built
        // on the client above with a new Gson.
        Function1<ParentFragment, FeedbackScope> scope = host -> new FeedbackScope(host, () -> "device-1", new FeedbackSender(client, new Gson()));
        // The factory returns the scope function itself, cast to Function0<Object> to fit the
        // registry map. tearDown removes this entry so later tests do not inherit it.
        InjectorRegistry.factories.put(TypeTokens.of(FeedbackScope.class), (Function0<Object>) () -> scope);
    }

    @After
    public void tearDown() {
        InjectorRegistry.factories.remove(TypeTokens.of(FeedbackScope.class));
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void photoReportReachesTheServerWithTextEmailPhotoAndImage() throws Exception {
        FeedbackActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // The account chooser is offered first; the chosen account fills the e-mail.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // KEY_ACCOUNT_NAME in the result carries the chosen account, and it is later expected back
        // as the email field.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ivan@example.com"));
        activity.controller.attachmentHandler.textInput.setText("Not my car");
        // The attach and send actions show on the toolbar.
        activity.findViewById(R.id.action_menu_off_the_air).performClick();
        // The toolbar click started the picker for a result. Answering it with a file URI for a
        // real JPEG gives the form its one attachment.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));

        // This click sends the form. awaitFeedback then waits for the activity to finish and reads
        // what the server received.
        activity.findViewById(R.id.action_menu_close).performClick();

        Feedback feedback = awaitFeedback(activity);
        Map<String, String> fields = feedback.fields;
        assertEquals("Not my car", fields.get("text"));
        assertEquals("ivan@example.com", fields.get("email"));
        // photoId and photoUrl come from the FeedbackRequest extra set in open(). The tags field
        // is the string of the ReportCause resource.
        assertEquals("42", fields.get("photoId"));
        assertEquals("https://img.example/42.jpg", fields.get("photoUrl"));
        String cause = activity.getString(R.string.analytics_feedback_type_other);
        assertEquals(cause, fields.get("tags"));
        assertEquals(activity.getString(R.string.feedback_report_subject), fields.get("subject"));
        assertEquals("2.55.0 (255)", fields.get("app_version"));
        // Exactly one attachment is expected: the picked image.
        assertEquals(1, feedback.attachments.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formWithoutEmailIsNotSent() {
        FeedbackActivity activity = open();
        activity.controller.attachmentHandler.textInput.setText("Not my car");

        // The send is triggered straight through onOptionsItemSelected. Because no account was
        // chosen, the form has no e-mail.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_menu_close));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(server.feedbacks().isEmpty());
        assertFalse(activity.isFinishing());
    }

    /**
     * The intent carries the photo (id 42 and its URL) and the report cause. setup() then runs the
     * activity through create, start and resume.
     */
    private FeedbackActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("photo_model_tag", new FeedbackRequest(42, "https://img.example/42.jpg"))
                .putExtra("report_cause", new ReportCause(R.string.analytics_feedback_type_other));
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    /**
     * Writes a 64×48 RGB image, all black since a new BufferedImage is zero-filled, as a real
     * decodable JPEG to a temp file.
     */
    private static File image() throws Exception {
        File image = File.createTempFile("attachment", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", image);
        return image;
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds, until the activity is finishing, draining
     * the main looper each round so posted results run. It then asserts exactly one feedback,
     * whether the loop ended by finishing or by timeout.
     */
    private Feedback awaitFeedback(FeedbackActivity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Feedback> feedbacks = server.feedbacks();
        assertEquals(1, feedbacks.size());
        return feedbacks.get(0);
    }
}
