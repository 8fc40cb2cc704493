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

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.gameinfo.ui.levels.progress.LevelProgressView;

/** The level dialog, shown as SwitchCallable shows it, lists the levels with the reached one lit. */
@RunWith(RobolectricTestRunner.class)
public class GameInfoDialogTest {

    @Test
    public void showsTheLevelsWithTheFirstReachedAtNoPhotos() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameInfoDialog dialog = new GameInfoDialog();
        // The App registered the dialog's scope factory.
        dialog.show(activity.getSupportFragmentManager(), "gamification_info");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        View root = dialog.getDialog().findViewById(R.id.level_progress).getRootView();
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
}
