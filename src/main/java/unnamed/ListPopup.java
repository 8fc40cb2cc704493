/*
 * Contract for a list popup that can be shown and dismissed, with its height, title, background,
 * adapter, size, vertical offset and selected position read or set through it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    int getHeight();

    int getSelectedPosition();

    CharSequence getTitle();

    Drawable getBackground();

    void setTitle(CharSequence title);

    void setWidth(int width);

    void setSize(int width, int height);

    void setSelection(int position);

    void setAdapter(ListAdapter adapter);

    void setBackground(Drawable background);

    void setVerticalOffset(int verticalOffset);

    void dismiss();

    boolean isShowing();
}
