/*
 * One test checks both ways GalleryActivity opens. With a url extra it shows a one-page pager
 * whose first child is a PhotoDraweeView, has an empty title and stays open. Without any extras it
 * finishes at once.
 */
package ru.mibevia.numbers.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.relex.photodraweeview.PhotoDraweeView;

/** The gallery: the url's image in a full-screen pager; no url closes it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Test
    public void showsTheUrlsImageAndClosesWithoutOne() {
        // The App does not start Fresco yet (its set-up is still outside the build).
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("url", "http://127.0.0.1:9/photo.jpg");
        // Only the view structure is checked here, so the image at that URL never needs to load.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        assertEquals(1, activity.pager.getAdapter().getCount());
        assertTrue(activity.pager.getChildAt(0) instanceof PhotoDraweeView);
        assertEquals("", activity.getTitle().toString());
        assertFalse(activity.isFinishing());

        GalleryActivity empty = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }
}
