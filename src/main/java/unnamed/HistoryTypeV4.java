package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import ru.mibevia.numbers.migration.v4.OldLicencePlateV4;

/**
 * The type the stored search history has before the version 4 migration: a list of OldLicencePlateV4.
 */
public final class HistoryTypeV4 extends TypeToken<List<OldLicencePlateV4>> {
    public final Type type = getType();
}
