package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;

public final class PlateConverter implements MenuBinderFactory, InputCallbacks {

    public static volatile PlateConverter instance;
    public static PlateConverter defaultInstance;

    /**
     * The input must be a CharRow. In each segment, zero chars mark unfilled cells and are
     * dropped, and the rest are joined without a separator. For example, {'A', 0, 'B'} gives "AB".
     */
    public static PlateData readPlate(PlateInput input) {
        input.getClass();

        char[] sliceOf = ((CharRow)input).sliceOf(PlateSegment.FIRST_LETTERS);
        ArrayList arrayList = new ArrayList();

        for (char c : sliceOf) {
            if (c != 0) {
                arrayList.add(Character.valueOf(c));
            }
        }

        String fLetters = Joins.joinToString(arrayList, "", null, null, null, 62);
        char[] sliceOf2 = ((CharRow)input).sliceOf(PlateSegment.NUMBER);
        ArrayList arrayList2 = new ArrayList();

        for (char c : sliceOf2) {
            if (c != 0) {
                arrayList2.add(Character.valueOf(c));
            }
        }

        String num = Joins.joinToString(arrayList2, "", null, null, null, 62);
        char[] sliceOf3 = ((CharRow)input).sliceOf(PlateSegment.SECOND_LETTERS);
        ArrayList arrayList3 = new ArrayList();

        for (char c : sliceOf3) {
            if (c != 0) {
                arrayList3.add(Character.valueOf(c));
            }
        }

        String sLetters = Joins.joinToString(arrayList3, "", null, null, null, 62);
        // The region is read through getSegment() rather than sliceOf.
        char[] symbols = ((CharRow)input).getSegment();
        ArrayList arrayList4 = new ArrayList();

        for (char c : symbols) {
            if (c != 0) {
                arrayList4.add(Character.valueOf(c));
            }
        }

        String region = Joins.joinToString(arrayList4, "", null, null, null, 62);
        return new PlateData(fLetters, num, sLetters, region);
    }

    @Override
    public final int getMenuResId() {
        return 2131623947;
    }

    public final void setText(String str) {}

    @Override
    public final void clear() {}

    @Override
    public final void update(int i, Object obj) {}

    @Override
    public final ClickBinder bindMenu(Menu menu, ScreenHost host, MessageSender messageSender) {
        // The cast holds only while the inherited bindMenu returns a MenuButtons.
        return (MenuButtons) MenuBinderFactory.super.bindMenu(menu, host, messageSender);
    }

    /**
     * Both menu items must exist, or requireNonNull throws NullPointerException. The first item
     * found becomes the first button.
     */
    @Override
    public final ClickBinder buildMenu(Menu menu, MessageSender messageSender) {
        menu.getClass();
        messageSender.getClass();

        MenuItem menuItem = menu.findItem(2131296511);
        Objects.requireNonNull(menuItem);
        Container customView1 = new Container(menuItem, messageSender);

        MenuItem menuItem2 = menu.findItem(2131296510);
        Objects.requireNonNull(menuItem2);
        Container customView2 = new Container(menuItem2, messageSender);

        return new MenuButtons(customView1, customView2);
    }
}
