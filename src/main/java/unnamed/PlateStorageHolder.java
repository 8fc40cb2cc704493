package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import level.LevelFeature;

import ru.mibevia.numbers.profile.gamification.data.UserLevel;

/**
 * The gamification role of PlateStorageHolder (kind 20: the user's levels over the photos count);
 * its other roles are in src/outside/java/unnamed/PlateStorageHolder.java.
 */
public class PlateStorageHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Levels must stay in ascending order of required count (0, 3, 9, 30), because
     * findFirstMatching scans them reversed.
     */
    public PlateStorageHolder(ValueHolder premiumManager, FileHelper flags) {
        super();
        this.kind = 20;
        this.first = premiumManager;
        this.second = flags;

        this.third = CollectionsKt.listOf(
                new UserLevel(0, "Начинающий", 0, "Делай больше фото, чтобы перейти на следущий уровень", null),
                new UserLevel(1, "Фанат", 3, "Измени цвет своего автомобиля", LevelFeature.COLOR),
                new UserLevel(2, "Мастер", 9, "Измени вид своего автомобиля", LevelFeature.FRAME),
                new UserLevel(3, "Профи", 30, "Новые уровни появятся в следующих обновлениях", null)
        );
    }

    /**
     * Returns the highest level reached. A count of 10 gives level 2, which requires 9. Only a
     * negative count matches nothing and throws.
     */
    public UserLevel findFirstMatching() {
        List<UserLevel> list = (List<UserLevel>) CollectionsKt.reversed(
                (List) this.third
        );
        for (UserLevel x : list) {
            int y = ((ValueHolder) this.first).value.getPhotosCount();
            if (x.getMinPhotosCount() <= y) {
                return x;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    // The gamification controller's names for this role (GamificationRepository): no setting turns
    // the levels off.
    public boolean isGamificationEnabled() {
        return true;
    }

    public UserLevel currentLevel() {
        return findFirstMatching();
    }

    /** The level after the current one; past the last, the current one. */
    public UserLevel nextLevel() {
        List<UserLevel> levels = (List<UserLevel>) this.third;
        int next = levels.indexOf(findFirstMatching()) + 1;
        return next < levels.size() ? levels.get(next) : findFirstMatching();
    }
}
