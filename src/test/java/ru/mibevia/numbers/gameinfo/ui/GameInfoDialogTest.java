package ru.mibevia.numbers.gameinfo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.functions.Function1;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.gameinfo.ui.levels.progress.LevelProgressView;

import unnamed.AppComponent;
import unnamed.AppComponentHolder;
import unnamed.InjectorRegistry;
import unnamed.LocalDao;
import unnamed.PhotoUnderUploadingEntity;
import unnamed.PlateStorageHolder;
import unnamed.ProviderHolder;
import unnamed.UploadState;
import unnamed.ValueHolder;
import unnamed.al2;

/** The level dialog, shown as SwitchCallable shows it, lists the levels with the reached one lit. */
@RunWith(RobolectricTestRunner.class)
public class GameInfoDialogTest {

    private static ViewGroup showLevels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameInfoDialog dialog = new GameInfoDialog();
        // The App registered the dialog's scope factory.
        dialog.show(activity.getSupportFragmentManager(), "gamification_info");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        return (ViewGroup) dialog.getDialog().findViewById(R.id.level_progress).getRootView();
    }

    @Test
    public void showsTheLevelsWithTheFirstReachedAtNoPhotos() {
        View root = showLevels();
        ViewGroup rows = root.findViewById(R.id.levels_container);
        assertEquals(4, rows.getChildCount());
        String[] names = {"Начинающий", "Фанат", "Мастер", "Профи"};
        for (int i = 0; i < names.length; i++) {
            View row = rows.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
            // With no photos only the first level is reached; the others are dimmed.
            assertEquals(i == 0 ? 1.0F : 0.5F, row.getAlpha(), 0.0F);
        }
        assertTrue(((TextView) rows.getChildAt(0).findViewById(android.R.id.text2)).getText().toString().startsWith("До 3 фото"));
        LevelProgressView progress = root.findViewById(R.id.level_progress);
        assertEquals(0, progress.progress);
        assertEquals(4, progress.levels.length);
    }

    @Test
    public void threeQueuedPhotosReachTheSecondLevel() throws InterruptedException {
        LocalDao localDao = AppComponentHolder.get().getMainDatabase().getLocalDao();
        for (int i = 0; i < 3; i++) {
            localDao.insert(new PhotoUnderUploadingEntity("content://photo/" + i, null, "", UploadState.IN_QUEUE, null));
        }
        // The registered levels follow the upload queue's count.
        ProviderHolder photosCount = ((ValueHolder) ((PlateStorageHolder) ((AppComponent) ((Function1) InjectorRegistry.create(al2.a(AppComponent.class)))
                .invoke(null)).entries).first).value;
        long deadline = System.currentTimeMillis() + 5000;
        while (photosCount.getPhotosCount() != 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = showLevels();
        ViewGroup rows = root.findViewById(R.id.levels_container);
        float[] alphas = {1.0F, 1.0F, 0.5F, 0.5F};
        for (int i = 0; i < alphas.length; i++) {
            assertEquals(alphas[i], rows.getChildAt(i).getAlpha(), 0.0F);
        }
        LevelProgressView progress = root.findViewById(R.id.level_progress);
        assertEquals(3, progress.progress);
        // The first mark sits halfway to the second level's threshold.
        assertEquals(1, progress.levels[0].first);
    }
}
