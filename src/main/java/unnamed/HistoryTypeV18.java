package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import ru.mibevia.numbers.migration.v17.OldRussianPlateMask;

/**
 * The type the stored search history has before the version 18 migration: a list of OldRussianPlateMask.
 */
public final class HistoryTypeV18 extends TypeToken<List<OldRussianPlateMask>> {
    public final Type type = getType();
}
