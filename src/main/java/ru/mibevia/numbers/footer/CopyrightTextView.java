/*
 * Text view that fills its own text from a format string resource with a fixed year argument.
 */
package ru.mibevia.numbers.footer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class CopyrightTextView extends AppCompatTextView {
    public CopyrightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this replaces any text given in the layout attributes.
        setText(getResources().getString(2131820752, "2026"));
    }

    public CopyrightTextView(Context context) {
        this(context, null);
    }
}
