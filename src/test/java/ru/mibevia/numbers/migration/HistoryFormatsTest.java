/*
 * Checks that one stored history entry survives the chain of Gson steps: a v4 plate list is
 * written, read back with the v10 history type, turned into a mask and written again, then read
 * with the v18 type. Its plate data is written once more and read into the list type the database
 * step uses. The final assertions fix how the letters are split and what alphabet they end up in.
 */
package ru.mibevia.numbers.migration;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import ru.mibevia.numbers.migration.v17.NewPlateDataV18;
import ru.mibevia.numbers.migration.v17.OldRussianPlateMask;
import ru.mibevia.numbers.migration.v4.NewLicencePlateV4;
import ru.mibevia.numbers.migration.v6.PlateDataV18;
import ru.mibevia.numbers.migration.v9.OldRussianPlateData;
import unnamed.HistoryTypeV10;
import unnamed.HistoryTypeV18;
import unnamed.PlateListTypeToken;

/**
 * The stored search history passes the v4, v10 and v18 steps and is then moved to the database:
 * what one step writes the next one reads with its history type.
 */
public class HistoryFormatsTest {

    @Test
    public void entryWrittenByV4IsSplitInCyrillicByV10AndReachesTheDatabaseStep() {
        Gson gson = new Gson();
        String v4 = gson.toJson(Collections.singletonList(new NewLicencePlateV4("ABK", "123", "77")));

        // The v4 JSON is read as the v10 element type, so the field names the two classes share
        // are what carry the values across.
        List<OldRussianPlateData> read10 = gson.fromJson(v4, new HistoryTypeV10().type);
        // toRussianPlateMask is the v10-to-v18 conversion; only the converted mask is written, so
        // the v18 step never sees the v10 object.
        String v10 = gson.toJson(Collections.singletonList(read10.get(0).toRussianPlateMask()));

        List<OldRussianPlateMask> read18 = gson.fromJson(v10, new HistoryTypeV18().type);
        NewPlateDataV18 plate = read18.get(0).plateData;
        String v18 = gson.toJson(Collections.singletonList(plate));

        // PlateListTypeToken supplies the generic ArrayList type, without which Gson could not
        // build PlateDataV18 elements.
        ArrayList<PlateDataV18> stored = gson.fromJson(v18, new PlateListTypeToken().getType());
        PlateDataV18 last = stored.get(0);
        // The plate went in as Latin "ABK" and comes out as Cyrillic first letter "а" with second
        // letters "вк"; number and region pass through unchanged.
        assertEquals("а", last.getFirstLetters());
        assertEquals("123", last.getNumber());
        assertEquals("вк", last.getSecondLetters());
        assertEquals("77", last.getRegion());
    }
}
