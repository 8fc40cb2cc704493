/*
 * Seeds three upload-queue rows in the app's local database and waits until the AppComponent's
 * photos count reads 3. It then shows GameInfoDialog in HostActivity and checks the level rows,
 * the progress and the markers. Finally it checks that clicking the reached level's first marker
 * adds a ColorPickerDialog tagged color_picker. Waiting for the count first keeps the dialog's
 * assertions from racing the database update.
 */
package ru.mibevia.numbers.gameinfo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.gameinfo.ui.levels.progress.LevelProgressView;
import ru.mibevia.numbers.profile.personalization.color.picker.ui.ColorPickerDialog;
import unnamed.AppComponent;
import unnamed.AppComponentHolder;
import unnamed.HostActivity;
import unnamed.InjectorRegistry;
import unnamed.LocalDao;
import unnamed.PhotoUnderUploadingEntity;
import unnamed.PlateStorageHolder;
import unnamed.TypeTokens;
import unnamed.UploadState;
import unnamed.ValueHolder;

/** The level dialog lists the levels against the user's photos count; a reached reward opens its picker. */
@RunWith(RobolectricTestRunner.class)
public class GameInfoDialogTest {

    @Test
    public void listsTheLevelsForThePhotosCountAndARewardOpensTheColourPicker() throws Exception {
        // Waits for the app's launch work before touching its database and component.
        AppComponentHolder.get().launchInitializer.work.join();
        LocalDao localDao = AppComponentHolder.get().getMainDatabase().getLocalDao();
        for (int i = 0; i < 3; i++) {
            // Each row gets its own content URI and the IN_QUEUE state, giving three queued
            // photos.
            localDao.insert(new PhotoUnderUploadingEntity("content://photo/" + i, null, "", UploadState.IN_QUEUE, null));
        }
        // The dialog's count follows the upload queue: 3 photos reach the colour level (3), not the frame (9).
        AppComponent scope = (AppComponent) ((Function1) InjectorRegistry.create(TypeTokens.of(AppComponent.class)))
                .invoke(new GameInfoDialog());
        ValueHolder count = (ValueHolder) ((PlateStorageHolder) scope.entries).first;
        // Polls for up to 5 seconds in 10 ms steps, draining the main looper. A timeout ends the
        // loop silently, and the assertions below then report the wrong count.
        long deadline = System.currentTimeMillis() + 5000;
        while (count.value.getPhotosCount() != 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        GameInfoDialog dialog = new GameInfoDialog();
        dialog.show(fragments, "gamification_info");
        // Running pending transactions and then idling makes the dialog's window and views exist
        // before they are looked up.
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getDialog().getWindow().getDecorView();

        ViewGroup rows = root.findViewById(R.id.levels_container);
        // Four level rows are expected. Row 1 is the colour level that 3 photos reach, and row 2
        // is the locked frame level.
        assertEquals(4, rows.getChildCount());
        assertEquals("Фанат", ((TextView) rows.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("До 3 фото", ((TextView) rows.getChildAt(0).findViewById(R.id.subtitle)).getText().toString());
        // The progress view holds the raw photos count, 3.
        assertEquals(3, ((LevelProgressView) root.findViewById(R.id.level_progress)).progress);
        // The colour is reached: its action shows; the frame is locked, without action.
        View colourAction = rows.getChildAt(1).findViewById(R.id.level_first_marker);
        assertEquals(View.VISIBLE, colourAction.getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.level_second_marker).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.level_first_marker).getVisibility());

        // Clicking the reached level's action commits the picker. The transactions and the looper
        // must run before the fragment can be found by its tag.
        colourAction.performClick();
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentByTag("color_picker") instanceof ColorPickerDialog);
    }
}
