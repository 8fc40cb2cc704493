package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Helpers that stand under one shrunk name: a Bundle built from key/value pairs (bundleOf, also
 * called as a), null-safe equality, and the search text kept while the search screen is away. Also
 * the base of BaseTask2.
 */
public class BaseAction {
    public static String savedSearchText;

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Each pair's first is the key (a String), its second the value, put with its own type. */
    public static Bundle bundleOf(Pair2... pairs) {
        Pair[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair((String) pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(kotlinPairs);
    }

    public static Bundle a(Pair2... pairs) {
        return bundleOf(pairs);
    }
}
