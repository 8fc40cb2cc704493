/*
 * Exercises SearchFragment against a StubServer seeded with 60 photos, plus two groups, car info
 * and an average price for plate a123bc77. Photos 1–55 carry a123bc77 and 56–60 carry b456cx99.
 * Most tests attach the fragment to a MainActivity with a no-op keyboard. Tests that call start()
 * instead go through LauncherActivity and take the SearchFragment the main screen made, replacing
 * the field. shown() returns the controller's photo ids and checks the adapter count against
 * header, groups, photos and the empty row added together. await() polls while idling the main
 * looper. A page holds 50 photos, newest id first.
 */
package ru.mibevia.numbers.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norlavia.android.grzkeyboard.KeyboardView;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.app.LauncherActivity;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.main.MainActivity;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepositoryTest;
import stubserver.StubServer;
import unnamed.ApiPhoto;
import unnamed.AppComponent3;
import unnamed.AppComponentHolder;
import unnamed.AppHelper;
import unnamed.AvgPriceTask;
import unnamed.DetailViewHolder;
import unnamed.EmptyViewHolder;
import unnamed.InputMethodHelper;
import unnamed.KeyboardInput;
import unnamed.ListController;
import unnamed.OnBackspacePressedListener;
import unnamed.OnSymbolPressedListener;
import unnamed.StateHolder3;

