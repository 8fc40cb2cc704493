package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import ru.mibevia.numbers.migration.v9.OldRussianPlateData;

/**
 * The type the stored search history has before the version 10 migration: a list of OldRussianPlateData.
 */
public final class HistoryTypeV10 extends TypeToken<List<OldRussianPlateData>> {
    public final Type type = getType();
}
