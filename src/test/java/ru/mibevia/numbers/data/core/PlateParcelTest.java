/*
 * Round-trips an id-carrying plate through an Android Parcel and checks that its id and its plate
 * text, with a three-digit region, both come back.
 */
package ru.mibevia.numbers.data.core;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlateParcelTest {

    @Test
    public void plateWithIdSurvivesAParcel() {
        RussianLicencePlate plate = new RussianLicencePlate(42, "а", "123", "вс", "777");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(plate, 0);
        // The position is rewound to 0 before reading back what was just written, and the parcel
        // is recycled once the value is out.
        parcel.setDataPosition(0);
        RussianLicencePlate read = parcel.readParcelable(RussianLicencePlate.class.getClassLoader());
        parcel.recycle();
        assertEquals(42, read.id());
        assertEquals("а123вс777", read.plateData().plateData());
    }
}