/**
 * The search section in its host: the main feed for an empty plate, a typed plate's photos, the wrong car info report,
 * paging, pull-to-refresh, history and the cached average price; a plate handed in the intent; from the program's
 * start, a plate typed on the keys with its group details, its shared link and the empty result.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private StubServer server;
    private SearchFragment fragment;

    @Before
    public void setUp() throws Exception {
        AppComponentHolder.get().launchInitializer.work.join();
        server = new StubServer(0);
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        JsonArray photos = new JsonArray();
        for (long id = 1; id <= 60; id++) {
            // Ids 1–55 get the first plate and 56–60 the second, so the feed starts at 60 and the
            // first plate's results start at 55.
            photos.add(PhotoSearchRepositoryTest.photo(id, id <= 55 ? "a123bc77" : "b456cx99"));
        }
        JsonObject root = new JsonObject();
        root.add("photos", photos);
        // Group 10 holds the details the group row is checked against, with photo ids 1 and 2;
        // group 11 belongs to the second plate with photo 56.
        root.add("groups", JsonParser.parseString("[{\"group_id\": 10, \"carplate\": \"a123bc77\", \"photo_ids\": [1, 2],"
                + " \"price\": \"1500000\", \"mileage\": \"85000\", \"description\": \"Один владелец\","
                + " \"city_name\": \"Химки\", \"region_name\": \"Московская область\", \"masked_vin\": \"XTA****1234\"},"
                + " {\"group_id\": 11, \"carplate\": \"b456cx99\", \"photo_ids\": [56]}]"));
        // Car info and price are seeded only for a123bc77, so only that plate gets a header.
        root.add("carInfo", JsonParser.parseString("{\"a123bc77\": {\"tech_info\": {\"firm\": \"Lada\", \"model\": \"Vesta\","
                + " \"year\": 2019, \"engine_power\": 106, \"engine_volume\": 0, \"color\": \" \"}, \"registration_periods\": [],"
                + " \"relevant_to\": null}}"));
        root.add("prices", JsonParser.parseString("{\"a123bc77\": {\"average_price\": 900000, \"car_data\": {\"firm_id\": 1,"
                + " \"model_id\": 2, \"firm_name\": \"Lada\", \"model_name\": \"Vesta\", \"year\": 2019}}}"));
        server.seed(new StringReader(root.toString()));

        // Fresco's start-up (IntentSource) is not in the build yet.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity's keyboard helper, as the main screen hands it to its sections.
        activity.inputMethodHelper = new InputMethodHelper(new KeyboardInput() {
            public void setNumbersEnabled(boolean numbersEnabled) { }
            public void setLettersEnabled(boolean lettersEnabled) { }
            public void setOnBackspacePressedListener(OnBackspacePressedListener listener) { }
            public void setOnSymbolPressedListener(OnSymbolPressedListener listener) { }
        });
        fragment = new SearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        System.clearProperty("numbers.server");
        server.stop();
    }

    private List<Long> shown() {
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        List<Long> ids = new ArrayList<>();
        ListController controller = fragment.component.getListController();
        // Ids are copied out of controller.items, so later asserts work on a snapshot of the
        // current rows.
        for (ApiPhoto photo : controller.items) {
            ids.add(photo.id);
        }
        // The header row counts once whether it comes from the car info header or a report plate,
        // and the empty row counts only while controller.empty is set.
        assertEquals((controller.header == null && controller.reportPlate == null ? 0 : 1) + controller.groups.size() + ids.size()
                + (controller.empty ? 1 : 0), list.getAdapter().getItemCount());
        return ids;
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, each idling the main looper so posted
        // results are delivered.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void layOut(RecyclerView list) {
        // Exact 480×800 specs give the list a fixed viewport, so getChildAt and
        // findViewHolderForAdapterPosition return bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    // The main screen as the program's start opens it (LauncherActivity), with its search section in fragment.
    private MainActivity start() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The launcher's next started intent opens MainActivity, and that activity's
        // SearchFragment becomes fragment.
        return section(Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get());
    }

    private MainActivity section(MainActivity activity) {
        // If no SearchFragment is found, fragment keeps the one attached in setUp.
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (each instanceof SearchFragment) {
                fragment = (SearchFragment) each;
            }
        }
        return activity;
    }

    // Clicks the main screen's key views, as a user taps them; '<' is backspace.
    private static void press(MainActivity activity, String keys) {
        KeyboardView keyboard = activity.findViewById(R.id.keyboard);
        // Number and letter keys are searched together; each character takes the last button whose
        // label starts with it, and a character with no key, such as '<', falls back to backspace.
        List<Object> buttons = new ArrayList<>(keyboard.numberButtons);
        buttons.addAll(keyboard.letterButtons);
        for (char c : keys.toCharArray()) {
            View key = keyboard.backspaceButton;
            for (Object button : buttons) {
                if (((TextView) button).getText().charAt(0) == c) {
                    key = (View) button;
                }
            }
            // checkedPerformClick fails the test if the key cannot be clicked as a user would,
            // where performClick would not.
            assertTrue(shadowOf(key).checkedPerformClick());
        }
    }

    private String plate() {
        EditableRegistrationNumberView input = fragment.getView().findViewById(R.id.editable_plate);
        // Unfilled cells hold '\0', so removing them leaves only the symbols typed; "А123ВС77"
        // pressed on the keys reads back as "а123вс77".
        return new String(input.getRegistrationNumberMask().cells).replace("\0", "");
    }

    @Test
    public void theKeysTypeAPlateItsResultsShowBackspaceErasesAndAnotherPlateReplacesThem() throws Exception {
        MainActivity activity = start();
        press(activity, "А123ВС77");
        assertEquals("а123вс77", plate());
        ListController controller = fragment.component.getListController();
        // A complete plate gives the first page, 50 of its 55 photos starting at id 55, and the
        // header once the car info has arrived.
        await(() -> shown().size() == 50 && shown().get(0) == 55L && controller.header != null);
        // The header joins the car info, its engine power and the seeded average price.
        assertEquals("Lada Vesta, 2019\n106 л.с.\nСредняя цена: 900000 ₽", controller.header);
        // The plate's group shows its first photo beside the details its item binds (not the masked VIN).
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        layOut(list);
        // Position 0 is the header row, so position 1 is the plate's one group.
        DetailViewHolder group = (DetailViewHolder) list.findViewHolderForAdapterPosition(1);
        // The group's 85000 mileage and 1500000 price are shown grouped by thousands with spaces.
        assertEquals(List.of("Один владелец", "Химки, Московская область", "Пробег: 85 000 км", "Цена: 1 500 000 ₽"),
                Stream.of(group.titleView, group.locationView, group.mileageView, group.priceView)
                        .map(view -> view.getText().toString()).collect(Collectors.toList()));

        // Eight backspaces erase all eight symbols; the empty plate brings back the feed from id
        // 60 and drops the header.
        press(activity, "<<<<<<<<");
        assertEquals("", plate());
        await(() -> shown().size() == 50 && shown().get(0) == 60L && controller.header == null);
        press(activity, "В456СХ99");
        // The second plate has only ids 56–60, so its one page holds 5 photos starting at 60.
        await(() -> shown().size() == 5 && shown().get(0) == 60L);
        assertTrue(shown().stream().allMatch(id -> id > 55));
    }

    @Test
    public void theShareButtonSharesTheSearchedPlatesLinkAndHidesWithoutAPlate() throws Exception {
        MainActivity activity = start();
        press(activity, "А123ВС77");
        View share = fragment.getView().findViewById(R.id.share_fab);
        await(() -> share.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(share).checkedPerformClick());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text is the server's base URL followed by the plate's Latin form.
        assertEquals(server.baseUrl() + "/a123bc77", sent.getStringExtra(Intent.EXTRA_TEXT));

        // The feed has no link to share.
        press(activity, "<<<<<<<<");
        await(() -> share.getVisibility() != View.VISIBLE);
    }

    @Test
    public void aPlateWithoutPhotosShowsTheEmptyResult() throws Exception {
        MainActivity activity = start();
        // No seeded photo carries this plate, so the controller's empty flag is the state to wait
        // for.
        press(activity, "Е001КХ77");
        ListController controller = fragment.component.getListController();
        await(() -> controller.empty);
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        layOut(list);
        // The empty row is the adapter's last position.
        EmptyViewHolder empty = (EmptyViewHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertEquals("Фото не найдено", empty.titleView.getText().toString());
        assertEquals("Сфотографируйте машину с этим номером и загрузите фото", empty.textView.getText().toString());
    }

    private void type(String plate) {
        EditableRegistrationNumberView input = fragment.getView().findViewById(R.id.editable_plate);
        for (char c : plate.toCharArray()) {
            // inputSymbol writes straight into the plate input, without the key views that press()
            // clicks.
            input.inputSymbol(c);
        }
    }

    @Test
    public void emptyPlateShowsTheFeedAndATypedPlateItsPhotosPageByPage() throws Exception {
        await(() -> shown().size() == 50);
        assertEquals(60L, (long) shown().get(0));

        // Seven symbols make an incomplete plate: after idling, the request count must be
        // unchanged, so no search was sent.
        type("а123вс7");
        int requests = server.requests().size();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, server.requests().size());

        // The eighth symbol completes the plate and starts its search.
        type("7");
        await(() -> shown().size() == 50 && shown().get(0) == 55L);
        assertTrue(shown().stream().allMatch(id -> id <= 55));
        // The car info with its average price heads the plate's one group and its photos.
        ListController controller = fragment.component.getListController();
        await(() -> controller.header != null);
        assertEquals("Lada Vesta, 2019\n106 л.с.\nСредняя цена: 900000 ₽", controller.header);
        assertEquals(1, controller.groups.size());

        RecyclerView list = fragment.getView().findViewById(R.id.list);
        // The list is laid out on a phone-sized area; a tap on the car info reports it as wrong.
        layOut(list);
        // After layout, child 0 is the car info header, and a tap on it sends the report.
        list.getChildAt(0).performClick();
        await(() -> fragment.getChildFragmentManager().findFragmentByTag("WrongCarInfoReportResultDialog") != null);
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("WrongCarInfoReportResultDialog");
        assertEquals(fragment.getString(R.string.result_dialog_success),
                ((TextView) dialog.getDialog().findViewById(R.id.message)).getText().toString());
        // The report sent to the server says tech data was present for the plate.
        assertEquals("true", server.techDataReports().get(0).get("hasTechData"));
        // Its one button says that it closes the dialog, and does.
        TextView close = dialog.getDialog().findViewById(R.id.button1);
        assertEquals("Закрыть", close.getText().toString());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("WrongCarInfoReportResultDialog") == null);

        // Then it is scrolled to its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
        await(() -> shown().size() == 55);

        // The completed search writes exactly one history record.
        await(() -> AppComponentHolder.get().getHistoryRepository().getHistoryTimeRecordsCount() == 1);

        // A tapped photo opens in the detail screen.
        layOut(list);
        View last = list.getChildAt(list.getChildCount() - 1);
        last.performClick();
        Intent opened = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("ru.mibevia.numbers.detail.PhotoDetailActivity", opened.getComponent().getClassName());
        // Two rows, the header and the one group, come before the first photo, so adapter position
        // minus 2 indexes shown().
        assertEquals((long) shown().get(list.getChildAdapterPosition(last) - 2), opened.getLongExtra("photoId", -1));
    }

    @Test
    public void aFeedPhotoWithoutAPlateShowsNoPlateAlsoInARecycledRow() throws Exception {
        // The newest photos of the feed carry no plate.
        JsonArray plain = new JsonArray();
        // Ids 61–70 carry only an id, so they are newer than the seeded feed and have no plate;
        // the feed then starts at 70.
        for (long id = 61; id <= 70; id++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", id);
            plain.add(photo);
        }
        JsonObject root = new JsonObject();
        root.add("photos", plain);
        server.seed(new StringReader(root.toString()));
        start();
        await(() -> shown().size() == 50 && shown().get(0) == 70L);
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        layOut(list);
        // Scrolled down and back, the top rows are rebound from rows that showed a plate.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
        list.scrollToPosition(0);
        layOut(list);
        List<ApiPhoto> items = fragment.component.getListController().items;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ApiPhoto photo = items.get(list.getChildAdapterPosition(row));
            // The plate view must be visible exactly when the bound photo has plates, recycled
            // rows included.
            assertEquals(!photo.carplates.isEmpty(), row.findViewById(R.id.number_view).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aPullOnTheListLoadsTheFeedAgainAndEndsTheSpinner() throws Exception {
        await(() -> shown().size() == 50);
        SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.refresh_layout);
        // The count is taken before the pull, so the assert below checks one added request, not a
        // total.
        int feeds = feedRequests();

        // A pull sets the spinner going and, once it is in place, calls the layout's listener
        // (its private field: Robolectric draws no animation frames).
        refresh.setRefreshing(true);
        // mListener is private to SwipeRefreshLayout, so reflection reaches the listener the
        // fragment set.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The spinner must stop by itself once the reload ends.
        await(() -> !refresh.isRefreshing());

        assertEquals(feeds + 1, feedRequests());
    }

    private int feedRequests() {
        // Counts the requests whose path contains photo/main_page, which are the feed loads.
        return (int) server.requests().stream().filter(r -> r.contains("photo/main_page")).count();
    }

    @Test
    public void aPriceCachedThisWeekIsShownWithoutAskingTheServer() throws Exception {
        AppComponent3 app = AppComponentHolder.get();
        // An earlier search of the plate cached its price; the server's price has changed since.
        Thread earlierSearch = new Thread(() -> new AvgPriceTask(new StateHolder3(app.getApiClient(),
                new AppHelper(app.getMainDatabase().getPriceDao(), app.getGson())), new PlateData("а", "123", "вс", "77")).run());
        earlierSearch.start();
        earlierSearch.join();
        server.seed(new StringReader("{\"prices\": {\"a123bc77\": {\"average_price\": 1, \"car_data\": {\"firm_id\": 1,"
                + " \"model_id\": 2, \"firm_name\": \"Lada\", \"model_name\": \"Vesta\", \"year\": 2019}}}}"));

        type("а123вс77");
        ListController controller = fragment.component.getListController();
        // The plate's photos too, so that no load of this test is left to reach the next one.
        await(() -> controller.header != null && shown().size() == 50 && shown().get(0) == 55L);
        // The header ends with the cached 900000, not the server's newer 1.
        assertTrue(controller.header.endsWith("Средняя цена: 900000 ₽"));
    }

    @Test
    public void thePlateMaskOfTheIntentFillsTheInputAndSearches() throws Exception {
        Bundle args = new Bundle();
        // The plate is passed under extra_plate_mask in the arguments given to
        // MainActivity.createIntent, with no typing.
        args.putParcelable("extra_plate_mask", new PlateData("а", "123", "вс", "77"));
        section(Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), args)).setup().get());
        assertEquals("а123вс77", plate());
        await(() -> shown().size() == 50 && shown().get(0) == 55L);
    }
}
