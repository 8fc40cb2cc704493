/*
 * Robolectric tests that inflate two data-bound layouts holding a NumberPlateView and check the
 * view as each screen uses it. The grid test applies a plate, confirms a second plate in Latin
 * letters is refused, then measures, lays out and draws the view into a canvas that records the
 * text it is given. The detail test sets a plate and checks that a click hands the same plate
 * object to the listener. Both inflate through themed() so the layouts get the app theme.
 */
package ru.mibevia.numbers.numberplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.databinding.ItemGridPhotoBinding;
import ru.mibevia.numbers.databinding.ViewPhotoDetailBinding;
import unnamed.PlateConverter;
import unnamed.PlateKey;

@RunWith(RobolectricTestRunner.class)
public class NumberPlateViewTest {

    /**
     * The application context is wrapped in AppTheme so the inflated layouts are built with the
     * app's theme rather than the bare application context.
     */
    private static Context themed() {
        Context context = RuntimeEnvironment.getApplication();
        return new ContextThemeWrapper(context, R.style.AppTheme);
    }

    @Test
    public void gridPhotoPlateDrawsThePlateText() {
        ItemGridPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(themed()), R.layout.item_grid_photo, null, false);
        assertNotNull(binding.photoView);
        NumberPlateView plate = binding.numberView;
        // The first plate goes through PlateConverter.toRecord, the same conversion the screens
        // use, before it reaches the view.
        plate.applyPlate(PlateConverter.toRecord(new PlateData("а", "123", "вс", "77")), 1);
        // Latin letters are refused: the plate shown stays.
        plate.applyPlate(new PlateKey("a", "123", "bc", "77"), 1);
        // The content description still holds the first plate, joined in lower case with no
        // separators.
        assertEquals("а123вс77", plate.getContentDescription());

        // Width is fixed at 520 and height left unspecified, so the 112 asserted below is the
        // height the view chooses for itself.
        plate.measure(View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(520, plate.getMeasuredWidth());
        assertEquals(112, plate.getMeasuredHeight());
        plate.layout(0, 0, 520, 112);
        List<String> texts = new ArrayList<>();
        // Only this drawText overload is overridden, and only to record the strings, so the list
        // holds the plate text in the order the view draws it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(520, 112, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        plate.draw(canvas);
        // Four pieces are drawn, in upper case, while the content description above keeps lower
        // case.
        assertEquals(Arrays.asList("А", "123", "ВС", "77"), texts);
    }

    @Test
    public void detailPlateClickReportsItsPlate() {
        ViewPhotoDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(themed()), R.layout.view_photo_detail, null, false);
        assertNotNull(binding.samePhotosContainer);
        NumberPlateView plate = binding.numberView;
        PlateKey key = new PlateKey("м", "001", "мм", "199");
        plate.setNumberPlateData(key);
        PlateKey[] clicked = new PlateKey[1];
        // A one-element array lets the lambda store the reported plate.
        plate.setNumberPlateClickListener(p -> clicked[0] = p);
        plate.performClick();
        // assertSame requires the listener to get the very object passed to setNumberPlateData,
        // not an equal copy.
        assertSame(key, clicked[0]);
    }
}
