package com.norlavia.sharebus.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponentHolder;

/** Sibling apps read this app's device id and ring from the provider the App's start sets up. */
@RunWith(RobolectricTestRunner.class)
public class UserDataContentProviderTest {
    /**
     * The authority in every URI the test queries.
     */
    private static final String AUTHORITY = "ru.mibevia.numbers.user.data.sharebus";

    @Test
    public void siblingAppReadsDeviceIdAndRingAndCannotWrite() {
        Context context = RuntimeEnvironment.getApplication();
        // The ring the start-up task keeps (from the portal's ring cookie).
        context.getSharedPreferences("push_client_prefs", 0).edit().putString("ring", "ring-7").commit();
        ContentResolver resolver = context.getContentResolver();

        // With no saved id, the provider answers with the id held by the app's DeviceInfo.
        assertEquals(AppComponentHolder.get().getDeviceInfo().getDeviceId(), read(resolver, "device_id"));
        assertEquals("ring-7", read(resolver, "ring"));

        // A value saved in shared_data_storage wins over the id store.
        context.getSharedPreferences("shared_data_storage", 0).edit().putString("device_id", "saved-id").commit();
        assertEquals("saved-id", read(resolver, "device_id"));

        // The provider refuses to write, whatever the values.
        assertThrows(UnsupportedOperationException.class,
                () -> resolver.insert(Uri.parse("content://" + AUTHORITY + "/ring"), new ContentValues()));
    }

    private static String read(ContentResolver resolver, String key) {
        // One row is expected: its pkg column must name this app's package, and the column named
        // after the key holds the value.
        try (Cursor cursor = resolver.query(Uri.parse("content://" + AUTHORITY + "/" + key), null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("ru.mibevia.numbers", cursor.getString(cursor.getColumnIndexOrThrow("pkg")));
            return cursor.getString(cursor.getColumnIndexOrThrow(key));
        }
    }
}
