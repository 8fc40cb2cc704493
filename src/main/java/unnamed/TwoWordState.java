package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * What TwoWordView draws and measures: the two words, their paints, the strike-through flag and the
 * sizes of the last measure. Words start empty; a new measure is needed until the first one runs.
 */
public final class TwoWordState {

    public final Context context;
    public final TextPaint word1Paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint word2Paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String word1 = "";
    public String word2 = "";
    public String text = "";
    public String ellipsizedWord1 = "";
    public boolean layoutDirty = true;
    public boolean crossed;
    public int lastWidth;
    public int width;
    public int height;
    public int word1Width;
    public int word2Width;

    public TwoWordState(Context context) {
        this.context = context;
    }
}
