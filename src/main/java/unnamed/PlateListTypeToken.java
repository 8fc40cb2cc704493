/*
 * Gson type token that keeps ArrayList<PlateDataV18>, whose generic argument erasure would
 * otherwise lose.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.mibevia.numbers.migration.v6.PlateDataV18;

public final class PlateListTypeToken extends TypeToken<ArrayList<PlateDataV18>> {}
