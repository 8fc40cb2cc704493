package ru.mibevia.numbers.migration;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import ru.mibevia.numbers.migration.v17.NewPlateDataV18;
import ru.mibevia.numbers.migration.v17.OldRussianPlateMask;
import ru.mibevia.numbers.migration.v4.NewLicencePlateV4;
import ru.mibevia.numbers.migration.v9.OldRussianPlateData;
import unnamed.HistoryTypeV10;
import unnamed.HistoryTypeV18;

/**
 * The stored search history passes the v4, v10 and v18 steps: what one step writes the next one
 * reads with its history type.
 */
public class HistoryFormatsTest {

    @Test
    public void entryWrittenByV4IsSplitInCyrillicByV10AndReadByV18() {
        Gson gson = new Gson();
        String v4 = gson.toJson(Collections.singletonList(new NewLicencePlateV4("ABK", "123", "77")));

        List<OldRussianPlateData> read10 = gson.fromJson(v4, new HistoryTypeV10().type);
        String v10 = gson.toJson(Collections.singletonList(read10.get(0).toRussianPlateMask()));

        List<OldRussianPlateMask> read18 = gson.fromJson(v10, new HistoryTypeV18().type);
        NewPlateDataV18 plate = read18.get(0).plateData;
        assertEquals("а", plate.firstLetters);
        assertEquals("123", plate.number);
        assertEquals("вк", plate.secondLetters);
        assertEquals("77", plate.region);
    }
}
