/*
 * Reads one layout-variant element from XML: a reference that, when it names a layout resource,
 * has its constraints loaded, plus optional minimum and maximum width and height. Attributes are
 * matched by styleable index, and the typed array is recycled once all are read.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

public final class LayoutStateAttributes {
    public int layoutId = -1;
    public LayoutConstraints constraints;

    /**
     * NaN marks a bound the XML did not set.
     */
    public float maxHeight = Float.NaN;
    public float maxWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float minWidth = Float.NaN;

    public LayoutStateAttributes(Context context, XmlResourceParser parser) {

        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.VARIANT);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            // Index 0 stores the resource id, but constraints are loaded only when its type is
            // "layout"; otherwise constraints stays null.
            if (attr == 0) {
                layoutId =
                        a.getResourceId(attr, layoutId);
                String type =
                        context.getResources().getResourceTypeName(layoutId);
                String name =
                        context.getResources().getResourceName(layoutId);
                if ("layout".equals(type)) {
                    constraints = new LayoutConstraints();
                    constraints.load(context, layoutId);
                }
            } else if (attr == 1) {
                minWidth =
                        a.getDimension(attr, minWidth);
            } else if (attr == 2) {
                maxWidth =
                        a.getDimension(attr, maxWidth);
            } else if (attr == 3) {
                minHeight =
                        a.getDimension(attr, minHeight);
            } else if (attr == 4) {
                maxHeight =
                        a.getDimension(attr, maxHeight);
            } else {
                // An unmatched index is only logged and skipped.
                Log.v(
                        "ConstraintLayoutStates",
                        "Unknown tag");
            }
        }
        a.recycle();
    }
}
