/*
 * Parses one styled XML element into a named, typed value and stores it in a map. parseAttributes
 * reads the element's attributes by index and records a name, a value object and a type code, with
 * later attributes overwriting earlier ones. It then builds a StyleValue whose setValue stores the
 * object in the field matching that type, through StringUtils.toOrdinal. The copy constructor
 * takes only another value's type and sets a new value.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class StyleValue {
    public int valueType;
    public boolean explicit;
    public boolean boolValue;
    public int intValue;
    public float floatValue;
    public String stringValue;
    public int enumValue;

    /**
     * The source must be non-null; only its type is copied, and the value fields come from obj.
     */
    public StyleValue(StyleValue styleValue, Object obj) {
        this.explicit = false;
        styleValue.getClass();
        this.valueType = styleValue.valueType;
        this.setValue(obj);
    }

    public StyleValue() {
        this.explicit = false;
    }

    /**
     * The casts unbox obj, so an object of the wrong boxed type throws ClassCastException;
     * ordinals 0 and 7 share intValue, 1 and 6 floatValue, 2 and 3 enumValue, and any other
     * ordinal stores nothing.
     */
    public final void setValue(Object objFromAttr) {
        switch (StringUtils.toOrdinal(this.valueType)) {
            case 0:
            case 7: {
                this.intValue = (int) objFromAttr;
                break;
            }
            case 1: {
                this.floatValue = (float) objFromAttr;
                break;
            }
            case 2:
            case 3: {
                this.enumValue = (int) objFromAttr;
                break;
            }
            case 4: {
                this.stringValue = (String) objFromAttr;
                break;
            }
            case 5: {
                this.boolValue = (boolean) objFromAttr;
                break;
            }
            case 6: {
                this.floatValue = (float) objFromAttr;
                break;
            }
        }
    }

    public static void parseAttributes(Context context, XmlResourceParser parser, HashMap map) {
        TypedArray styledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.styleValue);
        int indexCount = styledAttributes.getIndexCount();
        String valueName = null;

        Object objFromAttr = null;

        int valueType = 0;

        boolean explicit = false;

        int i = 0;
        // Each present attribute is read in order, so if two value attributes appear only the last
        // one's object and type are kept.
        while (i < indexCount) {
            int idx = styledAttributes.getIndex(i);

            if (idx == 0) {
                valueName = styledAttributes.getString(idx);
                
                // The first letter is upper-cased, e.g. "textSize" becomes "TextSize"; a name read
                // from index 10 is kept as written and marks the value explicit.
                if (valueName != null && valueName.length() > 0) {
                    char upper = Character.toUpperCase(valueName.charAt(0));
                    String v2 = valueName.substring(1);

                    valueName = upper + v2;
                }
            } else if (idx == 10) {
                valueName = styledAttributes.getString(idx);
                explicit = true;
            } else if (idx == 1) {
                objFromAttr = styledAttributes.getBoolean(idx, false);
                valueType = 6;
            } else if (idx != 3) {
                if (idx != 2) {
                    if (idx == 7) {
                        float f = styledAttributes.getDimension(idx, 0.0F);
                        Resources r = context.getResources();
                        // The dimension read here is passed to applyDimension with unit 1 and the
                        // display metrics; index 4 keeps the raw dimension under the same type 7.
                        objFromAttr = TypedValue.applyDimension(1, f, r.getDisplayMetrics());

                        valueType = 7;
                    } else if (idx == 4) {
                        objFromAttr = styledAttributes.getDimension(idx, 0.0F);
                        valueType = 7;
                    } else if (idx == 5) {
                        // The defaults are NaN for floats and -1 for integers and references, so
                        // an unreadable attribute still yields a stored object.
                        objFromAttr = styledAttributes.getFloat(idx, Float.NaN);
                        valueType = 2;
                    } else if (idx == 6) {
                        objFromAttr = styledAttributes.getInteger(idx, -1);
                        valueType = 1;
                    } else if (idx == 9) {
                        objFromAttr = styledAttributes.getString(idx);
                        valueType = 5;
                    } else if (idx == 8) {
                        int resId = styledAttributes.getResourceId(idx, -1);

                        // When the attribute is not a resource reference, it falls back to the
                        // plain int, and then to -1.
                        if (resId == -1) {
                            resId = styledAttributes.getInt(idx, -1);
                        }

                        objFromAttr = resId;
                        valueType = 8;
                    }
                } else {
                    objFromAttr = styledAttributes.getColor(idx, 0);
                    valueType = 4;
                }
            } else {
                objFromAttr = styledAttributes.getColor(idx, 0);
                valueType = 3;
            }

            ++i;
        }

        // An entry is stored only when both a name and a value were found; a repeated name
        // replaces the earlier map entry.
        if (valueName != null) {
            if (objFromAttr != null) {
                StyleValue styleValue = new StyleValue();
                styleValue.valueType = valueType;
                styleValue.explicit = explicit;
                styleValue.setValue(objFromAttr);

                map.put(valueName, styleValue);
            }
        }

        // The TypedArray is recycled on every path that does not throw, including when nothing is
        // stored.
        styledAttributes.recycle();
    }
}
