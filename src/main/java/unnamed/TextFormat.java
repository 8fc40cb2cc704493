/*
 * String helpers that join pieces of text and render values as lines indented by two tabs and
 * ended with the platform line separator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public abstract class TextFormat {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The number between prefix and suffix, e.g. "To 3 photos". */
    public static String wrap(int value, String prefix, String suffix) {
        return concat(prefix, String.valueOf(value), suffix);
    }

    /**
     * null is printed as "null". For example, 5 gives two tabs, then "5", then the separator.
     */
    public static final String formatLine(Object obj) {
        StringBuilder sb = new StringBuilder("\t\t");
        if (obj == null) {
            obj = "null";
        }
        sb.append(obj);
        sb.append(LINE_SEPARATOR);
        return sb.toString();
    }

    /**
     * Each element becomes the separator, two tabs and the element. The list's own toString
     * (brackets and commas) is returned, followed by one separator. For {a} the result is "[", the
     * separator, two tabs, "a]", and then the separator.
     */
    public static final String formatLines(Set<?> set) {
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(set, 10));
        Iterator<?> it = set.iterator();
        while (true) {
            StringBuilder sb = new StringBuilder();
            if (!it.hasNext()) {
                sb.append("");
                sb.append(LINE_SEPARATOR);
                return arrayList + sb.toString();
            }
            arrayList.add(LINE_SEPARATOR + "\t\t" + it.next());
        }
    }
}
