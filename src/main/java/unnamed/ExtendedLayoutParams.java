/*
 * ViewGroup layout parameters extended with a weight, an expandable flag, a has-weight flag and
 * gravity flags; both constructors leave these extras at 0 or false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.LayoutParams
{
    public float weight;
    public boolean expandable;
    public boolean hasWeight;
    public int gravityFlags;

    public ExtendedLayoutParams(int width, int height)
    {
        super(width, height);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }
}
