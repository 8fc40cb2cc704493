package unnamed;

import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.gameinfo.ui.levels.progress.LevelProgressView;
import ru.mibevia.numbers.profile.gamification.data.UserLevel;

/**
 * Shows the levels in the level dialog: one row per level (name, photos needed, description),
 * the rows of levels not reached yet dimmed, and beside them the LevelProgressView filled up to the
 * user's photos count. Building it wires the view; nothing is called on it afterwards.
 */
public final class LevelsController implements AppStartup {

    public LevelsController(PlateStorageHolder levelsHolder, View root) {
        List<UserLevel> levels = (List<UserLevel>) levelsHolder.third;
        int photoCount = ((ValueHolder) levelsHolder.first).value.getPhotosCount();
        ViewGroup container = root.findViewById(R.id.levels_container);
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        int levelCount = levels.size();
        View[] rows = new View[levelCount];
        for (int i = 0; i < levelCount; i++) {
            UserLevel level = levels.get(i);
            View row = inflater.inflate(android.R.layout.simple_list_item_2, container, false);
            // The first row's count text uses the second level's threshold. Every other row uses
            // its own threshold.
            String countText = i == 0 && levelCount >= 2
                    ? "До " + levels.get(1).getMinPhotosCount() + " фото"
                    : level.getMinPhotosCount() + " фото";
            ((TextView) row.findViewById(android.R.id.text1)).setText(level.getName());
            ((TextView) row.findViewById(android.R.id.text2)).setText(countText + "\n" + level.getDescription());
            // A level is reached once the photo count is at or above its threshold.
            row.setAlpha(level.getMinPhotosCount() <= photoCount ? 1.0F : 0.5F);
            container.addView(row);
            rows[i] = row;
        }
        Pair2[] marks = new Pair2[levelCount];
        for (int i = 0; i < levelCount; i++) {
            View row = rows[i];
            Function0<Integer> bottom = row::getBottom;
            // The first mark sits halfway to the second level's threshold (integer division).
            int threshold = i == 0 && levelCount > 1 ? levels.get(1).getMinPhotosCount() / 2 : levels.get(i).getMinPhotosCount();
            marks[i] = new Pair2(threshold, bottom);
        }
        LevelProgressView progressView = root.findViewById(R.id.level_progress);
        progressView.progress = photoCount;
        progressView.levels = marks;
        Path[] paths = new Path[levelCount];
        for (int i = 0; i < levelCount; i++) {
            paths[i] = new Path();
        }
        progressView.levelPaths = paths;
        progressView.invalidate();
    }
}
