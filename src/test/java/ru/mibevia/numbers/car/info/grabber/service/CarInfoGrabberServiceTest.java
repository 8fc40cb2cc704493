/*
 * Runs the grabber service on one site answer file and checks both sides of its work: the car info
 * it saves locally for the plate, and the bind it posts to the stub server. Each test gets a fresh
 * server seeded with car info for the plate, and its address is set as a system property once the
 * launch work is joined. The test starts the service and polls the local store until the info
 * appears. It then compares the saved VIN, model and owner type, and the first recorded bind, with
 * the answer's fields.
 */
package ru.mibevia.numbers.car.info.grabber.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import base.BaseService;

import carinfo.CarInfo;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.car.info.grabber.parser.autostory.api.ApiOwnerType;
import stubserver.StubServer;
import unnamed.AppComponentHolder;

/** The grabber binds the VIN of a site's answer to the plate at the backend and saves the car info it answers. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoGrabberServiceTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        // Car info is keyed by the plate; owner type code 2 is expected to read back as
        // ApiOwnerType.ENTITY.
        server.seed(new StringReader("{\"carInfo\":{\"a123bc77\":{\"tech_info\":{\"firm\":\"Lada\",\"model\":\"Vesta\","
                + "\"year\":2019},\"ownership_periods\":[{\"from\":1500000000,\"to\":null,\"owner_type\":2}]}}}"));
        System.setProperty("numbers.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    @Test
    public void aSiteAnswerBecomesTheSavedCarInfoOfThePlate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The site's answer is a JSON file in the cache dir, passed to the service by its file
        // URI.
        File answer = new File(app.getCacheDir(), "banki.json");
        Files.write(answer.toPath(), "{\"vin\":\"XTA21099072765432\",\"sts\":\"7700123456\",\"brand\":\"LADA\"}"
                .getBytes(StandardCharsets.UTF_8));
        // The source name given here is expected back in the bind, next to the answer's VIN and
        // sts.
        Intent intent = new Intent(app, CarInfoGrabberService.class).putExtra("carplate", "a123bc77")
                .putExtra("source", "banki").putExtra("answer", Uri.fromFile(answer));

        Robolectric.buildService(CarInfoGrabberService.class, intent).create().startCommand(0, 1);
        CarInfo saved = null;
        // Polls for at most 10 seconds, idling the main looper every 20 ms so the service's posted
        // work runs; load keeps giving null until the info is saved.
        long end = System.currentTimeMillis() + 10000;
        while (saved == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // load takes a Kotlin class, so the Java class is converted first.
            saved = BaseService.load(app, JvmClassMappingKt.getKotlinClass(CarInfo.class), "a123bc77");
        }

        assertNotNull(saved);
        assertEquals("XTA21099072765432", saved.vin);
        assertEquals("Vesta", saved.info.getTechInfo().getModel());
        assertEquals(ApiOwnerType.ENTITY, saved.info.getOwnershipPeriods()[0].getOwnerType());
        // Only the first bind is read, since the service is started once in this test.
        Map<String, String> bind = server.carplateBinds().get(0);
        assertEquals("XTA21099072765432", bind.get("vin"));
        assertEquals("7700123456", bind.get("sts"));
        assertEquals("banki", bind.get("source"));
    }
}
