package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.payment.ui.googlepay.process.GooglePayProcessMethod;
import ru.mibevia.numbers.payment.ui.googlepay.process.GooglePayProcessResult;
import stubserver.StubServer;

/** A report purchase sent the app's way reaches the payment host and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGateTest {
    private StubServer server;
    private AppController client;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = "dev-1";
        client = new AppController(new RequestTracker(new ClientHolder(new Dispatcher(new OkHttpClient())), null),
                new ServiceAdapter(7, new AppHelper(new ArrayList())),
                new ResponseConverter(new ImageRequest(RuntimeEnvironment.getApplication())), deviceInfo,
                new RequestTracker(new LinkedHashSet(), new LinkedHashSet()));
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void googlePayPaymentIsAnsweredUnpaid() throws Exception {
        GooglePayProcessMethod method = new GooglePayProcessMethod();
        // No caller of the method is in the tree; its fields are filled as a payment page would.
        set(method, "action", "process");
        set(method, "type", "googlepay");
        set(method, "body", "{\"token\":\"t\",\"report\":\"https://vin.reports.example/report/XTA21099071234567/\"}");
        set(method, "contentType", "application/json");

        HttpResult result = AppController.execute(client, method);
        GooglePayProcessResult answer = new Gson().fromJson(result.body, GooglePayProcessResult.class);

        assertFalse(answer.toString(), answer.getStatus());
        String request = server.requests().get(0);
        assertTrue(request, request.startsWith("POST /ajax/pay/") && request.contains("action=process") && request.contains("type=googlepay"));
    }

    private static void set(Object target, String name, String value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
